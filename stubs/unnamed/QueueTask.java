// Stand-in for the sequential executor's worker (kind 22): runs one task, then lets its executor (owner) start the
// next queued one, even when the task throws.
package unnamed;

public class QueueTask implements Runnable {
    public final byte kind;
    public final StateHolder3 owner;
    public final Runnable task;

    public QueueTask(byte kind, StateHolder3 owner, Runnable task, boolean unused) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            owner.runNext();
        }
    }
}
