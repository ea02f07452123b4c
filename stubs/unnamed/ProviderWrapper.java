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
}
