package app;

import android.util.Log;
import o.DebugLog;

/**
 * No-argument log calls of BleCentralTransport (see DebugLog); verbose is DebugLog's trace.
 */
public final class Logger extends DebugLog {
    private Logger() {
    }

    public static void verbose() {
        Log.v("Logger", caller());
    }
}
