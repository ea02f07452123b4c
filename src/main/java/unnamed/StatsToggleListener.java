/*
 * Responds to a consent switch being toggled by saving its new checked state through
 * AppPreferences. The type byte picks which consent setting index is written.
 */
package unnamed;

import android.widget.CompoundButton;

public final class StatsToggleListener implements CompoundButton.OnCheckedChangeListener {
  public final byte type;

  public final ConsentFragment owner;

  public StatsToggleListener(ConsentFragment owner, byte type) {
    this.type = type;
    this.owner = owner;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    byte type = this.type;
    ConsentFragment owner = this.owner;

    // Types 0, 1 and 2 write indexes 1, 2 and 3; every other type writes index 4, so type 7, for
    // example, also writes 4.
    switch (type) {
      case 0:
        AppPreferences.setConsentSettings(owner.getActivity(), isChecked, 1);
        return;
      case 1:
        AppPreferences.setConsentSettings(owner.getActivity(), isChecked, 2);
        return;
      case 2:
        AppPreferences.setConsentSettings(owner.getActivity(), isChecked, 3);
        return;
      default:
        AppPreferences.setConsentSettings(owner.getActivity(), isChecked, 4);
    }
  }
}
