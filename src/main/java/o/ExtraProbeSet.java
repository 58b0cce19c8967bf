package o;

import com.welrotec.medl.LightArrayList;

/**
 * Platform classes the device checks rely on, probed by ProbeHelper after ProbeSet.
 */
final class ExtraProbeSet {
    private ExtraProbeSet() {
    }

    static LightArrayList getAll() {
        LightArrayList classes = new LightArrayList();
        classes.add(android.os.Debug.class);
        classes.add(java.security.SecureRandom.class);
        return classes;
    }
}
