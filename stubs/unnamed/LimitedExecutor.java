// Stand-in for a concurrency-limited executor: a task runs on the underlying executor only while it holds one of the
// permits (DispatchTask3 kind 27 runs it, then gives the permit back and calls cleanup, which starts the next
// queued task).
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;

public final class LimitedExecutor implements Executor {
    public final Executor delegate;
    public final Semaphore semaphore;
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    public LimitedExecutor(Executor delegate, int permits) {
        this.delegate = delegate;
        this.semaphore = new Semaphore(permits);
    }

    @Override
    public void execute(Runnable task) {
        synchronized (queue) {
            queue.add(task);
        }
        cleanup();
    }

    public void cleanup() {
        while (true) {
            Runnable next;
            synchronized (queue) {
                if (queue.isEmpty() || !semaphore.tryAcquire()) {
                    return;
                }
                next = queue.poll();
            }
            delegate.execute(new DispatchTask3(this, next, (byte) 27));
        }
    }
}
