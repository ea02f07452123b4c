/*
 * Base runnable for work that reports failure through a Play services task. run calls execute, and
 * when an Exception escapes it passes that exception to trySetException on the completion source.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskRunnable8 implements Runnable {
    public final TaskCompletionSource completion;

    public TaskRunnable8(TaskCompletionSource completion) {
        this.completion = completion;
    }

    /**
     * Without a completion source, exceptions thrown by execute are dropped silently.
     */
    public TaskRunnable8() {
        this.completion = null;
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            this.execute();
        }
        catch(Exception e) {
            TaskCompletionSource completion = this.completion;
            if(completion != null) {
                completion.trySetException(e);
            }
        }
    }
}
