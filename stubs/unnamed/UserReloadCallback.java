// Stand-in for Firebase Auth's reload-user callback: a request callback for the current user that also keeps the user reloaded.
package unnamed;

import com.google.firebase.auth.FirebaseAuth;

public class UserReloadCallback extends SignInCallback {
    public final SignedInUser user;

    public UserReloadCallback(FirebaseAuth auth, SignedInUser user) {
        super(auth);
        this.user = user;
    }
}
