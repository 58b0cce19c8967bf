package o;

/**
 * The entry FixedEntryHolder holds. Its callers use no member of it.
 */
public interface Entry {
}
