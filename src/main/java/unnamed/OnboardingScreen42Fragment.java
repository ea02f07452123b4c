package unnamed;

import com.norvotix.languages.R;

/**
 * Onboarding screen 42. A step that replaces the current one (no way back to it); then the sign-up step (26).
 */
public class OnboardingScreen42Fragment extends OnboardingMessageFragment {
    public OnboardingScreen42Fragment() {
        super(R.string.onb_message_all_set, 26);
    }
}
