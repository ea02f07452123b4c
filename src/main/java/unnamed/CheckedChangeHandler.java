package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

/**
 * "Don't show again" and setting switches that are saved as soon as they change: kind 1 the favourites'
 * choose-games popup, kind 2 the level warning dialog, kind 5 the hands-free pause-repeat loop switch.
 */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final Object owner;
    public final byte kind;

    public CheckedChangeHandler(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        Context context = button.getContext();
        switch (kind) {
            case 1:
                // Checked means the choose-games screen is not shown again.
                AppPreferences.setFavoriteChooseGamesScreen(context, !isChecked);
                break;
            case 2:
                AppPreferences.setLevelWarningShow(context, !isChecked);
                break;
            case 5: {
                SharedPreferences preferences = AppPreferences.getPreferences(context);
                if (preferences != null) {
                    preferences.edit().putBoolean("pref_hands_free_settings_pause_repeat_loop", isChecked).apply();
                }
                break;
            }
        }
    }
}
