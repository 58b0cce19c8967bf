package o;

/**
 * An item of EntryList. Its callers use no member of it.
 */
public interface ListEntry {
}
