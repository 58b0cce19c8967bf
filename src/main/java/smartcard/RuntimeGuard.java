package smartcard;

import android.util.Log;

import o.DebugLog;

/**
 * No-argument log call of the APDU parser: writes one android.util.Log line naming the calling
 * method and its source line.
 */
final class RuntimeGuard extends DebugLog {
    private static final String TAG = "RuntimeGuard";

    private RuntimeGuard() {
    }

    static void check() {
        Log.v(TAG, caller());
    }
}
