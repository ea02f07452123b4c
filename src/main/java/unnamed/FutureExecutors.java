/*
 * Adapts an Executor into a TaskDispatcher, reusing the dispatcher a DispatchingExecutor already
 * carries and otherwise wrapping the executor in a new ExecutorDispatcher.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class FutureExecutors {
    public static final TaskDispatcher asDispatcher(Executor executor) {
        DispatchingExecutor dispatchingExecutor;
        if (executor instanceof DispatchingExecutor) {
            dispatchingExecutor = (DispatchingExecutor) executor;
        } else {
            dispatchingExecutor = null;
        }
        // A DispatchingExecutor whose dispatcher is null still falls through to wrapping.
        if (dispatchingExecutor != null) {
            TaskDispatcher taskDispatcher = dispatchingExecutor.dispatcher;
            if (taskDispatcher != null) {
                return taskDispatcher;
            }
        }
        return new ExecutorDispatcher(executor);
    }
}
