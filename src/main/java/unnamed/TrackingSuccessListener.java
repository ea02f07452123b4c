package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Kind 2: the install referrer was written to the user's tracking document, so the user id is saved as the last
 * tracked one (TypedDispatcher.trackUserAttribution then skips this user).
 */
public final class TrackingSuccessListener implements OnSuccessListener {
    public final byte kind;
    public final String userId;
    public final Context context;

    public TrackingSuccessListener(byte kind, String userId, Context context) {
        this.kind = kind;
        this.userId = userId;
        this.context = context;
    }

    @Override
    public final void onSuccess(Object result) {
        SharedPreferences preferences = AppPreferences.getPreferences(context);
        if (preferences != null) {
            preferences.edit().putString("last_tracked_user_id", userId).apply();
        }
    }
}
