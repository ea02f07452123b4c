// Stand-in for the coroutine runtime's executor view of a dispatcher: each task is dispatched on it.
package unnamed;

import java.util.concurrent.Executor;

public final class DispatchingExecutor implements Executor {
    public final TaskDispatcher dispatcher;

    public DispatchingExecutor(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void execute(Runnable block) {
        dispatcher.dispatch(EmptyTaskContext.INSTANCE, block);
    }

    @Override
    public final String toString() {
        return dispatcher.toString();
    }
}
