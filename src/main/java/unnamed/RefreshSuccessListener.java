package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Once the account data is refreshed, the streak migration check runs with the refreshed data, as
 * it does after a failed refresh.
 */
public final class RefreshSuccessListener implements OnSuccessListener {
    public final StreakManager owner;
    public final FetchCallback callback;
    public final Context context;
    public final boolean retry;

    public RefreshSuccessListener(StreakManager owner, FetchCallback callback, Context context, boolean retry) {
        this.owner = owner;
        this.callback = callback;
        this.context = context;
        this.retry = retry;
    }

    @Override
    public final void onSuccess(Object result) {
        owner.checkMigrationStreak(context, retry, callback);
    }
}
