package o;

import android.util.Log;

/**
 * No-argument trace calls of package o: each writes one android.util.Log line naming the calling
 * method and its source line.
 */
public final class Tracer {
    private static final String TAG = "Tracer";

    private Tracer() {
    }

    // Frame 0 is getStackTrace, 1 this method, 2 the trace method, 3 its caller.
    private static String caller() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        return stack.length > 3 ? stack[3].toString() : "";
    }

    public static void begin() {
        Log.v(TAG, "begin " + caller());
    }

    public static void end() {
        Log.v(TAG, "end " + caller());
    }

    public static void checkpoint() {
        Log.d(TAG, caller());
    }

    public static void fail() {
        Log.e(TAG, "fail " + caller());
    }

    public static void logWarning() {
        Log.w(TAG, caller());
    }

    public static void logError() {
        Log.e(TAG, caller());
    }
}
