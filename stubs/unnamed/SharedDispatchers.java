// Stand-in for the coroutine library's shared dispatchers: DEFAULT runs blocks on a pool of worker threads, one per
// processor (at least two).
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SharedDispatchers {
    public static final TaskDispatcher DEFAULT = new TaskDispatcher() {
        private final ExecutorService pool =
                Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));

        @Override
        public void dispatch(TaskContext context, Runnable block) {
            pool.execute(block);
        }

        @Override
        public String toString() {
            return "Dispatchers.Default";
        }
    };
}
