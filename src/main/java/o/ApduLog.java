package o;

/**
 * No-argument log calls of the APDU handlers (see DebugLog).
 */
public final class ApduLog extends DebugLog {
    private ApduLog() {
    }
}
