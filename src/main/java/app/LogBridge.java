package app;

import android.util.Log;

/**
 * No-argument log call of GattKeepAliveManager: writes one android.util.Log line naming the calling
 * method and its source line.
 */
public final class LogBridge {
    private static final String TAG = "LogBridge";

    private LogBridge() {
    }

    public static void instance() {
        // Frame 0 is getStackTrace, 1 this method, 2 its caller.
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        Log.d(TAG, stack.length > 2 ? stack[2].toString() : "");
    }
}
