// Stand-in for the renamed library class ForegroundUpdater, with the members that its callers use.
package unnamed;

public class ForegroundUpdater {
    /** A worker that gives no foreground info fails an expedited request, as WorkManager's does. */
    public SettableFuture getForegroundInfoAsync() {
        SettableFuture future = new SettableFuture();
        future.setException(new IllegalStateException("Expedited WorkRequests require a ListenableWorker to provide an implementation for getForegroundInfoAsync()"));
        return future;
    }
}
