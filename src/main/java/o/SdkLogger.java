package o;

import android.util.Log;

/**
 * The Wi-Fi Aware transport's no-argument log: each call logs the calling method and line.
 */
public final class SdkLogger {
    private SdkLogger() {
    }

    public static void debug() {
        log(Log.DEBUG);
    }

    public static void warn() {
        log(Log.WARN);
    }

    public static void error() {
        log(Log.ERROR);
    }

    private static void log(int priority) {
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        Log.println(priority, "SdkLogger", caller.getClassName() + "." + caller.getMethodName() + ":" + caller.getLineNumber());
    }
}
