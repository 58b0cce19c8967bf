/*
 * Holds two public counters, flag and counter, that each method sets from the other as a sum
 * reduced with % 128; advance, step and check also throw NullPointerException depending on that
 * sum's parity. ByteUtils calls check after its null checks and mark after a failed native read.
 */
package o;

/**
 * Shared counters scrambled by the state updates of other classes.
 */
public final class ControlFlags {
        public static int flag;
        public static int counter = 1;

        public static void advance() {
            int sum = counter + 31;
            flag = sum % 128;
            if (sum % 2 != 0) {
                throw new NullPointerException();
            }
    }

        public static void rotate() {
            int state = flag;
            int common = state & 0x59;
            int doubled = (state ^ 0x59 | common) << 1;
            int negated = -((state | 0x59) & ~common);
            counter = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
    }

        public static void step() {
            int state = counter;
            int merged = state | 0x39;
            int sum = (merged << 1) - ~-(~(state & 0x39) & merged) - 1;
            flag = sum % 128;
            if (sum % 2 != 0) {
                throw new NullPointerException();
            }
    }

        public static void mark() {
            int state = counter;
            int common = state & 0x79;
            int merged = state ^ 0x79 | common;
            flag = (((common | merged) << 1) - (merged ^ common)) % 128;
    }

        public static void check() {
        int t = (flag | 43) << 1;
        int s = -(flag & ~43 | ~flag & 43);
        // w is flag + 43. From the initial flag of 0 it is 43, which is odd, so the first check
        // sets counter to 43 and returns.
        int w = ((t | s) << 1) - (s ^ t);
        counter = w % 128;
        if (w % 2 == 0) {
            throw new NullPointerException();
        }
    }
    }
