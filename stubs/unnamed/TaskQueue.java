// Stand-in for the cloud database's background queue (Firestore BackgroundQueue) under its shrunk name: runs tasks
// on a thread pool, and awaitAll waits until every task given to it has finished.
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

public class TaskQueue {
    public final ExecutorService executor = Executors.newCachedThreadPool();
    public final Object lock = new Object();
    public final ArrayDeque<Runnable> pending = new ArrayDeque<>();
    public final Semaphore finished = new Semaphore(0);
    public int scheduledCountUpdater;

    public void execute(Runnable task) {
        synchronized (lock) {
            scheduledCountUpdater++;
        }
        executor.execute(() -> {
            try {
                task.run();
            } finally {
                finished.release();
            }
        });
    }

    public Runnable poll() {
        synchronized (lock) {
            return pending.poll();
        }
    }

    public void awaitAll() {
        int count;
        synchronized (lock) {
            count = scheduledCountUpdater;
            scheduledCountUpdater = 0;
        }
        finished.acquireUninterruptibly(count);
    }

    // As an event loop's queue of waiting tasks: whether one waits, and the next one.
    public boolean isEmpty() {
        synchronized (lock) {
            return pending.isEmpty();
        }
    }

    public Runnable removeFirst() {
        synchronized (lock) {
            return pending.removeFirst();
        }
    }

    // The requests waiting for their answer, which CancelAction takes a request out of.
    public final PendingRequestQueue requestQueue = new PendingRequestQueue();
}
