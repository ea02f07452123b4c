// Stand-in for Firebase Auth's credential base class (AuthCredential): a parcelable sign-in credential of one provider.
package unnamed;

import android.os.Parcelable;

public abstract class Credential2 implements Parcelable {
    // The provider id ("phone", "facebook.com", ...); subclasses name theirs under one of the two names.
    public String getProvider() {
        return getProviderId();
    }

    public String getProviderId() {
        return getHost();
    }

    // The third name a provider id goes by (Play Games' credential).
    public String getHost() {
        return null;
    }

    // Only credentials that carry a token from the identity provider have one.
    public String getIdToken() {
        return null;
    }

    public abstract Credential2 copy();

    @Override
    public int describeContents() {
        return 0;
    }
}
