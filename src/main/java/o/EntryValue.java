package o;

/**
 * A value of NamedEntries.getEntries. Its callers use no member of it.
 */
public interface EntryValue {
}
