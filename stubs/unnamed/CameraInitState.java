// Stand-in for CameraX's timeout retry policy of the camera provider's start: once the start has taken its
// timeout, no attempt is tried again; before that the policy it wraps decides.
package unnamed;

public class CameraInitState implements CameraInitTask {
    public final long timeoutMillis;
    public final CameraInitTask delegate;

    public CameraInitState(long timeoutMillis, CameraInitTask delegate) {
        this.timeoutMillis = timeoutMillis;
        this.delegate = delegate;
    }

    @Override
    public long getDuration() {
        return timeoutMillis;
    }

    @Override
    public InitResult evaluateAttempt(InitContext attempt) {
        if (timeoutMillis > 0 && attempt.elapsedMillis >= timeoutMillis) {
            return InitResult.NO_RETRY;
        }
        return delegate.evaluateAttempt(attempt);
    }
}
