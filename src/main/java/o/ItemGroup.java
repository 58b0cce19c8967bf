/*
 * Groups named ItemEntry objects under one group name and renders them as text, with one line per
 * entry in insertion order, in the form name : flag. getName and toString also recompute the
 * shared static counters stateIndex and stateSeed from each other.
 */
package o;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ItemGroup implements GroupNode {
    public static int stateIndex;
    public static int stateSeed = 1;
    /**
     * LinkedHashMap keeps insertion order, which toString relies on; nothing in this class adds to
     * it, so being public it is filled by other code under keys that code chooses.
     */
    public final Map<String, ItemEntry> entries = new LinkedHashMap();
    private final String name;

    public ItemGroup(String name) {
        this.name = name;
    }

    public final String getName() {
        int i = stateIndex;
        int i1 = i & 0x11;
        int i2 = (i | 0x11) & ~i1;
        int i3 = i1 << 1;
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        int i5 = i4 % 128;
        stateSeed = i5;
        if (i4 % 2 == 0) {
            throw new NullPointerException();
        }
        String name = this.name;
        int i6 = (i5 | 3) << 1;
        int i7 = -(i5 & ~3 | ~i5 & 3);
        int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
        stateIndex = i8 % 128;
        if (i8 % 2 != 0) {
            throw new ArithmeticException();
        }
        return name;
    }

    /**
     * Example: a group named "Cards" with one entry "pin" whose isSet is true yields "Cards\npin :
     * true"; with no entries only the name is returned.
     */
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder(this.name);
        Iterator<ItemEntry> iterator = this.entries.values().iterator();
        int seed = stateSeed;
        int i = seed ^ 0x4b;
        int i1 = (seed & 0x4b) << 1;
        stateIndex = ((i ^ i1) + ((i1 & i) << 1)) % 128;
        while (iterator.hasNext()) {
            int seed1 = stateSeed;
            int i2 = seed1 & 0x53;
            int i3 = seed1 ^ 0x53 | i2;
            stateIndex = (((i2 | i3) << 1) - (i3 ^ i2)) % 128;
            ItemEntry itemEntry = iterator.next();
            // A newline goes before each entry rather than after, so the output never ends with a
            // trailing newline.
            stringBuilder.append('\n');
            stringBuilder.append(itemEntry.getName());
            stringBuilder.append(" : ");
            stringBuilder.append(itemEntry.isSet());
            int i4 = stateIndex;
            int i5 = i4 ^ 0x5d;
            stateSeed = (((i4 & 0x5d | i5) << 1) - ~-i5 - 1) % 128;
        }
        String stringBuilder2 = stringBuilder.toString();
        int seed2 = stateSeed;
        int i2 = (seed2 & 0x39) + (seed2 | 0x39);
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            throw new NullPointerException();
        }
        return stringBuilder2;
    }
}
