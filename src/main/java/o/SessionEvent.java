package o;

/**
 * An event handed to a SessionHandler; handlers tell events apart by their class.
 */
public interface SessionEvent {
}
