package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Re-checks a sign-in form after each edit, so its button is enabled only when the fields are
 * valid: registration (kind 3), sign-in (kind 4), password reset (kind 5).
 */
public class FormTextWatcher implements TextWatcher {
    public final byte kind;
    public final Object fragment;
    public final View view;

    public FormTextWatcher(Object fragment, View view, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            case 3:
                ((RegisterFragment) fragment).updateButtonState(view);
                return;
            case 4:
                ((OnboardingSignInFragment3) fragment).updateButtonState(view);
                return;
            default:
                ((PasswordResetOnboardingFragment) fragment).updateButtonState(view);
        }
    }
}
