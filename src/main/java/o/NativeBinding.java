/*
 * JNA mapping of a native library whose two entry points take Object arguments and return int.
 */
package o;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface NativeBinding extends Library {
    public static final boolean loaded = loadBinding();

    int _LAtQhHRVNLohV7oVkxuLGc(Object first, Object second);

    int _73J84P2uM5RdaVqCuQrQcEds4jHUofwWYcy7eFgJF8ec(
            Object arg0, Object arg1, Object arg2,
            Object arg3, Object arg4, Object arg5);

    static boolean loadBinding() {
        // Runs when loaded is initialized; the returned proxy is not kept.
        Native.loadLibrary("b0c680", NativeBinding.class);
        return true;
    }
}
