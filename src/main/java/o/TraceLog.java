package o;

import android.util.Log;

/**
 * No-argument trace calls: each writes one android.util.Log line naming the calling method and its
 * source line.
 */
public final class TraceLog extends DebugLog {
    private static final String TAG = "TraceLog";

    private TraceLog() {
    }

    public static void getCheckAfter() {
        Log.d(TAG, caller());
    }

    public static void failure() {
        Log.e(TAG, "failure " + caller());
    }
}
