package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background work of the media cache on its own single thread. Kind 0, started by the
 * Application, brings the cache thread up early so the first screen's media loads don't wait
 * for it.
 */
public final class MediaCacheTask implements Runnable {
    public static ExecutorService executor;
    public final byte kind;

    public MediaCacheTask(byte kind) {
        this.kind = kind;
    }

    public static synchronized ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(r -> {
                Thread thread = new Thread(r, "media-cache");
                thread.setDaemon(true);
                return thread;
            });
        }
        return executor;
    }

    // Starts the task on the cache thread.
    public final void c() {
        getExecutor().execute(this);
    }

    @Override
    public final void run() {
        if (kind == 0) {
            Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
        }
    }
}
