package unnamed;

// Run on the UI thread when the shared-list import cannot start (kind 1: the host screen is not active):
// the import is marked as not running, so the saved list id is tried again on the next sync.
public final class SyncResetRunnable implements Runnable {
    public final FavoritesSyncTask task;
    public final byte kind;

    public SyncResetRunnable(FavoritesSyncTask task, byte kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        task.syncStarted = false;
    }
}
