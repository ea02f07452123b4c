/*
 * Pairs a result future with the scheduled task that drives it. Completion, results, listeners and
 * cancel state come from delegateFuture, while delay and ordering come from scheduledDelegate.
 * cancel goes through cancelDelegateFuture first and cancels the scheduled task only when that
 * call reports success.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ForwardingScheduledFuture extends ToStringDelegate implements ScheduledFuture, LessonResult, Future {

    public final LessonResult delegateFuture;
    public final ScheduledFuture scheduledDelegate;

    public ForwardingScheduledFuture(LessonResult delegateFuture, ScheduledFuture scheduledDelegate) {
        this.delegateFuture = delegateFuture;
        this.scheduledDelegate = scheduledDelegate;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // A false result here, for example from a result future that is already done, leaves the
        // scheduled task untouched.
        boolean cancelled = cancelDelegateFuture(mayInterruptIfRunning);
        if (cancelled) {
            scheduledDelegate.cancel(mayInterruptIfRunning);
        }
        return cancelled;
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        return scheduledDelegate.getDelay(unit);
    }

    @Override
    public final int compareTo(Object other) {
        // Ordering compares delays, so other must be a Delayed or the cast throws.
        return scheduledDelegate.compareTo((Delayed) other);
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        delegateFuture.addListener(listener, executor);
    }

    @Override
    public final boolean isCancelled() {
        return delegateFuture.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return delegateFuture.isDone();
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return delegateFuture.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegateFuture.get(timeout, unit);
    }

    @Override
    public final Object describe() {
        // Hands back the result future, not the scheduled task.
        return delegateFuture;
    }

    /**
     * Cancels only the result future, and cancel builds on it.
     */
    public final boolean cancelDelegateFuture(boolean mayInterruptIfRunning) {
        return delegateFuture.cancel(mayInterruptIfRunning);
    }
}
