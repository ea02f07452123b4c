/*
 * Forwards each task to a delegate executor; when the delegate rejects it, the
 * RejectedExecutionException goes to the cancellable future's reject instead of the caller.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class RejectionHandlingExecutor implements Executor {
    public final Executor delegate;
    public final AbstractCancellableFuture rejectionHandler;

    public RejectionHandlingExecutor(Executor delegate, AbstractCancellableFuture rejectionHandler) {
        this.delegate = delegate;
        this.rejectionHandler = rejectionHandler;
    }

    @Override
    public final void execute(Runnable runnable) {
        try {
            this.delegate.execute(runnable);
        }
        catch(RejectedExecutionException rejectedExecutionException) {
            // Not rethrown, so execute returns normally after a rejection.
            this.rejectionHandler.reject(rejectedExecutionException);
        }
    }
}
