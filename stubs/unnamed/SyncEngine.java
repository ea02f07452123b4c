// Stand-in for Firestore's sync engine as its callers use it: the event listener it tells of view changes, the
// current user, the waiters for pending writes, and the local and remote stores. Without a server no remote event
// ever arrives; locally changed documents are kept as the last changes for the views.
package unnamed;

import java.util.HashMap;

public class SyncEngine {
    public Object eventListener;
    public Object currentUser;
    public Object pendingWriteTasks = new HashMap();
    public Object localStore;
    public Object remoteStore;
    public Object lastChanges;

    public void processResult(Object changedDocuments, Object remoteEvent) {
        this.lastChanges = changedDocuments;
    }
}
