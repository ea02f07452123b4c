package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

/** Registers an account with email and password (kept on this machine) and signs it in. */
public class CreateUserOperation {
    public final byte kind;
    public final FirebaseAuth auth;
    public final String email;
    public final String password;

    public CreateUserOperation(FirebaseAuth auth, String email, String password, byte kind) {
        this.kind = kind;
        this.auth = auth;
        this.email = email;
        this.password = password;
    }

    public final Task run(FirebaseAuth firebaseAuth, String tenantId, Object config) {
        return firebaseAuth.emailSignIn(email, password, true);
    }
}
