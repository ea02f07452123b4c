// Stand-in for a renamed Play services / Firebase internal (CancelHandle); only the members the code calls.
package unnamed;

public class CancelHandle implements Disposable2, Releasable {
    public volatile boolean disposed;

    public boolean isDisposed() {
        return disposed;
    }

    public void dispose() {
        disposed = true;
    }

    // Releasable is the other name of the disposable.
    @Override
    public void release() {
        dispose();
    }
    public NoOpRunnable scheduler;

    public CancelHandle(NoOpRunnable scheduler) {
        this.scheduler = scheduler;
    }
}
