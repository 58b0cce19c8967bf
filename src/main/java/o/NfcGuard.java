package o;

import android.util.Log;

/**
 * No-argument log call of the NFC dispatcher: writes one android.util.Log line naming the calling
 * method and its source line.
 */
public final class NfcGuard extends DebugLog {
    private static final String TAG = "NfcGuard";

    private NfcGuard() {
    }

    public static void check() {
        Log.d(TAG, caller());
    }
}
