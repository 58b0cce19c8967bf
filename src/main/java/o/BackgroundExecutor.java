package o;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs long blocking jobs, such as a socket read loop, on daemon threads off the caller's thread.
 */
public final class BackgroundExecutor {
    private static final ExecutorService POOL = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "BackgroundExecutor");
        thread.setDaemon(true);
        return thread;
    });

    private BackgroundExecutor() {
    }

    public static void execute(Runnable task) {
        POOL.execute(task);
    }
}
