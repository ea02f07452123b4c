// Stand-in for one provider's user info as Firebase Auth's backend describes it.
package unnamed;

public final class ProviderEntry {
    public String uid;
    public String providerId;
    public String displayName;
    public String email;
    public String photoUrl;
    public String phoneNumber;
}
