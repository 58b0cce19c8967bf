package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pieces: EntryHolder serves as the EntryProvider its pieces declare (EntryHolder.2 is now FixedEntryHolder). */
@RunWith(RobolectricTestRunner.class)
public class PiecesTest {
    @Test
    public void entryHoldersKeepTheirEntries() {
        AbstractMapEntry entry = new AbstractMapEntry() {
            @Override
            public String toString() {
                return "family_name";
            }
        };
        EntryHolder holder = new EntryHolder();
        holder.entry = entry;
        EntryProvider provider = holder;
        assertSame(entry, provider.getEntry());
        assertEquals("family_name", holder.toString());
    }
}
