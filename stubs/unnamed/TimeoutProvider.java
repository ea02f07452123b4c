// Stand-in for CameraX's base retry policy of the camera provider's start: every failed attempt is tried again; the
// timeout it carries is what the policy reports, and the timeout policy around it (CameraInitState) enforces it.
package unnamed;

public final class TimeoutProvider implements CameraInitTask {
    public final long timeoutMillis;

    public TimeoutProvider(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public long getDuration() {
        return timeoutMillis;
    }

    @Override
    public InitResult evaluateAttempt(InitContext attempt) {
        return InitResult.RETRY;
    }
}
