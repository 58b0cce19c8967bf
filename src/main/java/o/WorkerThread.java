package o;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A named background thread with its own looper: post runs a task on it, in order, once start has
 * been called; quit stops it.
 */
public class WorkerThread extends HandlerThread {
    private Handler handler;

    public WorkerThread(String name) {
        super(name);
    }

    public final synchronized boolean post(Runnable task) {
        if (handler == null) {
            handler = new Handler(getLooper());
        }
        return handler.post(task);
    }
}
