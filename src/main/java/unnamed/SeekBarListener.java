package unnamed;

import android.content.SharedPreferences;
import android.widget.SeekBar;
import android.widget.TextView;

import com.norvotix.languages.R;

import java.util.Locale;

/**
 * The hands-free pause slider: step 0 is 0.5 s and each step adds 0.1 s. The text shows the pause;
 * a change by the user is stored for the course and app, where AppPreferences.getPauseValue reads it.
 * Or the favourites' items-per-review slider (unitsFragment): it counts from minValue; the count text
 * follows it (the fragment's itemsPerReview), which is kept as the course's "ir" setting, where
 * RemoteConfigReader.getFavoriteLimits reads the units per session.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final PauseSettingsFragment fragment;
    public final TextView infoText;
    public final byte kind;
    public ItemsPerReviewFragment2 unitsFragment;
    public int minValue;

    public SeekBarListener(PauseSettingsFragment fragment, TextView infoText, byte kind) {
        this.fragment = fragment;
        this.infoText = infoText;
        this.kind = kind;
    }

    public SeekBarListener(ItemsPerReviewFragment2 unitsFragment, TextView countText, int minValue, TextView maxValueText, byte kind) {
        this.fragment = null;
        this.unitsFragment = unitsFragment;
        this.infoText = countText;
        this.minValue = minValue;
        this.kind = kind;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (unitsFragment != null) {
            if (unitsFragment.getContext() == null) return;
            unitsFragment.itemsPerReview = minValue + progress;
            infoText.setText(unitsFragment.getResources().getString(R.string.fav_op_u, String.valueOf(unitsFragment.itemsPerReview)));
            AppPreferences.saveSettingWithType(unitsFragment.getContext(), unitsFragment.languageId, "ir", unitsFragment.itemsPerReview);
            return;
        }
        float pause = 0.5f + progress / 10f;
        if (infoText != null) {
            infoText.setText(fragment.getString(R.string.h_f_s_pause_value, String.format(Locale.US, "%.1f", pause)));
        }
        if (fromUser && fragment.getActivity() != null) {
            int courseCode = AppUtils.getCurrentCourseCode(fragment.getActivity());
            SharedPreferences preferences = AppPreferences.getPreferences(fragment.getActivity());
            if (preferences != null) {
                preferences.edit().putFloat("pref_hands_free_settings_pause_" + courseCode + "_" + fragment.appId, pause).apply();
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
