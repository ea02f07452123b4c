/*
 * Coroutine job tied to a completion continuation. It resumes that continuation either through its
 * interceptor or directly, and exposes it as the caller frame.
 */
package unnamed;

public class ResumableFrame extends CoroutineJob implements CallerFrame {
	public final Continuation2 completion;

	public ResumableFrame(Continuation2 uCont, TaskContext coroutineContext) {
		super(coroutineContext, true);
		this.completion = uCont;
	}

	@Override
	public final boolean isScopedJob() {
		return true;
	}

	public void onCancelled() {
	}

	@Override
	public void resumeIntercepted(Object obj) {
		// Wraps obj as a result and resumes the intercepted continuation through
		// resumeCancellable.
		Sentinels.resumeCancellable(Intercepts.intercept(this.completion), ResultStates.toResult(obj));
	}

	@Override
	public void resumeDirect(Object obj) {
		this.completion.resumeWith(ResultStates.toResult(obj));
	}

	@Override
	public final CallerFrame getCallerFrame() {
		Continuation2 uCont = this.completion;
		// Returns null when the completion is not a CallerFrame, which ends the frame chain there.
		if (uCont instanceof CallerFrame) {
			return (CallerFrame) uCont;
		}
		return null;
	}
}
