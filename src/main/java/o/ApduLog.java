package o;

import android.util.Log;

/**
 * No-argument APDU trace calls: each writes one android.util.Log line naming the calling method
 * and its source line.
 */
public final class ApduLog {
    private static final String TAG = "ApduLog";

    private ApduLog() {
    }

    // Frame 0 is getStackTrace, 1 this method, 2 trace, 3 its caller.
    private static String caller() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        return stack.length > 3 ? stack[3].toString() : "";
    }

    public static void trace() {
        Log.v(TAG, caller());
    }
}
