// Stand-in for the coroutine library's job that can't be cancelled (NonCancellable): always active, never completes,
// and has no children; JobCancellationException names it when it was made without a job.
package unnamed;

import java.util.Collections;
import java.util.concurrent.CancellationException;

/**
 * A job that is always active, like kotlinx's NonCancellable: cancel does nothing, it has no
 * children, its completion handles do nothing, and join and onJoin throw.
 */
public final class NoJob implements AsyncJob {
    public static final NoJob INSTANCE = new NoJob();

    private NoJob() {
    }

    @Override
    public ContextKey getKey() {
        return AppRatingHelper.KEY;
    }

    @Override
    public ChildAttachment attachChild(ChildTask child) {
        return new ChildAttachment();
    }

    @Override
    public void cancel(CancellationException cancellationException) {
    }

    @Override
    public CancellationException getCancellationException() {
        throw new IllegalStateException("This job is always active");
    }

    @Override
    public ElementIterable getChildren() {
        return Collections::emptyIterator;
    }

    @Override
    public JoinClause getOnJoin() {
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override
    public CompletionHandle invokeOnCompletion(Function function) {
        return () -> {
        };
    }

    @Override
    public CompletionHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Function function) {
        return () -> {
        };
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isCompleted() {
        return false;
    }

    @Override
    public Object join(Continuation2 continuation2) {
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override
    public boolean start() {
        return false;
    }

    @Override
    public String toString() {
        return "NonCancellable";
    }
}
