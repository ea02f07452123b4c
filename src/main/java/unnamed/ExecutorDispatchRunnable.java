/*
 * Runnable that, when run, submits the task and callback to the owner's executor, wrapped in a
 * GuardedRunnable whose mode is derived from this mode.
 */
package unnamed;

public final class ExecutorDispatchRunnable implements Runnable {
    public final Runnable task;
    public final MultiTypeHandler callback;

    public final ExecutorHolder owner;

    public final byte mode;

	public ExecutorDispatchRunnable(ExecutorHolder owner, Runnable task, MultiTypeHandler callback, byte mode) {
        this.mode = mode;
        this.owner = owner;
        this.task = task;
        this.callback = callback;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        // Mode 0 stays 0, mode 1 becomes 2, and every other value becomes 1, so for example mode 5
        // dispatches with mode 1.
        switch (this.mode) {
            case 0:
                this.owner.executor.execute(new GuardedRunnable(this.task, this.callback, (byte) 0));
                break;
            case 1:
                this.owner.executor.execute(new GuardedRunnable(this.task, this.callback, (byte) 2));
                break;
            default:
                this.owner.executor.execute(new GuardedRunnable(this.task, this.callback, (byte) 1));
                break;
        }
    }
}
