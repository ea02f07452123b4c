// Stand-in for the image loader's cleanup-thread failure runnable: rethrows on the handler's thread.
package unnamed;

public final class ErrorRunnable implements Runnable {
    public final Throwable error;
    public final byte kind;

    public ErrorRunnable(Throwable error, byte kind) {
        this.error = error;
        this.kind = kind;
    }

    @Override
    public final void run() {
        throw new RuntimeException("Cleanup thread died", this.error);
    }
}
