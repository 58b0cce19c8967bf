package o;

/**
 * Holds one fixed Entry reference. Null is accepted and never checked.
 */
public final class EntryHolder {

    public final Entry entry;

    public EntryHolder(final Entry entry) {
        this.entry = entry;
    }
}
