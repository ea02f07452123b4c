package unnamed;

/**
 * The success side of the sign-in e-mail check (kind 5; SignInEmailFailureListener is its
 * failure side): the sign-in screen with the e-mail and password that were entered.
 */
public final class EmailVerifySuccessListener implements Runnable {
    public final byte kind;
    public final BaseAuthActivity owner;
    public final String email;
    public final String password;

    public EmailVerifySuccessListener(BaseAuthActivity owner, String email, String password, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.email = email;
        this.password = password;
    }

    /** The address passed the check: the account is created (or the guest linked) with it. */
    @Override
    public final void run() {
        owner.signInWithEmailPassword(email, password);
    }
}
