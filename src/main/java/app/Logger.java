package app;

import android.util.Log;

/**
 * No-argument log calls of BleCentralTransport: each writes one android.util.Log line naming the
 * calling method and its source line.
 */
public final class Logger {
    private static final String TAG = "Logger";

    private Logger() {
    }

    // Frame 0 is getStackTrace, 1 this method, 2 the log method, 3 its caller.
    private static String caller() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        return stack.length > 3 ? stack[3].toString() : "";
    }

    public static void verbose() {
        Log.v(TAG, caller());
    }

    public static void debug() {
        Log.d(TAG, caller());
    }

    public static void info() {
        Log.i(TAG, caller());
    }

    public static void warn() {
        Log.w(TAG, caller());
    }

    public static void error() {
        Log.e(TAG, caller());
    }
}
