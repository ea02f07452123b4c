// Stand-in for Firebase Realtime Database: the sync tree's task that applies a user's overwrite at a path. The sync points of
// this stand-in hold no server views, so the task raises no events.
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class UserOverwriteTask implements Callable {
    public final SyncTree tree;
    public final boolean visible;
    public final ChildKey path;
    public final Entry newData;
    public final long writeId;
    public final Entry newDataUnresolved;
    public final byte kind;

    public UserOverwriteTask(SyncTree tree, boolean visible, ChildKey path, Entry newData, long writeId, Entry newDataUnresolved, byte kind) {
        this.tree = tree;
        this.visible = visible;
        this.path = path;
        this.newData = newData;
        this.writeId = writeId;
        this.newDataUnresolved = newDataUnresolved;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return new ArrayList();
    }
}
