// Stand-in for Firebase Realtime Database: the sync tree's task that applies a user's merge at a path (kind 1, a
// restored write). Like UserOverwriteTask, the sync points of this stand-in hold no server views, so it raises no
// events.
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class MergeWriteTask implements Callable {
    public final SyncTree tree;
    public final boolean persist;
    public final ChildKey path;
    public final CompoundWrite unresolvedMerge;
    public final long writeId;
    public final CompoundWrite merge;
    public final byte kind;

    public MergeWriteTask(SyncTree tree, boolean persist, ChildKey path, CompoundWrite unresolvedMerge, long writeId, CompoundWrite merge, byte kind) {
        this.tree = tree;
        this.persist = persist;
        this.path = path;
        this.unresolvedMerge = unresolvedMerge;
        this.writeId = writeId;
        this.merge = merge;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return new ArrayList();
    }
}
