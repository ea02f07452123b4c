package unnamed;

import android.view.View;

/**
 * The welcome slides' buttons: "get started" (kind 0) opens onboarding for a new learner at its
 * first screen, "I have an account" (kind 1) opens it at sign-in, as ReplayClickListener does.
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
        // Screen 1 is the onboarding's first screen, 29 its sign-in.
        owner.stopAutoSlide();
        owner.openStartUpFragment(kind == 0 ? 1 : 29);
        return false;
    }
}
