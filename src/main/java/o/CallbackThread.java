/*
 * Runs posted Runnables on this thread's own looper. post gets a Handler from ensureHandler, which
 * creates it once under the instance lock from getLooper() and reuses it afterwards. The thread
 * must be started before the first post, because the Handler is built from its looper. The static
 * counter and seed are rewritten on every call, and their parity decides whether each method
 * returns normally.
 */
package o;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A handler thread that runs posted callbacks
 */
public final class CallbackThread extends HandlerThread {
    private static int seed = 1;
    private static int counter;
    private Handler handler = null;

    public CallbackThread(String name) {
        super(name);
    }

    /**
     * Posts a runnable to the handler of this thread
     *
     * @param r The runnable to run
     */
    public final void post(Runnable r) {
        int i = counter;
        seed = ((i & 95) + (i | 95)) % 128;
        ensureHandler().post(r);
        int i2 = seed;
        int i3 = (i2 ^ 1 | i2 & 1) << 1;
        int i4 = -(i2 & ~1 | ~i2 & 1);
        // i5 equals seed + 1. From counter 0, ensureHandler leaves seed at 47, so i5 is 48 and
        // counter becomes 48. The result stays even, so post returns normally.
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        counter = i5 % 128;
        if (i5 % 2 == 0) {
            return;
        }
        throw null;
    }

    // Creates the handler on first use
    private Handler ensureHandler() {
        try {
            synchronized (this) {
                int i = counter;
                int i1 = (i & 48) + (i | 48) - 1;
                seed = i1 % 128;
                if (i1 % 2 != 0) {
                    // The Handler is made only on the first call; later calls reach this check
                    // inside the same synchronized block and reuse it.
                    if (this.handler == null) {
                        this.handler = new Handler(getLooper());
                        int i2 = seed;
                        counter = (((i2 ^ 113 | i2 & 113) << 1) - (i2 & ~113 | ~i2 & 113)) % 128;
                    }
                    Handler current = this.handler;
                    int i2 = -2 - ~(seed + 6);
                    counter = i2 % 128;
                    Throwable failure;
                    try {
                        if (i2 % 2 == 0) {
                            return current;
                        }
                        try {
                            throw new NullPointerException();
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    } catch (Throwable thrown) {
                        throw new IllegalMonitorStateException();
                    }
                    throw failure;
                }
                try {
                    throw new NullPointerException();
                } catch (Throwable e) {
                    throw e;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked Throwable can leave the method without
        // a throws clause.
        throw (T) thrown;
    }
}
