// Stand-in for a task waiting in a serial queue (the sequential executor's or the event loop's): the work and the
// executor it is to run on.
package unnamed;

import java.util.concurrent.Executor;

public class QueuedTask implements Runnable {
    public final Runnable runnable;
    public final Executor executor;

    public QueuedTask(Runnable runnable, Executor executor) {
        this.runnable = runnable;
        this.executor = executor;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
