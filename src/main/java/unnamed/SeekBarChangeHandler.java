package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

import com.norvotix.languages.R;

/**
 * Slider of the items-per-review popup. The slider counts from minValue: progress 120 with minimum
 * 30 is 150 items. The count text follows the slider, and the value is stored when the user lets go.
 */
public final class SeekBarChangeHandler implements SeekBar.OnSeekBarChangeListener {
    public final ItemsPerReviewFragment fragment;
    public final TextView countText;
    public final int minValue;
    public final TextView maxValueText;
    public final byte kind;

    public SeekBarChangeHandler(ItemsPerReviewFragment fragment, TextView countText, int minValue, TextView maxValueText, byte kind) {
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
        countText.setText(fragment.getResources().getString(fragment.appID == 2 ? R.string.rev_it_w : R.string.rev_it_p,
                AppUtils.formatNumber(fragment.itemsPerReview, true)));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (fragment.getContext() == null) return;
        AppPreferences.saveSetting(fragment.getContext(), fragment.languageID, fragment.appID, "ir",
                fragment.subtopicID != 3 ? 2 : 1, fragment.itemsPerReview);
    }
}
