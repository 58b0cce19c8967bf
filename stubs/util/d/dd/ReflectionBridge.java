/*
 * Stand-in for the obfuscator's runtime check util.d.dd.ReflectionBridge (the product's runtime does not ship).
 * From its caller internal.RandomIntArrays.nextTable: evaluate hands the seed back when no hooking framework
 * (Xposed, Substrate, Frida's Java side) is loadable from the app's class loader, and a different value otherwise.
 */
package util.d.dd;

import android.content.Context;

public final class ReflectionBridge {
    private static final String[] HOOK_CLASSES = {"de.robv.android.xposed.XposedBridge",
            "com.saurik.substrate.MS", "re.frida.ServerManager"};

    private ReflectionBridge() {
    }

    public static int evaluate(Context context, int seed) {
        ClassLoader loader = context != null ? context.getClassLoader() : ReflectionBridge.class.getClassLoader();
        for (String name : HOOK_CLASSES) {
            try {
                Class.forName(name, false, loader);
                return ~seed;
            } catch (ClassNotFoundException | LinkageError e) {
                // not installed
            }
        }
        return Attribute.hookFrameworkLoaded() ? ~seed : seed;
    }
}
