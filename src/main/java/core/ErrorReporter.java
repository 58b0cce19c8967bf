package core;

import android.util.Log;

import o.DebugLog;

/**
 * Reports a TLV read failure: writes one android.util.Log error line with the tag that was being
 * searched for and the calling method.
 */
final class ErrorReporter extends DebugLog {
    private static final String TAG = "ErrorReporter";

    private ErrorReporter() {
    }

    static void report(int tag) {
        Log.e(TAG, "tag " + tag + " " + caller());
    }
}
