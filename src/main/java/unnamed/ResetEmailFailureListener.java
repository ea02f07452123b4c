package unnamed;

import com.norvotix.languages.R;

/**
 * The failure side of the password-reset e-mail check (kind 4; ResetEmailSuccessListener is its
 * success side): the screen and the e-mail that was entered.
 */
public final class ResetEmailFailureListener implements Runnable {
    public final byte kind;
    public final BaseAuthActivity owner;
    public final String email;

    public ResetEmailFailureListener(BaseAuthActivity owner, String email, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.email = email;
    }

    @Override
    public final void run() {
        owner.showErrorDialog(owner.getString(R.string.forgot_password_wrong_email_title), owner.getString(R.string.forgot_password_wrong_email_message));
    }
}
