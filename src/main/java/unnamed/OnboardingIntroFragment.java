package unnamed;

import com.norvotix.languages.R;

/**
 * The first onboarding step: the bee says hello. Its footer button (ClickAndTouchHandler's
 * default kind) slides the step out and goes on to the course amount step (6, MultiActionRunnable
 * 25); the header icon goes back. actionHandler is the host's controls as those handlers reach them.
 */
public class OnboardingIntroFragment extends OnboardingMessageFragment {
    public ViewActionHandler2 actionHandler;

    public OnboardingIntroFragment() {
        super(R.string.onb_message_welcome, 6);
    }

    @Override
    public final TransitionListener2 transitionListener() {
        actionHandler = callback;
        return new ClickAndTouchHandler(this, (byte) 16);
    }
}
