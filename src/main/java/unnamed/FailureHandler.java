/*
 * Reacts to a failed task by handing the exception's message to a callback, which runs on the
 * target's executor. The op chosen at construction decides whether two specific failure types go
 * to the target's task queue instead. With op 0, every failure reaches the callback. With any
 * other op, only the remaining failures do.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener whose behaviour is picked by op. target must hold a DispatchExecutor in primary
 * and a CallbackTarget in secondary.
 */
public final class FailureHandler implements OnFailureListener {
    public final byte op;
    public final TokenCompletionListener target;

    public FailureHandler(TokenCompletionListener target, byte op) {
        this.op = op;
        this.target = target;
    }

    @Override
    public final void onFailure(Exception exception) {
        switch (this.op) {
            case 0:
                // getMessage can return null, so the callback may receive a null error string.
                String error = exception.getMessage();
                DispatchExecutor executor = (DispatchExecutor) this.target.primary;
                CallbackTarget callback = (CallbackTarget) this.target.secondary;
                executor.execute(new CallbackRunnable(callback, error, (byte) 1));
                return;
            default:
                // In this branch only, these two exception types skip the error callback and call
                // enqueueTask with null. Every other exception falls through to the same dispatch
                // that op 0 uses.
                if ((exception instanceof ExpectedFailureException) || (exception instanceof SkippedFailureException)) {
                    this.target.enqueueTask(null);
                    return;
                }
                String errorMessage = exception.getMessage();
                DispatchExecutor dispatcher = (DispatchExecutor) this.target.primary;
                CallbackTarget receiver = (CallbackTarget) this.target.secondary;
                dispatcher.execute(new CallbackRunnable(receiver, errorMessage, (byte) 1));
                return;
        }
    }
}
