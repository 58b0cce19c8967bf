package o;

/**
 * No-argument log calls of GattClientTransport (see DebugLog).
 */
public final class AppLog extends DebugLog {
    private AppLog() {
    }
}
