package unnamed;

import com.norvotix.languages.R;

/**
 * The failure side of the sign-in e-mail check (kind 6; EmailVerifySuccessListener kind 5 is its success side):
 * the sign-in screen with the e-mail and password that were entered.
 */
public final class SignInEmailFailureListener implements Runnable {
    public final byte kind;
    public final BaseAuthActivity owner;
    public final String email;
    public final String password;

    public SignInEmailFailureListener(byte kind, BaseAuthActivity owner, String email, String password, boolean unused) {
        this.kind = kind;
        this.owner = owner;
        this.email = email;
        this.password = password;
    }

    @Override
    public final void run() {
        owner.showErrorDialog(owner.getString(R.string.wrong_email_title), owner.getString(R.string.wrong_email_message));
    }
}
