// Stand-in for Firebase Auth's request callback: told of a request's failure status; a status saying that the signed-in
// user's account or token is no longer valid signs the user out of this machine.
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

public class SignInCallback {
    public final FirebaseAuth auth;
    // 1: the callback of a request made for the current user.
    public final byte kind;

    public SignInCallback(FirebaseAuth auth) {
        this(auth, (byte) 1);
    }

    public SignInCallback(FirebaseAuth auth, byte kind) {
        this.auth = auth;
        this.kind = kind;
    }

    public void onResult(Status status) {
        int code = status.getStatusCode();
        // user not found, user disabled, token expired, token invalid
        if (code == 17011 || code == 17005 || code == 17021 || code == 17091) {
            auth.signOut();
        }
    }
}
