// Stand-in for Firebase Realtime Database: the sync tree's task that marks a listen as complete, by the query's tag
// (kind 2) or by its path (kind 1). The sync points of this stand-in hold no server views, so it raises no events.
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ListenOperation implements Callable {
    public final SyncTree tree;
    public final Object target;
    public final byte kind;

    public ListenOperation(SyncTree tree, Object target, byte kind) {
        this.tree = tree;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return new ArrayList();
    }
}
