// Stand-in for a Guava ListenableFuture over a Play services Task (the flags client's futures).
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ListenableResult implements ListenableFuture {
    public final TaskCompletionSource source = new TaskCompletionSource();
    public final Task task;

    public ListenableResult(Task task) {
        this.task = task;
    }

    public ListenableResult() {
        this.task = source.getTask();
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        task.addOnCompleteListener(executor, t -> listener.run());
    }
    /**
     * Cancelling does nothing in this stub: it always returns false and leaves the wrapped task
     * running, so isCancelled and isDone only follow the task.
     */
    @Override
    public boolean cancel(boolean mayInterrupt) {
        return false;
    }
    @Override
    public boolean isCancelled() {
        return task.isCanceled();
    }
    @Override
    public boolean isDone() {
        return task.isComplete();
    }
    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return Tasks.await(task);
    }
    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return Tasks.await(task, timeout, unit);
    }
}
