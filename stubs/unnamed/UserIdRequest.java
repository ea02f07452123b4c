// Stand-in for the sign-in service's account lookup request (Firebase Auth GetAccountInfo request) under its shrunk
// name: the id token of the user to look up.
package unnamed;

public class UserIdRequest {
    public final String idToken;

    public UserIdRequest(String idToken) {
        this.idToken = idToken;
    }
}
