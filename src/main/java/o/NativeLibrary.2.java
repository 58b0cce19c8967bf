package o;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface NativeLibrary extends Library {
    /**
     * Initialising the interface runs loadLibrary. A missing library fails with an error there, so
     * this value is never false.
     */
    public static final boolean loaded = loadLibrary();

    int _Bhk2HEi9E5ubWPiUxo52zJGZXR4FKGYBoEEPqhtR3xs3(Object obj, Object obj2, Object obj3, Object obj4);

    // Loads the native library when the interface is initialised
    static boolean loadLibrary() {
        NativeLibrary library = Native.loadLibrary("b0c680", NativeLibrary.class);
        return true;
    }
}
