// Stand-in for a renamed Play services / Firebase internal (CancelHandle); only the members the code calls.
package unnamed;

public class CancelHandle {
    public boolean isDisposed() {
        return false;
    }
    public NoOpRunnable scheduler;

    public CancelHandle(NoOpRunnable scheduler) {
        this.scheduler = scheduler;
    }
}
