// Stand-in for the futures library's immediately failed future: done from the start, its get throws the failure.
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class FailedResult implements LessonResult {
    public final Throwable failure;

    public FailedResult(Throwable failure) {
        this.failure = failure;
    }

    public Throwable getFailure() {
        return failure;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // An exception thrown by the executor reaches the caller in this stub, while the library's
        // immediate future catches and logs it.
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object get() throws ExecutionException {
        throw new ExecutionException(failure);
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws ExecutionException {
        throw new ExecutionException(failure);
    }
}
