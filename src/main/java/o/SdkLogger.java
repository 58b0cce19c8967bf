package o;

/**
 * The Wi-Fi Aware transport's no-argument log calls (see DebugLog).
 */
public final class SdkLogger extends DebugLog {
    private SdkLogger() {
    }
}
