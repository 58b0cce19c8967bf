package o;

import android.util.Log;

/**
 * No-argument log call of the NFC dispatcher: writes one android.util.Log line naming the calling
 * method and its source line.
 */
public final class NfcGuard {
    private static final String TAG = "NfcGuard";

    private NfcGuard() {
    }

    public static void check() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        // Frame 0 is getStackTrace, 1 this method, 2 its caller.
        Log.d(TAG, stack.length > 2 ? stack[2].toString() : "");
    }
}
