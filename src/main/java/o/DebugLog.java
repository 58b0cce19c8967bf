package o;

import android.util.Log;

/**
 * No-argument log calls: each writes one android.util.Log line naming the calling method and its
 * source line. The SDK's other no-argument loggers extend it.
 */
public class DebugLog {
    private static final String TAG = "DebugLog";
    // Flow counters that callers step.
    public static int guardCounter;
    public static int guardState;

    protected DebugLog() {
    }

    // On Android, frame 0 is the VM's native stack method, 1 getStackTrace, 2 this method, 3 the
    // log method and 4 its caller.
    protected static String caller() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        return stack.length > 4 ? stack[4].toString() : "";
    }

    public static void trace() {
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

    public static void traceError() {
        Log.e(TAG, caller());
    }
}
