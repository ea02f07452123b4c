package unnamed;

/**
 * Watches the setting screen that the hands-free settings popup opened (HandsFreeSettingsFragment.openSettings): once
 * that screen's view is gone (the user came back), the popup's dialog shows again with its texts refreshed, and this
 * watcher unregisters itself.
 */
public final class DialogHost extends FragmentLifecycleCallbacks {
    public final HandsFreeSettingsFragment owner;
    public final HostFragment setting;
    public final DialogController dialog;

    public DialogHost(HandsFreeSettingsFragment owner, HostFragment setting, DialogController dialog) {
        this.owner = owner;
        this.setting = setting;
        this.dialog = dialog;
    }

    // The setting screen opened under the full-screen popup: the popup steps aside until the screen is gone.
    @Override
    public void onFragmentViewCreated(SupportFragmentManager fm, HostFragment fragment, android.view.View view, android.os.Bundle savedInstanceState) {
        if (fragment == setting && dialog != null && dialog.dialog != null) {
            dialog.dialog.hide();
        }
    }

    @Override
    public void onFragmentViewDestroyed(SupportFragmentManager fm, HostFragment fragment) {
        if (fragment != setting) {
            return;
        }
        fm.i0(this);
        if (owner.backStackCallback == this) {
            owner.backStackCallback = null;
        }
        owner.settingOpen = false;
        if (owner.isAdded()) {
            owner.showDialog();
        }
    }
}
