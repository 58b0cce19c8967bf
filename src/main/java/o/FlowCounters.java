package o;

/**
 * Control-flow counters RequestResetTask stirs. flowState starts even, so its parity checks stay
 * quiet.
 */
final class FlowCounters {
    static int flowState;
    static int flowCheck;

    private FlowCounters() {
    }
}
