// Stand-in for the renamed completion handler node of the coroutine job.
package unnamed;

public abstract class CompletionHandlerNode {
    // Whether the handler runs when the job starts cancelling rather than when it completes.
    public boolean isOnCancelling() {
        return false;
    }

    public boolean isCancelled() {
        return false;
    }

    // Subclasses handle completion under one of the two names; each forwards to the other.
    public void invoke(Throwable cause) {
        handle(cause);
    }

    public void handle(Throwable throwable) {
        invoke(throwable);
    }
}
