/*
 * Holds a mutable ArrayList of ListEntry items, empty at construction.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public final class EntryList {
    public final List<ListEntry> entries = new ArrayList<>();
}
