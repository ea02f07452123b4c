package unnamed;

import com.norvotix.languages.R;

/**
 * Onboarding screen 19. After the streak step: a word on building the habit, then the offer to create an account (20).
 */
public class OnboardingScreen19Fragment extends OnboardingMessageFragment {
    public OnboardingScreen19Fragment() {
        super(R.string.onb_message_habit, 20);
    }
}
