/*
 * Wraps one Executor into the objects other code runs work through: an ExecutorWrapper, a
 * SwitchingExecutor bound to this scope, and a context made by adding a dispatcher adapted from
 * that serial executor to the base context.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ExecutorScope {
    public final BaseContext baseContext;
    public final Executor executor;
    public final ExecutorWrapper scope;
    public final ThreadLocal handlerDispatch;
    public final SwitchingExecutor serialExecutor;
    public final BaseContext contextHolder;

    public ExecutorScope(BaseContext baseContext, Executor executor, TaskDispatcher taskDispatcher) {
        // A null executor throws NullPointerException before any field is set.
        executor.getClass();
        this.baseContext = baseContext;
        this.executor = executor;
        new Handler(Looper.getMainLooper());
        this.scope = new ExecutorWrapper(executor);
        this.handlerDispatch = new ThreadLocal();
        this.serialExecutor = new SwitchingExecutor(this, (byte) 1);
        TaskDispatcher asDispatcher = FutureExecutors.asDispatcher(this.serialExecutor);
        this.contextHolder = ScopeFactory.create(baseContext.context.plus(DispatcherProvider.create()).plus(asDispatcher));
    }
}
