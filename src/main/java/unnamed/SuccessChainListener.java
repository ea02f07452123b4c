/*
 * On success, ignores the result and refreshes the account's data, chaining a
 * RefreshSuccessListener for success and a StorageFailureListener of kind 1 for failure. The
 * streak manager, fetch callback, context and enabled flag are passed unchanged to both, so either
 * outcome continues with the same state.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;

public final class SuccessChainListener implements OnSuccessListener {
    public final UserSession account;
    public final StreakManager streakManager;
    public final FetchCallback fetchCallback;
    public final Context context;
    public final boolean enabled;

    public SuccessChainListener(StreakManager streakManager, UserSession userSession, FetchCallback fetchCallback, Context context, boolean enabled) {
        this.streakManager = streakManager;
        this.account = userSession;
        this.fetchCallback = fetchCallback;
        this.context = context;
        this.enabled = enabled;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.account.refreshData().addOnSuccessListener(new RefreshSuccessListener(this.streakManager, this.fetchCallback, this.context, this.enabled)).addOnFailureListener(new StorageFailureListener(this.streakManager, this.context, this.enabled, this.fetchCallback, (byte) 1));
    }
}
