package core;

/**
 * Control-flow counters TlvParser stirs when a record fails to read. counter starts odd, so the
 * parity check after a failed read stays quiet.
 */
final class FlowGuard {
    static int counter = 1;
    static int state;

    private FlowGuard() {
    }
}
