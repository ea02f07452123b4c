// Stand-in for the futures library's AbstractFuture: a future that a subclass completes with set() or
// setException(), with listeners run on their executors once it is done.
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class ConcurrentState<V> implements Future<V> {
    public static final boolean generateCancellationCauses = Boolean.getBoolean("guava.concurrent.generate_cancellation_cause");
    private static final Object NULL = new Object();

    public volatile Waiter2 head;
    public volatile Object value;
    public volatile Next next;

    private static final class Failure {
        final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    private static final class Cancelled {
        final boolean interrupt;

        Cancelled(boolean interrupt) {
            this.interrupt = interrupt;
        }
    }

    public boolean set(Object result) {
        return complete(result == null ? NULL : result);
    }

    /**
     * A null throwable is stored here as a failure with no cause, while Guava's setException
     * rejects null with a NullPointerException.
     */
    public boolean setException(Throwable throwable) {
        return complete(new Failure(throwable));
    }

    // The renamed forms of set and setException that some callers use.
    public final boolean x(Object result) {
        return set(result);
    }

    public final boolean y(Throwable throwable) {
        return setException(throwable);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // This stub calls no interruptTask or afterDone hook, and its cancellation carries no
        // cause even when generateCancellationCauses is set, unlike Guava's AbstractFuture.
        return complete(new Cancelled(mayInterruptIfRunning));
    }

    private boolean complete(Object outcome) {
        Next listeners;
        synchronized (this) {
            if (value != null) {
                return false;
            }
            value = outcome;
            listeners = next;
            next = null;
            head = null;
            notifyAll();
        }
        // Listeners were pushed on a stack; run them in the order they were added.
        Next reversed = null;
        while (listeners != null) {
            Next n = listeners.next;
            listeners.next = reversed;
            reversed = listeners;
            listeners = n;
        }
        for (Next l = reversed; l != null; l = l.next) {
            try {
                // A listener whose executor throws is dropped here without a trace, while Guava
                // logs the RuntimeException at SEVERE and goes on.
                l.executor.execute(l.task);
            } catch (RuntimeException ignored) {
                // A rejecting executor loses only its own listener.
            }
        }
        return true;
    }

    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (value == null) {
                Next node = new Next(listener, executor);
                node.next = next;
                next = node;
                return;
            }
        }
        // On a done future an executor's RuntimeException leaves addListener here, while Guava
        // catches and logs it; Guava also rejects a null listener or executor.
        executor.execute(listener);
    }

    @Override
    public boolean isCancelled() {
        return value instanceof Cancelled;
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            while (value == null) {
                wait();
            }
        }
        return getDoneValue(value);
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (value == null) {
                long left = end - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException("Waited " + timeout + " " + unit + " for " + this);
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return getDoneValue(value);
    }

    @SuppressWarnings("unchecked")
    private V getDoneValue(Object obj) throws ExecutionException {
        if (obj instanceof Cancelled) {
            throw new CancellationException("Task was cancelled.");
        }
        if (obj instanceof Failure) {
            throw new ExecutionException(((Failure) obj).exception);
        }
        return obj == NULL ? null : (V) obj;
    }

    /** Returns the result of a future that is done, waiting without being interrupted. */
    public static Object getResult(Future future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
