package o;

import com.welrotec.medl.LightArrayList;

/**
 * The SDK's device-check classes, probed by ProbeHelper after its four fixed probe classes.
 */
final class ProbeSet {
    private ProbeSet() {
    }

    static LightArrayList getAll() {
        LightArrayList classes = new LightArrayList();
        classes.add(internal.RandomIntArrays.class);
        classes.add(RandomValues.class);
        classes.add(ProbeHelper.class);
        return classes;
    }
}
