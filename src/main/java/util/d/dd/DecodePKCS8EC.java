/*
 * Loading this class first initializes EncodeSignature, which loads a native library.
 */
package util.d.dd;

public class DecodePKCS8EC extends EncodeSignature {
    static int counter;

    static {
        init();
        int remainder = 105 % 128;
        int parity = 105 % 2;
    }

    static void init() {}
}
