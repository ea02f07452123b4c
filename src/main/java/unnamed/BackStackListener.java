package unnamed;

import androidx.fragment.app.FragmentManager;

/**
 * Watches the back stack under the hands-free settings: once the opened setting screen is popped
 * (the stack is back to the depth it had), the settings show their new values.
 */
public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final HandsFreeSettingsFragment fragment;

    public BackStackListener(HandsFreeSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBackStackChanged() {
        if (fragment.settingOpen && fragment.isAdded() && fragment.getParentFragmentManager().G() <= fragment.backStackDepth) {
            fragment.settingOpen = false;
            fragment.refreshTexts();
        }
    }

    // A cancelled back gesture leaves the stack as it was: there is nothing to refresh.
    public final void onBackStackChangeCancelled() {
    }
}
