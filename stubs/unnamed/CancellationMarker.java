// Stand-in for the value that a cancelled future of the futures library holds in place of a result:
// whether the run was interrupted, and the cancellation's cause.
package unnamed;

public final class CancellationMarker {
    public final boolean wasInterrupted;
    public final Throwable cause;

    public CancellationMarker(boolean wasInterrupted, Throwable cause) {
        this.wasInterrupted = wasInterrupted;
        this.cause = cause;
    }
}
