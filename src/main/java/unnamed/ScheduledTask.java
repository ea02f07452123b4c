/*
 * Adapts a Runnable into the coroutine event loop's delayed-task type, passing the long to the
 * base constructor and delegating run.
 */
package unnamed;

public final class ScheduledTask extends kotlinx.coroutines.EventLoopImplBase.DelayedTask {

    public final Runnable runnable;
    public ScheduledTask(Runnable task, long id) {
        super(id);
        this.runnable = task;
    }

    @Override
    public void run() {
        runnable.run();
    }

    @Override
    public String toString() {
        return super.toString() + runnable;
    }
}
