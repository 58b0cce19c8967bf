package app;

/**
 * Branch counters stepped by BleCentralTransport.refreshGatt. Nothing checks their parity; the
 * start values match the other counter pairs (seed 1, key 0).
 */
final class GattCompat {
    static int branchSeed = 1;
    static int branchKey;

    private GattCompat() {
    }
}
