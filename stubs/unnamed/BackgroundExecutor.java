// Stand-in for a library's shared background executor (a Kotlin object): INSTANCE runs each task on a pool thread.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutor implements Executor {
    public static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

    private final ExecutorService pool = Executors.newCachedThreadPool(new NamedThreadFactory("background", (byte) 1));

    private BackgroundExecutor() {
    }

    @Override
    public void execute(Runnable task) {
        pool.execute(task);
    }
}
