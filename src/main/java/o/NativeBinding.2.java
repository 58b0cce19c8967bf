package o;

import com.sun.jna.Library;
import com.sun.jna.Native;

/**
 * JNA mapping of one six-argument native function returning an int.
 */
interface NativeBinding extends Library {
    int _73J84P2uM5RdaVqCuQrQcEds4jHUofwWYcy7eFgJF8ec(
            Object arg0, Object arg1, Object arg2,
            Object arg3, Object arg4, Object arg5);

    /**
     * Runs once, when the interface is initialised. A missing library makes JNA throw rather than
     * yield false.
     */
    boolean loaded = loadLibrary();

    static boolean loadLibrary() {
        NativeBinding lib = Native.loadLibrary("b0c680", NativeBinding.class);
        return true;
    }
}
