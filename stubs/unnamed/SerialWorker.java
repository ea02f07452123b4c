// Stand-in for the crash reporter's serial worker (renamed): submitted tasks run one at a time, in order, on its own
// background thread.
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class SerialWorker {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public Future<?> submit(Runnable task) {
        return executor.submit(task);
    }
}
