// Stand-in for the sign-in service's account record (Firebase Auth GetAccountInfoUser) under its shrunk name.
package unnamed;

public class UserInfo {
    public String localId;
    public String email;
    public String displayName;
}
