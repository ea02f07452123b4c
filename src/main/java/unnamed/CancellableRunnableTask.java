/*
 * Runs a Runnable once as a Callable and lets any thread dispose it. The inherited atomic
 * reference holds either a Future to cancel or one of two sentinel tasks that mark the task
 * finished or disposed. dispose swaps in DISPOSED and cancels the Future it replaced, call records
 * the running thread and stores FINISHED once the runnable ends, and toString reads the same
 * state.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

/** A {@link Disposable} wrapping a {@link Runnable}. */
public final class CancellableRunnableTask extends AtomicReference<Future<?>> implements Callable<Object>, Disposable {

    /**
     * Sentinels compared by identity only; they wrap the same placeholder action and their own
     * results are never used.
     */
    public static final FutureTask<Void> FINISHED;
    public static final FutureTask<Void> DISPOSED;

    static {
        RunnableAction placeholder;
        FINISHED = new FutureTask<>(placeholder = RunnableActions.DEFAULT, null);
        DISPOSED = new FutureTask<>(placeholder, null);
    }

    public final Runnable runnable;

    public final boolean mayInterrupt;

    /**
     * Non-null only while call is executing; dispose compares it with the current thread.
     */
    public Thread runner;

    public CancellableRunnableTask(Runnable runnable) {
        this.runnable = runnable;
        this.mayInterrupt = true;
    }

    @Override
    public void dispose() {
        Future<?> f = get();
        // Once a sentinel is stored the task is settled, so a repeated dispose, or a dispose after
        // completion, does nothing.
        if (f != FINISHED && f != DISPOSED) {
            // The compare-and-set lets only one of several racing disposers cancel the Future; a
            // null reference is still replaced with DISPOSED though nothing is cancelled.
            if (compareAndSet(f, DISPOSED)) {
                if (f != null) {
                    // A task disposing itself from inside its own run cancels without interrupting
                    // its own thread.
                    if (runner == Thread.currentThread()) {
                        f.cancel(false);
                    } else {
                        f.cancel(mayInterrupt);
                    }
                }
            }
        }
    }

    @Override
    public Object call() {
        Future<?> f = FINISHED;
        runner = Thread.currentThread();
        try {
            try {
                runnable.run();
            } finally {
                // The finally block runs whether the runnable returns or throws, so both paths
                // store FINISHED and clear the runner.
                lazySet(f);
                runner = null;
            }
        } catch (Throwable ex) {
            // Report the failure before passing it on
            ErrorReporter.report(ex);
            // The Throwable is reported and then rethrown; on success call always returns null.
            throw ex;
        }
        return null;
    }

    @Override
    public String toString() {
        String statusString;
        Future<?> status = get();
        // Sentinels are checked first; otherwise a non-null runner means call is in progress.
        if (status == FINISHED) {
            statusString = "Finished";
        } else if (status == DISPOSED) {
            statusString = "Disposed";
        } else if (runner != null) {
            statusString = "Running on " + runner;
        } else {
            statusString = "Waiting";
        }
        return StringBuilders.concat(new StringBuilder(CancellableRunnableTask.class.getSimpleName()), "[", statusString, "]");
    }
}
