package o;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface NativeBridge extends Library {

    /**
     * The library is loaded once, when the interface is first initialized.
     */
    NativeBridge INSTANCE = Native.loadLibrary("b0c680",  NativeBridge.class);

    // The method name must match the exported native symbol.
    int _F9sDkdS2hkafrAZj57axqMZSJ9r1safVz(Object enc, Object prs,Object rt);

    // The method name must match the symbol exported by the native library.
    int _P4tyEk1gJdKGfWUrPx9gLN(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth);
}
