// Stand-in for the user info of one sign-in provider (Firebase Auth).
package unnamed;

public class ProviderWrapper {

    public String uid;
    public String providerId;
    public String displayName;
    public String email;
    public String phoneNumber;
    public String photoUrl;
    public boolean emailVerified;
    public android.net.Uri photoUri;

    public ProviderWrapper(String uid, String providerId) {
        this.uid = uid;
        this.providerId = providerId;
    }

    /** The user's own profile (provider "firebase") from the stored account info. */
    public ProviderWrapper(InstanceConfig config) {
        this(config.localId, "firebase");
        this.displayName = config.displayName;
        this.email = config.email;
        this.phoneNumber = config.phoneNumber;
        this.photoUrl = config.photoUrl;
        this.emailVerified = config.emailVerified;
    }

    /** One provider's profile from the stored account info. */
    public ProviderWrapper(ProviderEntry entry) {
        this(entry.uid, entry.providerId);
        this.displayName = entry.displayName;
        this.email = entry.email;
        this.phoneNumber = entry.phoneNumber;
        this.photoUrl = entry.photoUrl;
    }

    // Under the same shrunk name, the collections library's supplier over a provider (ApplicationInfoSupplier's
    // second kind): the provider it asks.
    public Provider3 delegate;

    public ProviderWrapper(Provider3 delegate) {
        this.delegate = delegate;
    }
}
