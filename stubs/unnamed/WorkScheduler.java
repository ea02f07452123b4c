// Stand-in for kotlinx coroutines' default scheduler (renamed): a shared pool of worker threads that blocking tasks
// run on.
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class WorkScheduler {
    public static final WorkScheduler INSTANCE = new WorkScheduler();
    public final Pool pool = new Pool();

    public static final class Pool {
        public final ExecutorService executor = Executors.newCachedThreadPool();

        // Runs the task on a worker; blocking marks a task that may block its thread.
        public void submit(Runnable task, boolean blocking) {
            executor.execute(task);
        }
    }
}
