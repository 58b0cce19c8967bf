package o;

import android.util.Log;

/**
 * No-argument trace calls: each writes one android.util.Log line naming the calling method and its
 * source line.
 */
public final class TraceLog {
    private static final String TAG = "TraceLog";

    private TraceLog() {
    }

    // Frame 0 is getStackTrace, 1 this method, 2 the log method, 3 its caller.
    private static String caller() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        return stack.length > 3 ? stack[3].toString() : "";
    }

    public static void getCheckAfter() {
        Log.d(TAG, caller());
    }

    public static void failure() {
        Log.e(TAG, "failure " + caller());
    }
}
