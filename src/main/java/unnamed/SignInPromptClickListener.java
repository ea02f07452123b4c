package unnamed;

/**
 * The "sign in to download" dialog: kind 0 is its "later" button, kind 1 its sign-in button, which opens the
 * sign-in page; the same as ShareSignInClickListener.
 */
public class SignInPromptClickListener extends ShareSignInClickListener {
    public SignInPromptClickListener(DialogController controller, byte kind) {
        super(controller, kind);
    }
}
