package unnamed;

/**
 * The wrong-password dialog: its first button asks the sign-in screens to open the password reset
 * for the email (refresh event 15, as ActionTask posts); the second only closes it.
 */
public final class WrongPasswordListener implements DialogActionListener {
    public final String email;
    public final byte kind;

    public WrongPasswordListener(String email, byte kind) {
        this.email = email;
        this.kind = kind;
    }

    @Override
    public void onAction() {
        EventHub.getDefault().post(new RefreshEvent(15, email));
    }

    @Override
    public void onError() {
    }
}
