/*
 * Holds MAX_BYTE, a shared boxed Integer set to 255.
 */
package o;

public final class ByteLimit {
    public static final Integer MAX_BYTE = 255;

    static {
        int i = 45 % 128;
        int j = 45 % 2;
    }
}
