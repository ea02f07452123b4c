package unnamed;

/**
 * Kind 0 (run on the UI thread): the credential manager answered the sign-in request of an AppRestartTask; a
 * sign-in credential in the answer signs the user in with it.
 */
public final class AuthResultTask implements Runnable {
    public final byte kind;
    public final AppRestartTask owner;
    public final AuthResult result;
    public final boolean autoSignIn;

    public AuthResultTask(byte kind, AppRestartTask owner, AuthResult result, boolean autoSignIn) {
        this.kind = kind;
        this.owner = owner;
        this.result = result;
        this.autoSignIn = autoSignIn;
    }

    @Override
    public void run() {
        if (result != null && result.credential instanceof Credential2) {
            owner.activity.signInWithCredential((Credential2) result.credential, autoSignIn);
        }
    }
}
