// Stand-in for the renamed account provider user info of the sign-in library (kept on this machine).
package unnamed;

public class ProviderUserInfo {
    public String federatedId;
    public String displayName;
    public String photoUrl;
    public String providerId;
    public String extraInfo;
    public String phoneNumber;
    public String email;
}
