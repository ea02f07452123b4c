// Stand-in for gRPC's SynchronizationContext (the shrunk name is shared with a crash-report task): tasks given to
// execute run one at a time, in order, on the thread that drains the queue.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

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

    // As the crash reporter's worker (the shrunk name is shared): the task runs in order with the others; the
    // returned task completes once it has run.
    public Task<Void> submit(Runnable task) {
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        execute(() -> {
            try {
                task.run();
                done.setResult(null);
            } catch (RuntimeException e) {
                done.setException(e);
            }
        });
        return done.getTask();
    }

    public void throwIfNotInThisContext() {
        if (Thread.currentThread() != drainingThread.get()) throw new IllegalStateException("Not called from the SynchronizationContext");
    }
}
