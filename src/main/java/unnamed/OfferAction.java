package unnamed;

import com.norvotix.activities.MainActivity;

/**
 * The offer screens' steps (the deep-link offer, OnboardingOfferFragment, and the one-time
 * onboarding offer, OnboardingOfferFragment2 through OfferFragmentTask). Kind 1 runs when the screen resumes and hides the
 * dashboard's bottom menu behind it; kind 0 closes the screen and brings the menu back.
 */
public class OfferAction implements Runnable {
    public final BaseFragment3 fragment;
    public final byte kind;

    public OfferAction(BaseFragment3 fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        BaseFragment3 fragment = this.fragment;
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
