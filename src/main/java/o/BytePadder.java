/*
 * Left-pads a byte array with zero bytes by recursion: each call whose input is shorter than the
 * target copies it into an array one byte longer, puts a zero in front, and calls itself again. It
 * returns the input unchanged once the length matches. Two static counters are updated around this
 * work, and parity checks on them can throw. Because recursion stops only at equal length, data
 * must not be longer than length; a null data throws on data.length.
 */
package o;

public final class BytePadder {
    // Opaque control-flow counters.
    private static int lastIndex = 1;
    private static int lastState;

    static {
        int index = lastIndex;
        int left = (index | 91) << 1;
        int right = -(index ^ 91);
        int sum = (left & right) + (right | left);
        lastState = sum % 128;
        if (sum % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    /** Left-pads the array with zero bytes until it has the given length. */
    public static byte[] pad(byte[] data, int length) {
        int state = lastState;
        int masked = state & 71;
        lastIndex = ((~masked & (state | 71)) - ~(masked << 1) - 1) % 128;
        // Base case: the same array instance is returned, not a copy.
        if (data.length == length) {
            int low = state & 95;
            int high = ~low & (state | 95);
            int shifted = low << 1;
            lastIndex = ((high ^ shifted) + ((shifted & high) << 1)) % 128;
            state += 33;
            lastIndex = state % 128;
            return data;
        }
        byte[] zero = {0};
        int size = data.length;
        int odd = size & 1;
        // size + 1
        byte[] padded = new byte[((size ^ 1 | odd) << 1) - ((size | 1) & ~odd)];
        System.arraycopy(zero, 0, padded, 0, 1);
        System.arraycopy(data, 0, padded, 1, data.length);
        // Each level adds exactly one leading zero, so padding n bytes takes n nested calls.
        byte[] result = pad(padded, length);
        int current = lastState;
        int sum = (current ^ 47) + ((current & 47) << 1);
        lastIndex = sum % 128;
        // This parity check runs after the recursive result is built, so a throw discards the
        // padded array.
        if (sum % 2 == 0) {
            throw new NullPointerException();
        }
        return result;
    }
}
