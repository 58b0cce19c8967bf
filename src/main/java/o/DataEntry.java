package o;

/**
 * What EntryProvider.getEntry returns. Its callers use no member of it.
 */
public interface DataEntry {
}
