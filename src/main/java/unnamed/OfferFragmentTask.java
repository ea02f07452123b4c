package unnamed;

import com.norvotix.activities.MainActivity;

/**
 * The one-time onboarding offer screen's steps. Kind 1 runs when the screen resumes and hides the
 * dashboard's bottom menu behind it; kind 0 closes the screen and brings the menu back.
 */
public final class OfferFragmentTask implements Runnable {
    public final OnboardingOfferFragment2 fragment;
    public final byte kind;

    public OfferFragmentTask(OnboardingOfferFragment2 fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        OnboardingOfferFragment2 fragment = this.fragment;
        if (fragment.getActivity() == null) {
            return;
        }
        switch (this.kind) {
            case 0:
                AppUtils.replaceFragmentSafely(fragment.getActivity(), fragment);
                if (fragment.getActivity() instanceof MainActivity) {
                    ((MainActivity) fragment.getActivity()).showBottomNavigation();
                }
                return;
            default:
                if (fragment.getActivity() instanceof MainActivity) {
                    ((MainActivity) fragment.getActivity()).hideBottomNavigation();
                }
                return;
        }
    }
}
