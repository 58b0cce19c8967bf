package com.google.common.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReverseNaturalOrderingTest {

    /** Guava's natural().reverse() is the tree's copy: min and max pick in reverse; compare stops at its check. */
    @Test
    public void picksInReverseAndCompareStopsAtItsCheck() {
        Ordering<Integer> reverse = Ordering.<Integer>natural().reverse();
        assertSame(ReverseNaturalOrdering.INSTANCE, reverse);
        assertEquals(Integer.valueOf(7), reverse.min(3, 7));
        assertEquals(Integer.valueOf(3), reverse.max(3, 7));
        assertEquals(Integer.valueOf(9), reverse.min(Arrays.asList(4, 9, 1)));
        assertSame(Ordering.natural(), reverse.reverse());
        // The check resolves a hidden class first; the stand-in runtime's ClassNotFoundException becomes a bare RuntimeException.
        RuntimeException failure = assertThrows(RuntimeException.class, () -> reverse.compare(1, 2));
        assertEquals(RuntimeException.class, failure.getClass());
    }
}
