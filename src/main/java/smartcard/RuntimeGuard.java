package smartcard;

import android.util.Log;

/**
 * No-argument log call of the APDU parser: writes one android.util.Log line naming the calling
 * method and its source line.
 */
final class RuntimeGuard {
    private static final String TAG = "RuntimeGuard";

    private RuntimeGuard() {
    }

    static void check() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        // Frame 0 is getStackTrace, 1 this method, 2 its caller.
        Log.v(TAG, stack.length > 2 ? stack[2].toString() : "");
    }
}
