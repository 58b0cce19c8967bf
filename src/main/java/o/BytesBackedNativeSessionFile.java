/*
 * Splits a byte array into a head and a payload, optionally derives an int result from a payload
 * that starts with 97, and exposes them through getters, equals and hashCode. Instances are
 * created only through fromBytes. The static counters seed and lastState are shared by every
 * instance and rewritten by every method. Several branches, including whether a call throws,
 * depend on their parity, so a call's outcome depends on the order of earlier calls anywhere in
 * the class.
 */
package o;

import java.util.Arrays;

public final class BytesBackedNativeSessionFile {
    public static final byte[] CAPABILITY_CONTAINER = {0, 17, 32, -1, -1, -1, -1, 4, 6, -31, 4, -1, -2, 0, 0, -112, 0};
    public static final byte[] SW_SUCCESS = new byte[]{-112, 0};
    public static final byte[] SW_FILE_NOT_FOUND = new byte[]{106, -126};
    /**
     * Shared by every instance and thread; every method here writes one or both counters, each new
     * value reduced with % 128.
     */
    private static int lastState = 1;
    private static int seed = 44;
    private byte[] head;
    private byte[] payload;
    private int result = 0;

    static {
        int i = 44 % 2;
    }

    private BytesBackedNativeSessionFile() {
    }

    /**
     * Splits the given bytes into a head and a trailing payload. A payload starting with 97
     * sets the result from the payload, or to 256 when no further value is given.
     */
    public static BytesBackedNativeSessionFile fromBytes(byte[] bytes) {
        BytesBackedNativeSessionFile file = new BytesBackedNativeSessionFile();
        // Inputs of up to two bytes become the whole payload with a null head; an empty array then
        // fails at payload[0] with an index exception, and null fails at bytes.length.
        if (bytes.length <= 2) {
            file.payload = bytes.clone();
            int i = seed;
            int i1 = i & 53;
            int i2 = i ^ 53 | i1;
            lastState = (((i1 | i2) << 1) - (i2 ^ i1)) % 128;
        } else {
            int i = seed;
            int i1 = i & 15;
            int i2 = i ^ 15 | i1;
            // i3 equals (seed & 15) + (seed | 15); with seed 44 this is 12 + 47 = 59, which is
            // odd, so the else branch runs.
            int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
            lastState = i3 % 128;
            if (i3 % 2 == 0) {
                // The head takes indices 1 up to len / 4, and the payload starts at head.length,
                // which is len / 4 - 1.
                file.head = Arrays.copyOfRange(bytes, 1, bytes.length / 4);
                file.payload = Arrays.copyOfRange(bytes, file.head.length, bytes.length);
            } else {
                // -2 - ~(len - 1) simplifies to len - 2, so the head is all but the last two bytes
                // and the payload is those two; for example, 6 bytes give a 4-byte head and a
                // 2-byte payload.
                file.head = Arrays.copyOfRange(bytes, 0, -2 - ~(bytes.length - 1));
                file.payload = Arrays.copyOfRange(bytes, file.head.length, bytes.length);
            }
            int i4 = seed;
            lastState = (((i4 | 81) << 1) - (i4 & ~81 | ~i4 & 81)) % 128;
        }
        byte[] payload = file.payload;
        byte b = payload[0];
        if (b == 97) {
            int state = lastState;
            // i equals lastState + 81. For odd i the test is b != 0, which holds because b is 97,
            // so the parsed branch runs.
            int i = (state & ~81 | ~state & 81) + ((state & 81) << 1);
            int i1 = i % 128;
            seed = i1;
            // For even i the second payload byte decides, and a one-byte payload starting with 97
            // has no further value.
            if (i % 2 != 0 ? b != 0 : payload.length > 1 && payload[1] != 0) {
                byte[] copy = payload.clone();
                // Clearing the leading 97 on a copy leaves the stored payload unchanged.
                copy[0] = 0;
                file.result = HexCodec.bytesToInt(copy);
                int state1 = lastState;
                int i2 = state1 & 21;
                int i3 = state1 ^ 21 | i2;
                seed = ((i2 ^ i3) + ((i3 & i2) << 1)) % 128;
            } else {
                file.result = 256;
                int i2 = (i1 & 122) + (i1 | 122);
                lastState = (~i2 + (i2 << 1)) % 128;
            }
        }
        int state = lastState;
        int i = (state ^ 31 | state & 31) << 1;
        int i1 = -(state & ~31 | ~state & 31);
        // i2 equals lastState + 31, because 2(a | b) - (a ^ b) is a + b; an odd sum throws
        // NullPointerException. From seed 44, a long input whose payload does not start with 97
        // leaves lastState at 125, giving 156, which is even, so the file is returned.
        int i2 = (i ^ i1) + ((i1 & i) << 1);
        seed = i2 % 128;
        if (i2 % 2 != 0) {
            throw new NullPointerException();
        }
        return file;
    }

    public final int getResult() {
        int state = lastState;
        seed = (((state ^ 103 | state & 103) << 1) - (state & ~103 | ~state & 103)) % 128;
        // The value is whatever fromBytes stored, or 0 when the payload did not start with 97.
        int result = this.result;
        int i = state & 59;
        int i1 = (state | 59) & ~i;
        int i2 = i << 1;
        seed = (((i1 | i2) << 1) - (i1 ^ i2)) % 128;
        return result;
    }

    public final byte[] getHead() {
        int i = seed;
        int i1 = i & 125;
        int i2 = 1;
        int i3 = (i ^ 125 | i1) << 1;
        int i4 = -(~i1 & (i | 125));
        int i5 = (((i3 | i4) << 1) - (i4 ^ i3)) % 128;
        lastState = i5;
        byte[] head = this.head;
        if (head != null) {
            int i6 = i & 49;
            // i7 simplifies to seed + 49, so a copy of the head is returned only when seed is
            // even; an odd seed throws ArithmeticException.
            int i7 = ((i ^ 49 | i6) << 1) - ~-((i | 49) & ~i6) - 1;
            lastState = i7 % 128;
            int i8 = i7 % 2 == 0 ? 0 : i2;
            byte[] copy = head.clone();
            if (i8 == 0) {
                throw new ArithmeticException();
            }
            int i9 = seed;
            lastState = ((i9 & 7) + (i9 | 7)) % 128;
            return copy;
        }
        int i6 = i5 & 47;
        int i7 = i5 ^ 47 | i6;
        seed = (((i6 | i7) << 1) - (i6 ^ i7)) % 128;
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        int state = lastState;
        int i = state & 91;
        int i1 = state ^ 91 | i;
        // i2 is lastState + 91, so an even lastState makes equals throw before any comparison.
        int i2 = (i & i1) + (i | i1);
        seed = i2 % 128;
        if (i2 % 2 != 0) {
            throw new NullPointerException();
        }
        boolean same = false;
        if (obj == this) {
            int i3 = state & ~119 | ~state & 119;
            int i4 = (state & 119) << 1;
            int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
            seed = i5 % 128;
            // Reaching this line means lastState is odd, so lastState + 119 is even and the
            // expression yields true.
            return !(i5 % 2 != 0 ? true : same);
        }
        if (!(obj instanceof BytesBackedNativeSessionFile)) {
            int i3 = state ^ 71;
            int i4 = (state & 71 | i3) << 1;
            int i5 = -i3;
            seed = ((i4 & i5) + (i5 | i4)) % 128;
            int i6 = state & 113;
            int i7 = (state ^ 113 | i6) << 1;
            int i8 = -(~i6 & (state | 113));
            seed = ((i7 & i8) + (i8 | i7)) % 128;
            return false;
        }
        BytesBackedNativeSessionFile other = (BytesBackedNativeSessionFile) obj;
        compare: {
            // Equality needs both head and payload to match by content; Arrays.equals counts two
            // null heads as equal.
            if (Arrays.equals(other.head, this.head)) {
                lastState = (seed + 49) % 128;
                if (Arrays.equals(other.payload, this.payload)) {
                    int state1 = lastState;
                    int i3 = state1 & 55;
                    int i4 = (state1 ^ 55 | i3) << 1;
                    int i5 = -((state1 | 55) & ~i3);
                    int i6 = ((i4 ^ i5) + ((i5 & i4) << 1)) % 128;
                    seed = i6;
                    int i7 = i6 ^ 29;
                    int i8 = (i6 & 29 | i7) << 1;
                    int i9 = -i7;
                    lastState = ((i8 & i9) + (i9 | i8)) % 128;
                    same = true;
                    break compare;
                }
            }
            int state1 = lastState;
            int i3 = state1 & 83;
            int i4 = state1 ^ 83 | i3;
            seed = ((i3 & i4) + (i4 | i3)) % 128;
        }
        int state2 = lastState;
        int i3 = state2 & 37;
        int i4 = state2 | 37;
        // i5 is lastState + 37; an odd value throws ArithmeticException instead of returning the
        // comparison.
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        seed = i5 % 128;
        if (i5 % 2 != 0) {
            throw new ArithmeticException();
        }
        return same;
    }

    @Override
    public final int hashCode() {
        // Files with equal head and payload contents get equal hashes; the counter update does not
        // change the result.
        int hash = (HexCodec.toHex(this.head) + "-" + HexCodec.toHex(this.payload)).hashCode();
        lastState = (seed + 9) % 128;
        return hash;
    }
}
