package unnamed;

import com.norvotix.languages.R;

/**
 * Onboarding screen 25. After a purchase on the offer screen (24): premium is active; then the sign-up step (26).
 */
public class OnboardingScreen25Fragment extends OnboardingMessageFragment {
    public OnboardingScreen25Fragment() {
        super(R.string.onb_message_premium_active, 26);
    }
}
