// Stand-in for Guava's SequentialExecutor: tasks run one after another on a delegate executor.
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class SequentialExecutor implements Executor {
    public static final Logger logger = Logger.getLogger(SequentialExecutor.class.getName());
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public final Executor delegate;
    // 1 idle, 4 running
    public int state = 1;
    public long runCount;

    public SequentialExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (queue) {
            queue.add(task);
        }
        delegate.execute(new DelayedSetupRunnable(this));
    }
}
