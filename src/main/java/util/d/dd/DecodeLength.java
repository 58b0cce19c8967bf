/*
 * Holds two ints and a string set once by the constructor. getValue returns flush and moves a
 * static counter on by 105, then by 59, modulo 128.
 */
package util.d.dd;

public class DecodeLength {
    private static int buffer = 0;
    final private int code;
    final private int flush;
    final private String write;

    public DecodeLength(int code, int flush, String write) {
        this.code = code;
        this.flush = flush;
        this.write = write;
    }

    public int getValue() {
        buffer = (buffer + 105)%128;
        int current = flush;
        buffer = ((buffer ^ 59) + ((buffer & 59) << 1)) % 128;
        return current;
    }
}
