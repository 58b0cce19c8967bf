package com.google.common.hash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LongAdderTest {

    /** Guava's LongAddables hands out the tree's LongAdder: it adds and sums; floatValue stops at its check. */
    @Test
    public void addsAndSumsAndFloatValueStopsAtItsCheck() {
        LongAddable addable = LongAddables.create();
        assertTrue(addable instanceof LongAdder);
        addable.add(5);
        addable.increment();
        addable.add(-2);
        assertEquals(4L, addable.sum());
        LongAdder adder = (LongAdder) addable;
        assertEquals(4, adder.intValue());
        assertEquals("4", adder.toString());
        assertEquals(4L, adder.sumThenReset());
        assertEquals(0L, adder.sum());
        RuntimeException failure = assertThrows(RuntimeException.class, adder::floatValue);
        assertEquals(RuntimeException.class, failure.getClass());
    }
}
