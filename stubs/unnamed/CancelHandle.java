// Stand-in for a renamed Play services / Firebase internal (CancelHandle); only the members the code calls.
package unnamed;

public class CancelHandle implements Disposable2 {
    public volatile boolean disposed;

    public boolean isDisposed() {
        return disposed;
    }

    public void dispose() {
        disposed = true;
    }
    public NoOpRunnable scheduler;

    public CancelHandle(NoOpRunnable scheduler) {
        this.scheduler = scheduler;
    }
}
