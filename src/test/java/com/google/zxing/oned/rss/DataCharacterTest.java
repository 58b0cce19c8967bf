package com.google.zxing.oned.rss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataCharacterTest {

    /** Hashes by value and checksum portion; equals stops at its check. */
    @Test
    public void hashesByItsPartsAndEqualsStopsAtItsCheck() {
        DataCharacter a = new DataCharacter(5, 3);
        DataCharacter b = new DataCharacter(5, 3);
        assertEquals(5 ^ 3, a.hashCode());
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a.hashCode(), new DataCharacter(5, 4).hashCode());
        assertEquals("5(3)", a.toString());
        RuntimeException failure = assertThrows(RuntimeException.class, () -> a.equals(b));
        assertEquals(RuntimeException.class, failure.getClass());
    }
}
