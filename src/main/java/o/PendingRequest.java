package o;

/**
 * A request in progress: the controller that runs it, the listener told of a reset, and the state
 * flags and counters RequestResetTask clears.
 */
public final class PendingRequest {
    public Controller controller;
    public Listener listener;
    public boolean active;
    public boolean pending;
    public boolean started;
    public int retries;
    public int progress;

    /** Runs the request; stop ends it. */
    public interface Controller {
        void stop();
    }

    /** Told after the request's state has been reset. */
    public interface Listener {
        void onReset(PendingRequest request);
    }
}
