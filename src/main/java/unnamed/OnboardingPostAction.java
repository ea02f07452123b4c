package unnamed;

import com.norvotix.languages.R;

/**
 * Posted on an onboarding page's bee text container once it is laid out. Kind 0 (OnboardingType3Fragment7): the bee's
 * text fades in with the onboarding's delay and duration, as the other pages' bee texts do.
 */
public final class OnboardingPostAction implements Runnable {
    public final OnboardingType3Fragment7 fragment;
    public final byte kind;

    public OnboardingPostAction(OnboardingType3Fragment7 fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0 && fragment.beeTextView != null && fragment.getActivity() != null) {
            int delay = fragment.getActivity().getResources().getInteger(R.integer.onboarding_alpha_delay);
            int duration = fragment.getActivity().getResources().getInteger(R.integer.onboarding_alpha_animation);
            fragment.beeTextView.setAlpha(0f);
            fragment.beeTextView.animate().alpha(1f).setStartDelay(delay).setDuration(duration);
        }
    }
}
