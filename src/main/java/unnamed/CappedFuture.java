/*
 * Runs a Callable as a FutureTask that can also be failed from outside, records completion in a
 * lock-guarded flag that done sets, and caps very long get timeouts.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class CappedFuture extends FutureTask implements TaskFuture {
    public final CompletionFlag completion = new CompletionFlag();

    public CappedFuture(Callable callable) {
        super(callable);
    }

    @Override
    public final boolean completeExceptionally(Throwable error) {
        // Once the task has finished, been cancelled or failed, the call reports false and leaves
        // the outcome alone.
        if (isDone()) {
            return false;
        }
        setException(error);
        return true;
    }

    @Override
    public final void done() {
        CompletionFlag flag = this.completion;
        Object lock = flag.lock;
        synchronized (lock) {
            // The flag only moves from false to true; a second done call leaves it set.
            if (!flag.completed) {
                flag.completed = true;
            }
        }
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long nanos = unit.toNanos(timeout);
        long maxNanos = 2147483647999999999L;
        // Overly long timeouts are capped and passed on in nanoseconds.
        if (nanos > maxNanos) {
            TimeUnit nanosUnit = TimeUnit.NANOSECONDS;
            return super.get(Math.min(nanos, maxNanos), nanosUnit);
        }
        return super.get(timeout, unit);
    }
}
