/*
 * Adapts a Callable to a one-shot RunnableScheduledFuture tied to an Android Handler. The
 * constructor wraps the handler and callable in a HandlerFutureResolver and keeps the
 * ScheduledTask2 built from it. The cancel, get and isDone calls all delegate to that task and its
 * result. Delay and ordering come from a fixed wall-clock trigger time, and run only completes
 * whatever completer is stored in listener.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class HandlerScheduledFuture implements RunnableScheduledFuture {
    public final ScheduledTask2 future;
    /**
     * Absolute epoch milliseconds, compared against System.currentTimeMillis, not a relative
     * delay.
     */
    public final long triggerTime;
    /**
     * Holds the completer that run resolves; it starts as null, so run does nothing until one is
     * stored.
     */
    public final AtomicReference listener;
    public final Callable callable;

    @Override
    public final boolean isPeriodic() {
        return false;
    }

    public HandlerScheduledFuture(Handler handler, long j, Callable callable) {
        this.listener = new AtomicReference(null);
        this.triggerTime = j;
        this.callable = callable;
        HandlerFutureResolver scheduledCall = new HandlerFutureResolver((byte) 25, this, handler, callable, false);
        this.future = ScheduledTask2.getFuture(scheduledCall);
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        // Example: a trigger 1500 ms ahead asked in SECONDS gives 1, since convert truncates; once
        // the trigger time has passed the delay turns negative.
        long currentTimeMillis = System.currentTimeMillis();
        return timeUnit.convert(this.triggerTime - currentTimeMillis, TimeUnit.MILLISECONDS);
    }

    @Override
    public final int compareTo(Object obj) {
        // The argument must be a Delayed or the cast throws ClassCastException; the smaller
        // remaining delay sorts first.
        Delayed delayed = (Delayed) obj;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        return Long.compare(getDelay(timeUnit), delayed.getDelay(timeUnit));
    }

    @Override
    public final void run() {
        // The listener is taken only once, so the callable runs at most one time
        FutureCompleter futureCompleter = (FutureCompleter) this.listener.getAndSet(null);
        if (futureCompleter != null) {
            try {
                futureCompleter.complete(this.callable.call());
            } catch (Exception e) {
                futureCompleter.completeExceptionally(e);
            }
        }
    }

    @Override
    public final boolean cancel(boolean z) {
        return this.future.cancel(z);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.future.result.get();
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.future.result.get(j, timeUnit);
    }

    @Override
    public final boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.future.result.isDone();
    }
}
