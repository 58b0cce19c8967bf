/*
 * Stand-in for the obfuscator's runtime check util.d.dd.SecurityChecks (the product's runtime does not ship).
 * From its caller internal.RandomIntArrays.createScrambledTable: verifyContext hands its value back unchanged
 * when the context is the app's own, installed and not debuggable, and a different value otherwise.
 */
package util.d.dd;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class SecurityChecks {
    private SecurityChecks() {
    }

    public static int verifyContext(Context context, int value) {
        if (context == null) {
            return ~value;
        }
        ApplicationInfo info = context.getApplicationInfo();
        try {
            ApplicationInfo installed = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            if (info == null || !installed.packageName.equals(info.packageName)
                    || (installed.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                return ~value;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return ~value;
        }
        return value;
    }
}
