// Stand-in for Firebase Realtime Database: the sync tree's task that applies a complete server cache at a path. The sync points of
// this stand-in hold no server views, so the task raises no events.
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CompleteCacheTask implements Callable {
    public final byte kind;
    public final Entry cache;
    public final SyncTree tree;
    public final ChildKey path;

    public CompleteCacheTask(byte kind, Entry cache, SyncTree tree, ChildKey path) {
        this.kind = kind;
        this.cache = cache;
        this.tree = tree;
        this.path = path;
    }

    @Override
    public Object call() {
        return new ArrayList();
    }
}
