// Stand-in for WorkManager's SettableFuture: completed once by set, setException, setFuture (it then follows the
// given future) or cancel; get waits for it.
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future completed once by set, setException, cancel or setFuture; notifyAll wakes waiting
 * callers, and queued listeners run after the first completion.
 */
public class SettableFuture implements Future<Object> {
    private static final class Failure {
        final Throwable cause;

        Failure(Throwable cause) {
            this.cause = cause;
        }
    }

    private static final Object CANCELLED = new Object();

    // the result, a Failure, or CANCELLED; null while pending
    public volatile Object value;
    // the future that this one follows after setFuture
    public volatile Object future;

    // listeners with their executors, run once the future is done
    private final ArrayList<Object[]> listeners = new ArrayList<>();

    private boolean complete(Object result) {
        synchronized (this) {
            if (value != null || future != null) return false;
            value = result;
            notifyAll();
        }
        runListeners();
        return true;
    }

    private void runListeners() {
        ArrayList<Object[]> pending;
        synchronized (this) {
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Object[] entry : pending) {
            ((Executor) entry[1]).execute((Runnable) entry[0]);
        }
    }

    // Runs the listener on the executor once this future is done (at once when it is).
    public void addListener(Runnable listener, Executor executor) {
        Object followed;
        synchronized (this) {
            followed = future;
            if (value == null && followed == null) {
                listeners.add(new Object[]{listener, executor});
                return;
            }
        }
        // Unlike the library, which waits for the followed future to finish, a followed plain
        // Future makes the listener run at once, here and in setFuture.
        if (followed instanceof ChainableFuture) {
            ((ChainableFuture) followed).addListener(listener, executor);
        } else {
            executor.execute(listener);
        }
    }

    public boolean set(Object result) {
        return complete(result == null ? Void.TYPE : result);
    }

    public boolean setException(Throwable throwable) {
        return complete(new Failure(throwable));
    }

    public boolean setFuture(Object other) {
        synchronized (this) {
            if (value != null || future != null) return false;
            future = other;
            notifyAll();
        }
        ArrayList<Object[]> pending;
        synchronized (this) {
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Object[] entry : pending) {
            if (other instanceof ChainableFuture) {
                ((ChainableFuture) other).addListener((Runnable) entry[0], (Executor) entry[1]);
            } else {
                ((Executor) entry[1]).execute((Runnable) entry[0]);
            }
        }
        return true;
    }

    @Override
    public boolean cancel(boolean mayInterrupt) {
        if (future instanceof Future) return ((Future) future).cancel(mayInterrupt);
        return complete(CANCELLED);
    }

    @Override
    public boolean isCancelled() {
        return value == CANCELLED || (future instanceof Future && ((Future) future).isCancelled());
    }

    @Override
    public boolean isDone() {
        return value != null || (future instanceof Future && ((Future) future).isDone());
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (value == null && future == null) wait();
        return result();
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (value == null && future == null) {
            long left = end - System.nanoTime();
            if (left <= 0) throw new TimeoutException();
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return result();
    }

    private Object result() throws InterruptedException, ExecutionException {
        // Once a followed Future is set, its untimed get is used, so get(timeout) no longer times
        // out, unlike the library's.
        if (future instanceof Future) return ((Future) future).get();
        if (future != null) return future;
        if (value == CANCELLED) throw new CancellationException();
        if (value instanceof Failure) throw new ExecutionException(((Failure) value).cause);
        return value == Void.TYPE ? null : value;
    }
}
