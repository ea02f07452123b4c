// Stand-in for a renamed library class that MultiCallbackHolder uses.
package unnamed;

import android.view.View;

import android.content.Context;

public class ProfileSyncState {
    public Context context;

    public Object syncTarget;

    public View notifier;
}
