/*
 * Completion listener that chains a continuation. When fired, it calls the continuation with the
 * stored pending result. It then mirrors the task the continuation returns into a
 * TaskCompletionSource, so that source's task finishes with the returned task's outcome.
 */
package unnamed;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskContinuationListener implements OnCompleteListener {

    public final ReleasableTask continuationPendingResult;

    public final Continuation continuation;

    public final TaskCompletionSource continuationTaskSource;

    public final CancellationTokenSource cancellationSource;

    public TaskContinuationListener(ReleasableTask continuationPendingResult, com.google.android.gms.tasks.Continuation continuation, TaskCompletionSource continuationTaskSource, CancellationTokenSource cancellationSource) {
        this.continuationPendingResult = continuationPendingResult;
        this.continuation = continuation;
        this.continuationTaskSource = continuationTaskSource;
        this.cancellationSource = cancellationSource;
    }

    @Override
    public final void onComplete(Task task) {
        Task nextTask;
        try {
            // The completed task passed in is not used; the continuation always receives
            // continuationPendingResult.
            nextTask = (Task)continuation.then(continuationPendingResult);
        } catch (RuntimeExecutionException e) {
            // RuntimeExecutionException is unwrapped so the source fails with the original
            // Exception. A null cause, or one that is not an Exception, keeps the wrapper.
            if (e.getCause() instanceof Exception) {
                continuationTaskSource.setException((Exception)e.getCause());
            } else {
                continuationTaskSource.setException(e);
            }
            return;
        } catch (Exception e) {
            continuationTaskSource.setException(e);
            return;
        }

        // If the source task has already finished, the returned task is not chained.
        if (continuationTaskSource.getTask().isComplete()) {
            return;
        }

        if (nextTask != null) {
            // Success and failure reach continuationTaskSource through relay listeners, while
            // cancellation instead cancels cancellationSource.
            nextTask.addOnSuccessListener(new SuccessDispatcher(continuationTaskSource, (byte)11));
            nextTask.addOnFailureListener(new FailureRelay(continuationTaskSource, (byte)4));
            CancellationTokenSource cancellationTokenSource = cancellationSource;
            nextTask.addOnCanceledListener(() -> cancellationTokenSource.cancel());
        } else {
            // A null task from the continuation becomes a NullPointerException failure rather than
            // being thrown.
            continuationTaskSource.setException(new NullPointerException("Continuation returned null"));
        }
    }

}
