// Stand-in for gRPC's SynchronizationContext (the shrunk name is shared with a crash-report task): tasks given to
// execute run one at a time, in order, on the thread that drains the queue.
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public class CrashTaskHolder implements Executor {
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    private final AtomicReference<Thread> drainingThread = new AtomicReference<>();

    @Override
    public void execute(Runnable task) {
        queue.add(task);
        drain();
    }

    private void drain() {
        do {
            if (!drainingThread.compareAndSet(null, Thread.currentThread())) return;
            try {
                Runnable next;
                while ((next = queue.poll()) != null) {
                    try {
                        next.run();
                    } catch (Throwable t) {
                        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
                        if (handler != null) handler.uncaughtException(Thread.currentThread(), t);
                    }
                }
            } finally {
                drainingThread.set(null);
            }
        } while (!queue.isEmpty());
    }

    public void throwIfNotInThisContext() {
        if (Thread.currentThread() != drainingThread.get()) throw new IllegalStateException("Not called from the SynchronizationContext");
    }
}
