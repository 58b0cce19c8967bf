/*
 * Declares a JNA binding to a native library with three exported functions. Interface fields
 * initialise in order, so initialized runs initialize before INSTANCE is assigned, and the library
 * is loaded twice.
 */
package o;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface NativeLibrary extends Library {

    boolean initialized = initialize();

    public static final NativeLibrary INSTANCE = Native.loadLibrary("b0c680", NativeLibrary.class);

    static boolean initialize() {
        // The loaded proxy is discarded; only INSTANCE is used for calls.
        Object obj = Native.loadLibrary("b0c680", NativeLibrary.class);
        return true;
    }

    // Bound by name to the library's exported symbol
    int _8NQfxNJ4Ebwxkgtj9Goizb8vzgbwvqYNej23iyVrrbZb(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5);

    int _Bhk2HEi9E5ubWPiUxo52zJGZXR4FKGYBoEEPqhtR3xs3(Object obj, Object obj2, Object obj3, Object obj4);

    int _8yWjdjdKK5GNmGXk2WMFohCRnimRaTF8y(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6);
}
