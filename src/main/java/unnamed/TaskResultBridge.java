/*
 * Feeds a TaskCompletionSource from two callbacks: accept sets the value as the task result, and
 * apply sets the error as the task's exception.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultBridge implements ValueConsumer, ValueFunction {
    public final TaskCompletionSource taskSource;


    public TaskResultBridge(final TaskCompletionSource source) {
        taskSource = source;
    }

    @Override
    public final void accept(Object obj) {
        final TaskCompletionSource taskSource = this.taskSource;
        taskSource.setResult(obj);
    }

    @Override
    public final Object apply(Object error) {
        // Exceptions are passed on as they are, and other Throwables are wrapped in a
        // RuntimeException because setException takes only Exception; UnitResult.INSTANCE is
        // returned either way.
        Throwable t = (Throwable) error;
        boolean isException = error instanceof Exception;
        final TaskCompletionSource taskSource = this.taskSource;
        if (isException) {
            taskSource.setException((Exception) error);
        } else {
            taskSource.setException(new RuntimeException(t));
        }
        return UnitResult.INSTANCE;
    }
}
