/*
 * Builds four long seeds from two ints, each derived from the one before, and mix advances a value
 * array and a parallel carry array modulo 2147483647, one slot per round.
 */
package o;

public class SeedStateGenerator {
    static long[] generate(int high, int low) {
        long[] seeds = new long[4];
        // Masking stops low from sign-extending into the high half; high 0 and low 1 give 1, then
        // (1 ^ 0) * 1812433253 + 1 = 1812433254.
        seeds[0] = ((high & 0xffffffffL) << 32) | (low & 0xffffffffL);
        for (int index = 1; index < 4; index++) {
            seeds[index] = initValue(seeds[index - 1], index);
        }
        return seeds;
    }

    private static long initValue(long previous, int index) {
        return step(previous, 1812433253L, 30, index);
    }

    private static long step(long value, long multiplier, int shift, int increment) {
        return ((value ^ (value >> shift)) * multiplier) + increment;
    }

    // Updates the slot three positions ahead from the current slot and the carry two positions ahead.
    static void mix(long[] values, long[] carries, int round) {
        long product = values[round % 4] * 2147483085L;
        long carry = carries[(round + 2) % 4];
        long remainder = (product + carry) % 2147483647L;
        int target = (round + 3) % 4;
        // Reads the target's old value before the next line overwrites it; / and % truncate toward
        // zero, so a negative sum gives a negative remainder.
        carries[target] = (values[target] * 2147483085L + carry) / 2147483647L;
        values[target] = remainder;
    }
}
