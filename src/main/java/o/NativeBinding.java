package o;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface NativeBinding extends Library {
    /**
     * Initialising this interface loads the native library, so a load failure surfaces here.
     */
    public static final boolean loaded = loadBinding();

    int _LAtQhHRVNLohV7oVkxuLGc(Object first, Object second);

    static boolean loadBinding() {
        Native.loadLibrary("b0c680", NativeBinding.class);
        return true;
    }
}
