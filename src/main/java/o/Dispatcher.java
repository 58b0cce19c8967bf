/*
 * Runs tasks on a single background HandlerThread named "SdkThread", which is started on first
 * use. A task posted from that thread runs at once; a task from any other thread is queued on its
 * handler.
 */
package o;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public final class Dispatcher {
    static {
        // A handler on the main looper is created but not kept
        new Handler(Looper.getMainLooper());
    }

    private static WorkerThread thread = null;

    static final class WorkerThread extends HandlerThread {
        private Handler handler = null;

        WorkerThread() {
            super("SdkThread");
        }

        private Handler obtainHandler() {
            // The handler is created lazily under the thread's own monitor, so concurrent callers
            // share one handler.
            synchronized (this) {
                if (handler == null) {
                    handler = new Handler(getLooper());
                }
                return handler;
            }
        }
    }

    public static void post(final Runnable runnable) {
        // Locking on the class lets only one worker thread be created and started.
        synchronized (Dispatcher.class) {
            if (thread == null) {
                thread = new WorkerThread();
                thread.start();
            }
        }

        if (thread.obtainHandler().getLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            thread.obtainHandler().post(runnable);
        }
    }
}
