/*
 * Completion node whose onCancelled resumes continuation with its job's current state; a
 * ThrowableResult is passed unchanged, and any other state first goes through
 * JobStateUtils.unboxState.
 */
package unnamed;

public final class CancellableResume extends CompletionNode {
    public final JobImpl job;
    public final ResumableContinuation continuation;

    public CancellableResume(JobImpl job, ResumableContinuation continuation) {
        this.job = job;
        this.continuation = continuation;
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }

    @Override
    public final void onCancelled(Throwable cause) {
        Object state = job.getState();
        if (!(state instanceof ThrowableResult)) {
            state = JobStateUtils.unboxState(state);
        }
        continuation.resumeFrom(job, state);
    }
}
