package unnamed;

import android.view.View;

/**
 * The welcome slides' buttons: "get started" (kind 0) opens onboarding for a new learner, "I have
 * an account" (kind 1) opens it at sign-in; the kind is the start-up style handed on.
 */
public final class OnboardingButtonAction implements OnOptionClickListener {
    public final byte kind;
    public final OnboardingFragment6 owner;

    public OnboardingButtonAction(OnboardingFragment6 owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean onOptionClick(View view) {
        owner.stopAutoSlide();
        owner.openStartUpFragment(kind);
        return false;
    }
}
