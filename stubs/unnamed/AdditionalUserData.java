// Stand-in for Firebase Auth's additional user info: whether the account is new and the provider's profile.
package unnamed;

import java.util.Map;

public final class AdditionalUserData {
    public final boolean isNewUser;
    public final Map profile;

    public AdditionalUserData(boolean isNewUser, Map profile) {
        this.isNewUser = isNewUser;
        this.profile = profile;
    }
}
