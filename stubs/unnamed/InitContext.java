// Stand-in for CameraX's execution state of the camera provider's start: the attempts made, the time spent so far
// and why the last attempt failed.
package unnamed;

public final class InitContext {
    public final int attempts;
    public final long elapsedMillis;
    public final Throwable cause;

    public InitContext(int attempts, long elapsedMillis, Throwable cause) {
        this.attempts = attempts;
        this.elapsedMillis = elapsedMillis;
        this.cause = cause;
    }
}
