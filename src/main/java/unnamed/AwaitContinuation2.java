/*
 * A cancellable continuation bound to a job, reporting that job's own failure as its cancellation
 * cause when the job is finishing or failed, and the parent's cancellation exception otherwise.
 */
package unnamed;

public final class AwaitContinuation2 extends CancellableContinuationImpl {
    public final CoroutineJob job;

    public AwaitContinuation2(CoroutineContinuation continuation, CoroutineJob job) {
        super(1, continuation);
        this.job = job;
    }

    @Override
    public final Throwable getCancellationCause(CoroutineJob parent) {
        // A finishing state without a root cause falls through to the later checks.
        Object computed = this.job.getState();
        if (computed instanceof FinishingState) {
            Throwable throwable = ((FinishingState) computed).getRootCause();
            if (throwable != null) {
                return throwable;
            }
        }
        if (computed instanceof CompletedWithError) {
            return ((CompletedWithError) computed).cause;
        }
        return parent.getCancellationException();
    }

    @Override
    public final String getDisplayName() {
        return "AwaitContinuation";
    }
}
