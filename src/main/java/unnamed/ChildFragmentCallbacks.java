package unnamed;

/**
 * The onboarding host's watch over its screens: when the back key took the top screen away
 * (OnBoardingFragment.goBack sets backPressed), the screen that shows again is told so through
 * onContentReady, which slides it back in and sets up the header and footer once more.
 */
public final class ChildFragmentCallbacks extends FragmentLifecycleCallbacks {
    public final OnBoardingFragment host;

    public ChildFragmentCallbacks(OnBoardingFragment host) {
        this.host = host;
    }

    @Override
    public final void onFragmentViewDestroyed(SupportFragmentManager fm, HostFragment fragment) {
        if (!host.backPressed || fm != host.getChildFragmentManager()) {
            return;
        }
        host.backPressed = false;
        java.util.List<HostFragment> screens = fm.c.q();
        if (!screens.isEmpty() && screens.get(screens.size() - 1) instanceof OnboardingFragment2) {
            ((OnboardingFragment2) screens.get(screens.size() - 1)).onContentReady();
        }
    }
}
