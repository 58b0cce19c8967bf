package o;

import android.util.Log;

/**
 * No-argument trace calls of package o: each writes one android.util.Log line naming the calling
 * method and its source line.
 */
public final class Tracer extends DebugLog {
    private static final String TAG = "Tracer";

    private Tracer() {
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
