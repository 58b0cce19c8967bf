/*
 * Holds a public AbstractMapEntry and returns it, or its text, after checks on the static counter
 * that throw whenever a derived value is odd.
 */
package o;

public final class EntryHolder implements EntryProvider {
    public AbstractMapEntry entry;
    public static int counter = 1;
    public static int sequence;

    @Override
    public final String toString() {
        int i = counter;
        // (i & 0x2b) + (i | 0x2b) is i + 43; with counter at 1 that gives 44, which is even, and
        // following is 62, also even.
        int next = (i & 0x2b) + (i | 0x2b);
        sequence = next % 128;
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
        // Throws NullPointerException if entry has not been set.
        String str = this.entry.toString();
        int following = counter + 61;
        sequence = following % 128;
        if (following % 2 != 0) {
            throw new NullPointerException();
        }
        return str;
    }

    @Override
    public final AbstractMapEntry getEntry() {
        int i = counter;
        int doubled = (i ^ 0x2b | i & 0x2b) << 1;
        int negated = -(i & ~0x2b | ~i & 0x2b);
        // This is i + 43 again, written as 2*(i|0x2b) - (i^0x2b). The i += 51 below changes only
        // the local copy, so counter stays the same.
        int next = (doubled & negated) + (doubled | negated);
        sequence = next % 128;
        if (next % 2 != 0) {
            throw new ArithmeticException();
        }
        AbstractMapEntry entry = this.entry;
        i += 51;
        sequence = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        return entry;
    }
}
