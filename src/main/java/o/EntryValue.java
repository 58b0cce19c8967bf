package o;

/**
 * A value of NamedEntries.getEntries: one data element of a name space, read as text.
 */
public interface EntryValue {
    String getText();
}
