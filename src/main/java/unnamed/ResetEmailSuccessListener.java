package unnamed;

/**
 * The success side of the password-reset e-mail check (kind 4; ResetEmailFailureListener is its
 * failure side): the screen and the e-mail whose password is reset.
 */
public final class ResetEmailSuccessListener implements Runnable {
    public final byte kind;
    public final BaseAuthActivity owner;
    public final String email;

    public ResetEmailSuccessListener(byte kind, BaseAuthActivity owner, String email, boolean unused) {
        this.kind = kind;
        this.owner = owner;
        this.email = email;
    }

    /** The address passed the check: the reset request is sent for it. */
    @Override
    public final void run() {
        owner.sendPasswordReset(email);
    }
}
