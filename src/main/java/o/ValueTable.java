package o;

import android.content.Context;

import com.welrotec.medl.LightArrayList;

/**
 * The outcome of ClassRegistry's class check, kept in the app's preferences: once a check failed, read keeps
 * returning a failed table (entry above 40), and a passed or never-run check makes ClassRegistry run it again.
 */
final class ValueTable {
    private static final String PREFS = "o.ValueTable";
    private static final String FAILED = "failed";
    private static Context lastContext;

    private ValueTable() {
    }

    static int[] read(Context context, int index) {
        lastContext = context;
        boolean failed = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(FAILED, false);
        return ProbeRunner.table(index, !failed);
    }

    static int[] compute(LightArrayList classes, int index) {
        boolean passed = ProbeRunner.intact(classes);
        if (!passed && lastContext != null) {
            lastContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(FAILED, true).apply();
        }
        return ProbeRunner.table(index, passed);
    }
}
