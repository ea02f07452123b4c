package unnamed;

import android.view.View;

/**
 * The onboarding bee's speech bubble (OnboardingType3Fragment6): the bubble reads out the bee's message for
 * accessibility services while the text itself fades in on screen.
 */
public final class BeeAnimator {
    public final View bubble;
    public String message;

    public BeeAnimator(View bubble) {
        this.bubble = bubble;
    }

    public final void showMessage(String text, boolean announce) {
        message = text;
        bubble.setContentDescription(text);
        if (announce) {
            bubble.announceForAccessibility(text);
        }
    }
}
