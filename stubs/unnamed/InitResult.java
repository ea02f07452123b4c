// Stand-in for CameraX's retry decision: try the start again, give up with the failure, or end it as if it had
// succeeded.
package unnamed;

public final class InitResult {
    public static final InitResult RETRY = new InitResult(true, false);
    public static final InitResult NO_RETRY = new InitResult(false, false);
    public static final InitResult FINISH_WITHOUT_ERROR = new InitResult(false, true);

    public final boolean shouldRetry;
    public final boolean finishWithoutError;

    public InitResult(boolean shouldRetry, boolean finishWithoutError) {
        this.shouldRetry = shouldRetry;
        this.finishWithoutError = finishWithoutError;
    }
}
