package unnamed;

import com.norvotix.languages.R;

/**
 * Onboarding screen 38. After a purchase on the offer screen 37 (offers 11 and 13): premium is active; then the sign-up step (26).
 */
public class OnboardingScreen38Fragment extends OnboardingMessageFragment {
    public OnboardingScreen38Fragment() {
        super(R.string.onb_message_premium_active, 26);
    }
}
