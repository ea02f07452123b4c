/*
 * Keeps the sign-in inputs at construction; run then starts the sign-in on the FirebaseAuth it is
 * handed, using the stored email and password.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

/** Signs in with email and password (against the accounts kept on this machine). */
public class EmailSignInOperation {
    public final FirebaseAuth auth;
    public final String email;
    public final boolean isLink;
    public final Object user;
    public final String password;
    public final String tenant;

    public EmailSignInOperation(FirebaseAuth auth, String email, boolean isLink, Object user, String password, String tenant) {
        this.auth = auth;
        this.email = email;
        this.isLink = isLink;
        this.user = user;
        this.password = password;
        this.tenant = tenant;
    }

    public final Task run(FirebaseAuth firebaseAuth, String tenantId, Object config) {
        // Uses the FirebaseAuth passed in rather than the stored field; the Task completes
        // asynchronously.
        return firebaseAuth.emailSignIn(email, password, false);
    }
}
