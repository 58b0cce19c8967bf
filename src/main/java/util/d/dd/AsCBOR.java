/*
 * JNA binding, loaded on class initialization, exposing one native function that takes three
 * objects.
 */
package util.d.dd;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface AsCBOR extends Library {
    AsCBOR INSTANCE = Native.loadLibrary("5515a", AsCBOR.class);

    int _BSmDFRPT6GWsfgz3hTtUbo(Object first, Object second, Object third);
}
