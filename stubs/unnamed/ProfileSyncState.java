// Stand-in for a profile sync's state as its snapshot reader uses it: the context, the synced target and the
// notifier told of a change.
package unnamed;

import android.content.Context;

public class ProfileSyncState {
    public Context context;

    public Object syncTarget;

    public SyncNotifier notifier;
}
