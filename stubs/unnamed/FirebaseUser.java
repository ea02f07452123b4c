// Stand-in for FirebaseUser of Firebase Auth: a user signed in on this machine only.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.List;

public abstract class FirebaseUser {

    public String appName;
    public ProviderWrapper info;
    public ProviderWrapper userInfo;
    public List providerInfos = new ArrayList();
    public List providerIds = new ArrayList();
    public String providerId;
    public String refreshToken;
    public UserMetadata metadata;
    public boolean anonymous;

    public boolean isAnonymous() {
        return anonymous;
    }

    public boolean t() {
        return isAnonymous();
    }

    public void setProviderData(List providers) {
        providerInfos = providers == null ? new ArrayList() : providers;
        providerIds = new ArrayList();
        for (Object p : providerInfos) {
            if (p instanceof ProviderWrapper) {
                providerIds.add(((ProviderWrapper) p).providerId);
            }
        }
    }

    // The profile lives on this machine, so reloading always finds it as it is.
    public Task reload() {
        return Tasks.forResult(null);
    }

    public Task refresh() {
        return reload();
    }

    public Task reloadUser() {
        return reload();
    }

    public Task u() {
        return reload();
    }

    // Id tokens come from the auth server, which this build has no way to reach.
    public Task getIdToken() {
        return Tasks.forException(new IllegalStateException("No auth server: id tokens are not available"));
    }

    public Task k() {
        return getIdToken();
    }
}
