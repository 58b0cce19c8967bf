package o;

/**
 * Options slot of ContextHolder; nothing sets or reads it beyond its null start.
 */
final class ContextOptions {
    private ContextOptions() {
    }
}
