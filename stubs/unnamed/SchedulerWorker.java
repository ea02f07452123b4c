// Stand-in for the renamed scheduler of the reactive library.
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class SchedulerWorker {
    public abstract void shutdown();

    public abstract Disposable2 schedule(Runnable command, TimeUnit unit);

    public abstract void execute(WorkerTask runnable);
}
