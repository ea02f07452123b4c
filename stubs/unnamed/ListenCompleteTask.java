// Stand-in for Firebase Realtime Database: the sync tree's task that marks a query's data as complete. The sync points of
// this stand-in hold no server views, so the task raises no events.
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ListenCompleteTask implements Callable {
    public final SyncTree tree;
    public final QuerySpec spec;
    public final UpdateData update;
    public final CompletionCallback callback;
    public final byte kind;

    public ListenCompleteTask(SyncTree tree, QuerySpec spec, UpdateData update, CompletionCallback callback, byte kind) {
        this.tree = tree;
        this.spec = spec;
        this.update = update;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return new ArrayList();
    }
}
