package o;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;

import com.welrotec.medl.LightArrayList;

import java.lang.reflect.Proxy;
import java.security.SecureRandom;

/**
 * Runs ProbeHelper's probes. Like the other device checks, a result is a table of random values of at least
 * index + 1 entries whose entry at index is 0..40 when the probe passed and 41..255 when it failed.
 */
final class ProbeRunner {
    private static final SecureRandom random = new SecureRandom();

    private ProbeRunner() {
    }

    /** The default probes: no debugger attached and an app that is not built debuggable. */
    static int[] runDefault(Context context, int index) {
        ApplicationInfo info = context.getApplicationInfo();
        boolean passed = !Debug.isDebuggerConnected() && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
        return table(index, passed);
    }

    /** Passes when every listed class is intact (see {@link #intact}). */
    static int[] runProbes(LightArrayList classes, int index) {
        return table(index, intact(classes));
    }

    /**
     * A class is intact when it is no proxy and its loader still resolves its name to that same class, so no
     * other definition has been slipped in under its name.
     */
    static boolean intact(LightArrayList classes) {
        Object[] entries = classes.toArray(new Object[classes.size()]);
        for (Object entry : entries) {
            Class<?> type = (Class<?>) entry;
            if (type == null || Proxy.isProxyClass(type)) {
                return false;
            }
            try {
                if (Class.forName(type.getName(), false, type.getClassLoader()) != type) {
                    return false;
                }
            } catch (ClassNotFoundException e) {
                return false;
            }
        }
        return true;
    }

    static int[] table(int index, boolean passed) {
        int[] table = SecurityUtils.randomBytes(index + 1 + random.nextInt(128));
        table[index] = passed ? table[index] % 41 : 41 + random.nextInt(215);
        return table;
    }
}
