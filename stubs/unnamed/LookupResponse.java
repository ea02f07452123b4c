// Stand-in for the sign-in service's account lookup response (Firebase Auth GetAccountInfoResponse) under its shrunk
// name: the list of accounts found.
package unnamed;

import java.util.List;

public class LookupResponse {
    public Users userList = new Users();

    public static class Users {
        public List users;
    }
}
