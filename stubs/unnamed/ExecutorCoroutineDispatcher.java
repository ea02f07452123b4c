// Stand-in for the coroutine runtime's dispatcher backed by an executor, which close() shuts down.
package unnamed;

import java.io.Closeable;
import java.util.concurrent.Executor;

public abstract class ExecutorCoroutineDispatcher extends TaskDispatcher implements Closeable {
    public abstract Executor getExecutor();

    @Override
    public abstract void close();
}
