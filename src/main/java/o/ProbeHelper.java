/*
 * Runs probes and returns an int result array. probe first tries ProbeRunner.runDefault and
 * returns its results when the entry at index exceeds 40. Otherwise it builds a class list and
 * passes it to ProbeRunner.runProbes, returning that array whatever its value. The list holds four
 * fixed probe classes, the sets from ProbeSet and ExtraProbeSet, then any caller classes. index
 * must lie within both result arrays.
 */
package o;

import android.content.Context;

import com.welrotec.medl.LightArrayList;

public final class ProbeHelper {
    private static int flowCounter;
    private static int flowState = 1;

    /**
     * Built-in classes come first and caller classes are appended after them in order; a null
     * varargs array adds nothing.
     */
    private static LightArrayList buildProbeList(Class... classes) {
        LightArrayList list = new LightArrayList();
        list.add(DefaultProbe.class);
        list.add(BasicProbe.class);
        list.add(StandardProbe.class);
        list.add(BaseProbe.class);
        int i = 0;
        list.addAll(ProbeSet.getAll());
        list.addAll(ExtraProbeSet.getAll());
        if (classes != null) {
            int i1 = flowState + 17;
            flowCounter = i1 % 128;
            int i2 = i1 % 2;
            int length = classes.length;
            while (i < length) {
                flowCounter = (flowState + 105) % 128;
                list.add(classes[i]);
                i++;
                int state = flowState;
                int i4 = state & ~0x65 | ~state & 0x65;
                int i5 = (state & 0x65) << 1;
                flowCounter = ((i4 ^ i5) + ((i5 & i4) << 1)) % 128;
            }
        }
        int i1 = flowCounter;
        int i2 = ((i1 ^ 9 | i1 & 9) << 1) - ~-(i1 & ~9 | ~i1 & 9) - 1;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            throw new ArithmeticException();
        }
        return list;
    }

    /**
     * Example: if results[index] is 55 the class list is never built, but a value of exactly 40 is
     * not above 40 and falls through.
     */
    public static int[] probe(Context context, int index, Class... classes) {
        flowState = (flowCounter + 103) % 128;
        int[] results = ProbeRunner.runDefault(context, index);
        // Results above 40 end the search early
        if (results[index] > 40) {
            int i1 = (flowCounter + 111) % 128;
            flowState = i1;
            int i2 = -2 - ~(((i1 | 0x42) << 1) - (i1 ^ 0x42));
            flowCounter = i2 % 128;
            if (i2 % 2 != 0) {
                throw new NullPointerException();
            }
            return results;
        }
        // The second check below returns this same array either way.
        int[] probeResults = runProbeClasses(index, classes);
        if (probeResults[index] > 40) {
            int i1 = flowCounter;
            int i2 = (((i1 | 0xd) << 1) - (i1 ^ 0xd)) % 128;
            flowState = i2;
            int i3 = ((i2 | 0x3b) << 1) - (i2 ^ 0x3b);
            flowCounter = i3 % 128;
            if (i3 % 2 != 0) {
                throw new ArithmeticException();
            }
            return probeResults;
        }
        int i1 = flowCounter;
        int i2 = i1 & 0x2b;
        int i3 = (i1 | 0x2b) & ~i2;
        int i4 = i2 << 1;
        flowState = ((i3 ^ i4) + ((i3 & i4) << 1)) % 128;
        return probeResults;
    }

    /**
     * Builds a fresh class list on each call and passes index through to ProbeRunner.runProbes
     * unchanged.
     */
    private static int[] runProbeClasses(int index, Class... classes) {
        int state = flowState;
        int i1 = state ^ 0x39;
        int i2 = ((state & 0x39 | i1) << 1) - ~-i1 - 1;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            ProbeRunner.runProbes(buildProbeList(classes), index);
            throw new NullPointerException();
        }
        return ProbeRunner.runProbes(buildProbeList(classes), index);
    }
}
