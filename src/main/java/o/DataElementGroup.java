/*
 * Named group of string-keyed entries kept in insertion order; addEntry stores a FixedNamedFlag
 * set to false under the given string.
 */
package o;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DataElementGroup {
    public final Map<String, ItemEntry> entries = new LinkedHashMap<>();
    public static int sequence = 1;
    public static int slot = 0;

    public final String name;

    public DataElementGroup(String name) {
        this.name = name;
    }

    public final DataElementGroup addEntry(String str) {
        // A repeated string replaces the earlier flag but keeps its first position.
        this.entries.put(str, new FixedNamedFlag(str, false));
        int i = sequence + 75;
        slot = i % 128;
        if (i % 2 == 0) {
            return this;
        }
        throw new NullPointerException();
    }
}
