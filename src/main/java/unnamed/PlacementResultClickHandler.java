package unnamed;

import android.content.SharedPreferences;
import android.view.View;

/**
 * The buttons of the placement test result: start (kind 0) keeps the level the test found as the
 * user's language level and leaves the test; later (kind 1) only leaves it.
 */
public final class PlacementResultClickHandler implements OnOptionClickListener {
    public final PlacementTestResultFragment fragment;
    public final int level;
    public final byte kind;

    public PlacementResultClickHandler(PlacementTestResultFragment fragment, int level, byte kind) {
        this.fragment = fragment;
        this.level = level;
        this.kind = kind;
    }

    @Override
    public boolean onOptionClick(View view) {
        if (fragment.getActivity() == null) {
            return false;
        }
        if (kind == 0) {
            SharedPreferences preferences = AppPreferences.getPreferences(fragment.getActivity());
            if (preferences != null) {
                preferences.edit().putInt("pref_onboarding_language_level_value", level).apply();
            }
        }
        fragment.exitToActivity();
        return true;
    }
}
