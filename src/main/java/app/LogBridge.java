package app;

import android.util.Log;

import o.DebugLog;

/**
 * No-argument log call of GattKeepAliveManager: writes one android.util.Log line naming the calling
 * method and its source line.
 */
public final class LogBridge extends DebugLog {
    private static final String TAG = "LogBridge";

    private LogBridge() {
    }

    public static void instance() {
        Log.d(TAG, caller());
    }
}
