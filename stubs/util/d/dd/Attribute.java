/*
 * Stand-in for the obfuscator's runtime environment checks under the decoy name util.d.dd.Attribute (the
 * product's own runtime does not ship). Written from its callers in internal.RandomIntArrays and o.RandomValues:
 * join concatenates a list of strings; check looks for a binary on the device; fill / EncodeSubjectPublicKeyInfo
 * run the three environment stages (no su binary, no debugger, no hooking framework) and write one marker per
 * passed stage into the caller's buffer, returning the buffer positions of the markers in stage order, or null
 * when a stage fails.
 */
package util.d.dd;

import android.os.Debug;

import com.welrotec.medl.LightArrayList;

import java.io.File;
import java.security.SecureRandom;

public final class Attribute {
    /** Directories a su binary is installed in on rooted devices. */
    private static final String[] BINARY_DIRS = {"/sbin", "/system/bin", "/system/xbin", "/system/sd/xbin",
            "/system/bin/failsafe", "/su/bin", "/data/local", "/data/local/bin", "/data/local/xbin", "/vendor/bin"};
    /** Classes of hooking frameworks that are loadable only when the framework is installed. */
    private static final String[] HOOK_CLASSES = {"de.robv.android.xposed.XposedBridge",
            "com.saurik.substrate.MS", "re.frida.ServerManager"};
    private static final SecureRandom random = new SecureRandom();

    private Attribute() {
    }

    /** The list's elements concatenated in order. */
    public static String join(LightArrayList list) {
        StringBuilder joined = new StringBuilder();
        Object[] items = list.toArray(new Object[list.size()]);
        for (Object item : items) {
            joined.append(item);
        }
        return joined.toString();
    }

    /**
     * True when a binary of the given name is present in one of the su directories or on the PATH. A trailing
     * '*' stands for "every directory of the search list", so "su*" and "su" look for the same binary.
     */
    public static boolean check(String pattern) {
        String name = pattern.endsWith("*") ? pattern.substring(0, pattern.length() - 1) : pattern;
        String path = System.getenv("PATH");
        String[] pathDirs = path == null ? new String[0] : path.split(":");
        for (String[] dirs : new String[][]{BINARY_DIRS, pathDirs}) {
            for (String dir : dirs) {
                // The host's PATH is searched too only where it is the device's: /system and /sbin trees.
                if ((dirs == BINARY_DIRS || dir.startsWith("/system") || dir.startsWith("/sbin"))
                        && new File(dir, name).exists()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Runs the stages with the list's names as extra binaries to look for; see EncodeSubjectPublicKeyInfo. */
    public static byte[] fill(boolean withDebugger, byte[] buffer, LightArrayList list) {
        Object[] names = list.toArray(new Object[list.size()]);
        for (Object name : names) {
            if (check(String.valueOf(name))) {
                return null;
            }
        }
        return runStages(buffer, withDebugger);
    }

    /** Runs the stages for the named check set; withDebugger adds the debugger stage's test. */
    public static byte[] EncodeSubjectPublicKeyInfo(byte[] buffer, String checkSet, boolean withDebugger) {
        if (checkSet == null || checkSet.isEmpty()) {
            return null;
        }
        return runStages(buffer, withDebugger);
    }

    /**
     * Stage n (1..3) writes the marker 10 * n at a free random position of the buffer. The markers rise with the
     * stages, so a caller sees the stages in order; a failed stage ends the run with null.
     */
    private static byte[] runStages(byte[] buffer, boolean withDebugger) {
        byte[] positions = new byte[3];
        boolean[] taken = new boolean[buffer.length];
        for (int stage = 1; stage <= 3; stage++) {
            boolean passed;
            if (stage == 1) {
                passed = !check("su");
            } else if (stage == 2) {
                passed = !withDebugger || !Debug.isDebuggerConnected();
            } else {
                passed = !hookFrameworkLoaded();
            }
            if (!passed) {
                return null;
            }
            int position;
            do {
                position = random.nextInt(Math.min(buffer.length, 128));
            } while (taken[position]);
            taken[position] = true;
            buffer[position] = (byte) (10 * stage);
            positions[stage - 1] = (byte) position;
        }
        return positions;
    }

    static boolean hookFrameworkLoaded() {
        for (String name : HOOK_CLASSES) {
            try {
                Class.forName(name, false, Attribute.class.getClassLoader());
                return true;
            } catch (ClassNotFoundException | LinkageError e) {
                // not installed
            }
        }
        return false;
    }
}
