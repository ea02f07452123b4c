package unnamed;

import com.norvotix.languages.R;

/**
 * Onboarding screen 27. The last step of a signed-in learner: the onboarding is over and the splash screen goes on.
 */
public class OnboardingScreen27Fragment extends OnboardingMessageFragment {
    public OnboardingScreen27Fragment() {
        super(R.string.onb_message_ready, 0);
    }
}
