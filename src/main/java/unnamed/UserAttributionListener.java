package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerStateListener;

/**
 * Hears the install referrer connection that TypedDispatcher.trackUserAttribution opened for a
 * signed-in user: once it is set up, the referrer details are tracked for that user
 * (TypedDispatcher.trackInstallReferrer) and the connection is closed.
 */
public final class UserAttributionListener implements InstallReferrerStateListener {
    public final TypedDispatcher owner;
    public final ReferrerClient client;
    public final Context context;
    public final String userUid;

    public UserAttributionListener(TypedDispatcher owner, ReferrerClient client, Context context, String userUid) {
        this.owner = owner;
        this.client = client;
        this.context = context;
        this.userUid = userUid;
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        if (responseCode == 0) {
            try {
                TypedDispatcher.trackInstallReferrer(this.context, this.userUid, this.client.getReferrerDetails());
            } catch (RemoteException ignored) {
                // The service went away; the user stays untracked and is tried again next time.
            }
        }
        this.client.endConnection();
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }
}
