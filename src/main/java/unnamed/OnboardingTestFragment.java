package unnamed;

import com.norvotix.languages.R;

/**
 * Onboarding screen 14: the short test game. The footer button (ActionHandler4 13) starts the
 * game, or, while the test's data is still downloading, goes on to the alphabet (16) or to the
 * lesson loading step (15); the header icon goes back (ActionHandler4 13 onRetry).
 */
public class OnboardingTestFragment extends OnboardingMessageFragment {

    public OnboardingTestFragment() {
        super(R.string.onb_message_test_game, 15);
    }

    @Override
    public final TransitionListener2 transitionListener() {
        return new ActionHandler4(this, (byte) 13);
    }
}
