package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The keyboard's done/go key of a text field, told apart by kind: on the sign-in, registration and
 * password-reset screens it submits the form as their button does (6 password reset, 8 sign-in,
 * 10 registration, 11 onboarding sign-in, 12 onboarding password reset). Other kinds leave the key
 * to the field's default handling.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final Object owner;
    public final byte kind;

    public EditorActionListener(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
        if (actionId != EditorInfo.IME_ACTION_DONE && actionId != EditorInfo.IME_ACTION_GO && !enter) {
            return false;
        }
        switch (kind) {
            case 6:
                ((PasswordResetFragment) owner).submitEmail();
                return true;
            case 8:
                ((SignInFragment2) owner).submitSignIn();
                return true;
            case 10:
                ((RegisterFragment) owner).submitRegistration();
                return true;
            case 11:
                ((OnboardingSignInFragment3) owner).attemptSignIn();
                return true;
            case 12:
                ((PasswordResetOnboardingFragment) owner).submitEmail();
                return true;
            default:
                return false;
        }
    }
}
