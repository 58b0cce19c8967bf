package o;

/**
 * The entry EntryHolder holds and returns as EntryProvider's DataEntry; EntryHolder uses only its
 * toString.
 */
public abstract class AbstractMapEntry implements DataEntry {
}
