// Stand-in for gRPC's queued listener callback of an attempt (renamed): runs once on the callback executor.
package unnamed;

public final class PendingRunnable implements Runnable {
    public final Runnable task;

    public PendingRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
