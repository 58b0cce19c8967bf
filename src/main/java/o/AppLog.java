package o;

import android.util.Log;

/**
 * No-argument log calls of GattClientTransport: each writes one android.util.Log line naming the
 * calling method and its source line.
 */
public final class AppLog {
    private static final String TAG = "AppLog";

    private AppLog() {
    }

    // Frame 0 is getStackTrace, 1 this method, 2 the log method, 3 its caller.
    private static String caller() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        return stack.length > 3 ? stack[3].toString() : "";
    }

    public static void debug() {
        Log.d(TAG, caller());
    }

    public static void info() {
        Log.i(TAG, caller());
    }

    public static void error() {
        Log.e(TAG, caller());
    }
}
