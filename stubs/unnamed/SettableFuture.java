// Stand-in for WorkManager's SettableFuture: completed once by set, setException, setFuture (it then follows the
// given future) or cancel; get waits for it.
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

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

    private synchronized boolean complete(Object result) {
        if (value != null || future != null) return false;
        value = result;
        notifyAll();
        return true;
    }

    public boolean set(Object result) {
        return complete(result == null ? Void.TYPE : result);
    }

    public boolean setException(Throwable throwable) {
        return complete(new Failure(throwable));
    }

    public synchronized boolean setFuture(Object other) {
        if (value != null || future != null) return false;
        future = other;
        notifyAll();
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
        if (future instanceof Future) return ((Future) future).get();
        if (future != null) return future;
        if (value == CANCELLED) throw new CancellationException();
        if (value instanceof Failure) throw new ExecutionException(((Failure) value).cause);
        return value == Void.TYPE ? null : value;
    }
}
