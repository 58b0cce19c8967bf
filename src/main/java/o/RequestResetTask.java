/*
 * Resets a PendingRequest when run: it stops the controller, clears pending if the request is
 * active, zeroes started, retries and progress, then calls the listener's onReset. The shared
 * FlowCounters statics are updated along the way, and the parity checks can throw before the
 * listener is reached.
 */
package o;

public final class RequestResetTask implements Runnable {

    private PendingRequest request;

    public RequestResetTask(final PendingRequest request) {
        this.request = request;
    }

    @Override
    public final void run() {
        request.controller.stop();
        // Control-flow counters; an unexpected parity makes the call throw.
        int state = FlowCounters.flowState;
        int step = state + 91;
        FlowCounters.flowCheck = step % 128;
        if (step % 2 == 0) {
            throw new NullPointerException();
        }
        if (request.active) {
            int next = (state + 47) % 128;
            FlowCounters.flowCheck = next;
            request.pending = false;
            FlowCounters.flowState = (next + 5) % 128;
        }
        request.started = false;
        request.retries = 0;
        request.progress = 0;
        step = FlowCounters.flowCheck + 121;
        FlowCounters.flowState = step % 128;
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
        // The listener is called last, so it sees the request already stopped and its counters
        // zeroed.
        request.listener.onReset(request);
    }
}
