package o;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface NativeBridge extends Library {
    /**
     * Interface fields are static and final, so load runs once when the interface initialises.
     */
    boolean loaded = load();

    static boolean load() {
        // helper is discarded, and the method returns true whenever loadLibrary does not throw.
        NativeBridge helper = (NativeBridge) Native.loadLibrary("b0c680", (Class) NativeBridge.class);
        return true;
    }

    // The method name must match the symbol exported by the native library.
    int _P4tyEk1gJdKGfWUrPx9gLN(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth);
}
