/*
 * Runs a subclass's execute() as a Runnable and sends any thrown Exception to an optional
 * TaskCompletionSource through trySetException, which leaves an already completed source
 * unchanged.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskRunnable2 implements Runnable
{

    public final TaskCompletionSource completionSource;


    public abstract void execute();

    @Override
    public final void run()
    {
        try { execute(); }
        catch (Exception e)
        {
            // Failures go to the completion source, if there is one
            if(completionSource != null) completionSource.trySetException(e);
        }
    }

    public TaskRunnable2(TaskCompletionSource completionSource)
    {
        this.completionSource = completionSource;
    }

    public TaskRunnable2()
    {
        // Without a source, exceptions from execute are swallowed; Errors still propagate.
        completionSource = null;
    }
}
