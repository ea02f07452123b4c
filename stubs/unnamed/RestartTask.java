// Stand-in for a renamed library class that RunnableTask2 uses: after a deferred step (kind 1), the channel's name
// resolution starts again.
package unnamed;

public class RestartTask implements Runnable {
    public final ConnectionScheduler scheduler;
    public final byte kind;

    public RestartTask(ConnectionScheduler scheduler, byte kind) {
        this.scheduler = scheduler;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (scheduler) {
            scheduler.restarts++;
        }
    }
}
