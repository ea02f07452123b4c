// Stand-in for gRPC's SynchronizationContext: tasks run one at a time, in order, on the thread that drains.
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ChannelScheduler implements Executor {
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor();
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private Thread draining;

    public interface ScheduledHandle {
        void cancel();
    }

    @Override
    public void execute(Runnable task) {
        synchronized (queue) {
            queue.add(task);
        }
        drain();
    }

    public void drain() {
        while (true) {
            Runnable next;
            synchronized (queue) {
                if (draining != null && draining != Thread.currentThread()) return;
                next = queue.poll();
                draining = next == null ? null : Thread.currentThread();
            }
            if (next == null) return;
            // A throwing task escapes drain here, unlike gRPC, which hands it to the context's
            // uncaught-exception handler and keeps draining.
            next.run();
        }
    }

    public ScheduledHandle schedule(Runnable task, long delay, TimeUnit unit, Executor executor) {
        ScheduledFuture<?> f = TIMER.schedule(() -> executor.execute(() -> execute(task)), delay, unit);
        return () -> f.cancel(false);
    }
}
