package unnamed;

import android.view.View;

/** The consent screen's buttons: accept all (kind 0), save the switches' choice (1), deny all (2). */
public final class ConsentButtonAction implements OnOptionClickListener {
    public final byte kind;
    public final ConsentFragment owner;

    public ConsentButtonAction(ConsentFragment owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean onOptionClick(View view) {
        if (owner.getActivity() == null) {
            return false;
        }
        // The switches store their own changes, so saving only applies accept-all or deny-all.
        if (kind != 1) {
            boolean given = kind == 0;
            for (int id = 1; id <= 4; id++) {
                AppPreferences.setConsentSettings(owner.getActivity(), given, id);
            }
            if (owner.analyticsSwitch != null) {
                owner.analyticsSwitch.setChecked(given);
                owner.advertisementSwitch.setChecked(given);
                owner.adsSwitch.setChecked(given);
                owner.personalizationSwitch.setChecked(given);
            }
        }
        owner.notifyAnswered(view);
        if (owner.config == null && owner.listenerHolder == null) {
            // Shown over the dashboard (AppUtils.showConsentScreen), no one else closes it: answered, it goes
            // and is not asked again.
            android.content.SharedPreferences preferences = AppPreferences.getPreferences(owner.getActivity());
            if (preferences != null) {
                preferences.edit().putBoolean("pref_consent_screen_show", false).apply();
            }
            owner.getActivity().getSupportFragmentManager().beginTransaction().remove(owner).commitAllowingStateLoss();
        }
        return true;
    }
}
