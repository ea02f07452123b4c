package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

import com.norvotix.languages.R;

/**
 * Slider of the favourites' items-per-review popup (kind 0). The slider counts from minValue: the
 * count text follows it (the fragment's itemsPerReview), which is kept as the course's "ir" setting,
 * where RemoteConfigReader.getFavoriteLimits reads the units per session.
 */
public final class FavoriteSliderListener implements SeekBar.OnSeekBarChangeListener {
    public final ItemsPerReviewFragment2 fragment;
    public final TextView countText;
    public final int minValue;
    public final TextView maxValueText;
    public final byte kind;

    public FavoriteSliderListener(ItemsPerReviewFragment2 fragment, TextView countText, int minValue, TextView maxValueText, byte kind) {
        this.fragment = fragment;
        this.countText = countText;
        this.minValue = minValue;
        this.maxValueText = maxValueText;
        this.kind = kind;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fragment.getContext() == null) return;
        fragment.itemsPerReview = minValue + progress;
        countText.setText(fragment.getResources().getString(R.string.fav_op_u, String.valueOf(fragment.itemsPerReview)));
        AppPreferences.saveSettingWithType(fragment.getContext(), fragment.languageId, "ir", fragment.itemsPerReview);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
