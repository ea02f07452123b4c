// Stand-in for Firebase Auth's stored user as its backend describes it (the account info a signed-in user is rebuilt
// from): the user's own profile, its providers' entries, sign-in times and tokens.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class InstanceConfig {
    /** The providers' entries (ProviderEntry), each a user info of its own. */
    public static final class ProviderEntries {
        public List entries = new ArrayList();
    }

    public String localId;
    public String email;
    public String displayName;
    public String photoUrl;
    public String phoneNumber;
    public boolean emailVerified;
    public final ProviderEntries tokenData = new ProviderEntries();
    /** Last sign-in and creation times, in milliseconds. */
    public long projectId;
    public long appId;
    public String providerId;
    public String refreshToken;
    /** The second-factor entries (ProviderEntry) of the user. */
    public List providerList = new ArrayList();
    public List extraProviders;
}
