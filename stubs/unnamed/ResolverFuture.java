// Stand-in for CameraX's FutureChain: a future over a delegate future. Made empty, its delegate is completed
// through its completer; made over a future, it follows that future.
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future that forwards every call to its delegate; the no-argument constructor wires a new
 * completer, its ResolvingFuture and a ScheduledTask2 as that delegate.
 */
public class ResolverFuture implements LessonResult {
    public final LessonResult delegate;
    public FutureCompleter completer;

    public ResolverFuture() {
        FutureCompleter newCompleter = new FutureCompleter();
        newCompleter.future = new ResolvingFuture();
        ScheduledTask2 task = new ScheduledTask2(newCompleter);
        newCompleter.resolver = task;
        newCompleter.tag = "FutureChain[" + this + "]";
        this.completer = newCompleter;
        this.delegate = task;
    }

    public ResolverFuture(LessonResult delegate) {
        this.delegate = delegate;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }
}
