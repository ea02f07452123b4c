// Stand-in for the Firestore local store's start steps, run in a transaction after a user change (DispatchTask3):
// kind 0 starts the index manager, kind 1 the mutation queue. This build's stand-ins keep no field indexes and hold
// the queue's batches in memory (MutationQueue.batches), so there is nothing to load from the file at start.
package unnamed;

public final class StartTask implements Runnable {
    public final LocalStore localStore;
    public final byte kind;

    public StartTask(LocalStore localStore, byte kind) {
        this.localStore = localStore;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            // The user's queue checks itself at start.
            ((MutationQueue) localStore.remoteKeys).validate();
        }
    }
}
