package unnamed;

/**
 * The failure side of the password-reset e-mail check (kind 4; ResetEmailSuccessListener is its
 * success side): the screen and the e-mail that was entered.
 */
public final class ResetEmailFailureListener {
    public final byte kind;
    public final BaseAuthActivity owner;
    public final String email;

    public ResetEmailFailureListener(BaseAuthActivity owner, String email, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.email = email;
    }
}
