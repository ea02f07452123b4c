// Stand-in for androidx.concurrent's CallbackToFutureAdapter.SafeFuture: the future handed out for a
// completer; its value lives in the completer's resolvable future.
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ScheduledTask2 implements FutureResult {
    public final FutureCompleter completer;
    // The completer's future, read under three names.
    public final ResolvingFuture future;
    public final ResolvingFuture result;
    public final ResolvingFuture delegate;
    public boolean cancelled;

    public ScheduledTask2(FutureCompleter completer) {
        this.completer = completer;
        ResolvingFuture inner = completer.future != null ? (ResolvingFuture) completer.future : new ResolvingFuture();
        this.future = inner;
        this.result = inner;
        this.delegate = inner;
    }

    // CallbackToFutureAdapter.getFuture: a new future, handed to the resolver through its completer; a resolver
    // that throws fails the future.
    public static ScheduledTask2 getFuture(FutureResolver resolver) {
        FutureCompleter completer = new FutureCompleter();
        completer.future = new ResolvingFuture();
        ScheduledTask2 task = new ScheduledTask2(completer);
        completer.resolver = task;
        completer.tag = resolver.getClass();
        try {
            Object tag = resolver.attachCompleter(completer);
            if (tag != null) {
                completer.tag = tag;
            }
        } catch (Exception e) {
            task.fail(e);
        }
        return task;
    }

    public boolean fail(Throwable error) {
        return future.setException(error);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        cancelled = true;
        // This stub only cancels the future. The real SafeFuture also fires the completer's
        // cancellation listeners when the cancel succeeds.
        return future.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return future.isCancelled();
    }

    @Override
    public boolean isDone() {
        return future.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return future.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return future.get(timeout, unit);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        future.addListener(listener, executor);
    }
}
