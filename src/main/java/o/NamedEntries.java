/*
 * Exposes a name plus a map from string keys to EntryValue objects.
 */
package o;

import java.util.Map;

public interface NamedEntries {
    String getName();

    Map<String, EntryValue> getEntries();
}
