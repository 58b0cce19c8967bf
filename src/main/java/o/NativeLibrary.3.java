package o;

import com.sun.jna.Library;
import com.sun.jna.Native;

/**
 * JNA loads the "b0c680" library when this interface is first initialized. If the library cannot
 * be loaded, that initialization fails and so does every later access.
 */
interface NativeLibrary extends Library {
    public static final NativeLibrary INSTANCE = Native.loadLibrary("b0c680", NativeLibrary.class);

    int _8yWjdjdKK5GNmGXk2WMFohCRnimRaTF8y(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6);
}
