/*
 * Runnable whose type byte picks the action: 0 starts the wrapped SourceProvider2, and any other
 * value cancels its future.
 */
package unnamed;

public final class DelayedTask2 implements Runnable {

    public final SourceProvider2 task;
    public final byte type;

    public DelayedTask2(SourceProvider2 task, byte type) {
        this.type = type;
        this.task = task;
    }
    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                this.task.begin();
                return;
            }
            default: {
                // With true, Future.cancel also interrupts the thread if the task is already
                // running.
                this.task.future.cancel(true);
                return;
            }
        }
    }
}
