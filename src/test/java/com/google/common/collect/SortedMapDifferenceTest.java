/*
 * Checks Guava's sorted map difference through the SortedMapDifference interface. First,
 * Maps.difference runs on two TreeMaps and each view is compared with a traced result. Then an
 * anonymous class that supplies only the _2 methods and areEqual shows which interface bridges
 * hand their calls on.
 */
package com.google.common.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SortedMapDifferenceTest {

    /**
     * Copying into a TreeMap makes each input a SortedMap, so Maps.difference returns a
     * SortedMapDifference with keys in sorted order.
     */
    private static SortedMap<String, Integer> sorted(Map<String, Integer> entries) {
        return new TreeMap<>(entries);
    }

    /** Guava's own Maps.difference runs on the tree's interface: its implementation answers every method itself. */
    @Test
    public void guavaSortedDifferenceWorksOnTheTreeInterface() {
        // Left {a=1, b=2, c=3} and right {b=2, c=4, d=5} give: a only on the left, d only on the
        // right, b in common, and c differing.
        SortedMapDifference<String, Integer> diff =
                Maps.difference(sorted(Map.of("a", 1, "b", 2, "c", 3)), sorted(Map.of("b", 2, "c", 4, "d", 5)));
        assertFalse(diff.areEqual());
        assertEquals(Map.of("a", 1), diff.entriesOnlyOnLeft());
        assertEquals(Map.of("d", 5), diff.entriesOnlyOnRight());
        assertEquals(Map.of("b", 2), diff.entriesInCommon());
        // The c entry holds 3 on the left and 4 on the right.
        MapDifference.ValueDifference<Integer> c = (MapDifference.ValueDifference<Integer>) diff.entriesDiffering().get("c");
        assertEquals(Integer.valueOf(3), c.leftValue());
        assertEquals(Integer.valueOf(4), c.rightValue());
    }

    /** The interface's own bridges hand on to the *_2 methods; entriesOnlyOnRight stops at its check first. */
    @Test
    public void bridgesHandOnAndEntriesOnlyOnRightStopsAtItsCheck() {
        SortedMap<String, Integer> left = sorted(Map.of("a", 1));
        SortedMap<String, Integer> right = sorted(Map.of("z", 26));
        // The class implements only the _2 methods and areEqual, so every other call goes through
        // the interface's own methods.
        SortedMapDifference<String, Integer> diff = new SortedMapDifference<String, Integer>() {
            public SortedMap<String, Integer> entriesOnlyOnLeft_2() { return left; }
            public SortedMap<String, Integer> entriesOnlyOnRight_2() { return right; }
            public SortedMap<String, Integer> entriesInCommon_2() { return new TreeMap<>(); }
            public SortedMap<String, ValueDifference<Integer>> entriesDiffering_2() { return new TreeMap<>(); }
            public boolean areEqual() { return false; }
        };
        // entriesOnlyOnLeft and entriesInCommon return exactly what their _2 methods supply.
        assertEquals(left, diff.entriesOnlyOnLeft());
        assertEquals(Map.of(), diff.entriesInCommon());
        RuntimeException failure = assertThrows(RuntimeException.class, diff::entriesOnlyOnRight);
        // The exact class check makes the test fail if a subclass of RuntimeException is thrown
        // instead.
        assertEquals(RuntimeException.class, failure.getClass());
    }
}
