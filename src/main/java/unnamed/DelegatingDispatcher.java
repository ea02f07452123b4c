/*
 * Wraps a TaskDispatcher under a fixed display name, passing dispatch and isDispatchNeeded
 * straight to it. Delayed work goes to the wrapped dispatcher when it also implements
 * DelayedDispatcher, and to DefaultDelay.INSTANCE otherwise. The constructor makes that choice
 * once.
 */
package unnamed;

public final class DelegatingDispatcher extends TaskDispatcher implements DelayedDispatcher {
    public final TaskDispatcher dispatcher;
    public final DelayedDispatcher scheduler;
    public final String name;

    @Override
    public final void dispatch(TaskContext dispatchContext, Runnable runnable) {
        this.dispatcher.dispatch(dispatchContext, runnable);
    }

    @Override
    public final boolean isDispatchNeeded(TaskContext dispatchContext) {
        return this.dispatcher.isDispatchNeeded(dispatchContext);
    }

    @Override
    public final String toString() {
        // Returns the name given at construction, not the wrapped dispatcher's own text.
        return this.name;
    }

    public DelegatingDispatcher(TaskDispatcher taskDispatcher, String str) {
        DelayedDispatcher delayedDispatcher;
        // The scheduler is never null: a dispatcher without delay support falls back to the shared
        // default.
        if (taskDispatcher instanceof DelayedDispatcher) {
            delayedDispatcher = (DelayedDispatcher) taskDispatcher;
        } else {
            delayedDispatcher = null;
        }
        if (delayedDispatcher == null) {
            delayedDispatcher = DefaultDelay.INSTANCE;
        }
        this.scheduler = delayedDispatcher;
        this.dispatcher = taskDispatcher;
        this.name = str;
    }

    @Override
    public final DelayHandle scheduleOnDelay(long j, Runnable runnable, TaskContext dispatchContext) {
        return this.scheduler.scheduleOnDelay(j, runnable, dispatchContext);
    }

    @Override
    public final void scheduleResume(long j, PendingContinuation pendingContinuation) {
        this.scheduler.scheduleResume(j, pendingContinuation);
    }
}
