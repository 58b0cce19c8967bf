package o;

import android.util.Log;

/**
 * Logs a byte array as hex (verbose level) for diagnostics.
 */
public final class ByteDump {
    private ByteDump() {
    }

    public static void dump(byte[] bytes) {
        if (Log.isLoggable("ByteDump", Log.VERBOSE)) {
            Log.v("ByteDump", bytes == null ? "null" : HexCodec.toHex(bytes));
        }
    }
}
