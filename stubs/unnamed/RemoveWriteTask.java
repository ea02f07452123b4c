// Stand-in for Firebase Realtime Database: the sync tree's task that removes (acknowledges or reverts) a user write. The sync points of
// this stand-in hold no server views, so the task raises no events.
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class RemoveWriteTask implements Callable {
    public final SyncTree tree;
    public final boolean persist;
    public final long writeId;
    public final boolean revert;
    public final Clock clock;

    public RemoveWriteTask(SyncTree tree, boolean persist, long writeId, boolean revert, Clock clock) {
        this.tree = tree;
        this.persist = persist;
        this.writeId = writeId;
        this.revert = revert;
        this.clock = clock;
    }

    @Override
    public Object call() {
        return new ArrayList();
    }
}
