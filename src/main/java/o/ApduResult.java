/*
 * Holds one response payload together with its status decoded by StatusCode.fromCode. The
 * constructor copies the given bytes and getData returns a fresh copy, so neither the caller's
 * array nor later edits to a returned array reach the stored data. Both getters also advance the
 * two static counters and throw when their sum has the parity they check.
 */
package o;

import app.StatusCode;

import java.util.Arrays;

public final class ApduResult {
    private final StatusCode status;
    private byte[] data;
    private static int counter = 1;
    private static int savedCounter;

    ApduResult(byte[] data, int statusCode) {
        if (data != null) {
            this.data = Arrays.copyOf(data, data.length);
        }
        this.status = StatusCode.fromCode(statusCode);
    }

    public final StatusCode getStatus() {
        int mix = savedCounter + 79;
        counter = mix % 128;
        if (mix % 2 == 0) {
            throw new NullPointerException();
        }
        return this.status;
    }

    public final byte[] getData() {
        int current = counter;
        int mix = (current ^ 99) + ((current & 99) << 1);
        int next = mix % 128;
        savedCounter = next;
        if (mix % 2 != 0) {
            throw new ArithmeticException();
        }
        byte[] stored = this.data;
        if (stored != null) {
            counter = ((next & 19) + (next | 19)) % 128;
            byte[] copy = Arrays.copyOf(stored, stored.length);
            counter = (savedCounter + 61) % 128;
            return copy;
        }
        // Reached when the constructor got null data, so callers receive an empty array and never
        // null.
        byte[] empty = new byte[0];
        savedCounter = ((current & ~79 | ~current & 79) + ((current & 79) << 1)) % 128;
        return empty;
    }
}
