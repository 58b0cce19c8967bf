package core;

import android.util.Log;

/**
 * Reports a TLV read failure: writes one android.util.Log error line with the tag that was being
 * searched for and the calling method.
 */
final class ErrorReporter {
    private static final String TAG = "ErrorReporter";

    private ErrorReporter() {
    }

    static void report(int tag) {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        // Frame 0 is getStackTrace, 1 this method, 2 its caller.
        Log.e(TAG, "tag " + tag + " " + (stack.length > 2 ? stack[2].toString() : ""));
    }
}
