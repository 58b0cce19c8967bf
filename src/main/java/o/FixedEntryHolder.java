/*
 * Wraps one Entry in a public final field fixed at construction.
 */
package o;

public final class FixedEntryHolder {

    public final Entry entry;

    public FixedEntryHolder(final Entry entry) {
        this.entry = entry;
    }
}
