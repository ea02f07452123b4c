// Stand-in for kotlinx-coroutines' dispatcher over an executor (ExecutorCoroutineDispatcherImpl): runs each task on
// the executor it wraps.
package unnamed;

import java.util.concurrent.Executor;

public class ExecutorWrapper implements Executor {
    public final Executor executor;

    public ExecutorWrapper(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
