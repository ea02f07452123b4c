// Stand-in for androidx.concurrent's ResolvableFuture: a future set once from outside, that runs its
// listeners when it completes.
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Backed by one CompletableFuture, so only the first set, setException or cancel takes effect;
 * each listener goes to its executor once it completes.
 */
public final class ResolvingFuture implements LessonResult {
    public final CompletableFuture<Object> value = new CompletableFuture<>();

    public boolean set(Object result) {
        return value.complete(result);
    }

    public boolean setException(Throwable error) {
        return value.completeExceptionally(error);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return value.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return value.isCancelled();
    }

    @Override
    public boolean isDone() {
        return value.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return value.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return value.get(timeout, unit);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        value.whenComplete((result, error) -> executor.execute(listener));
    }
}
