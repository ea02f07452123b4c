/*
 * Turns a repeat slider's position into a repeat count and shows it in the text beside the slider.
 * When the user moves the slider, it also saves the count in the app preferences under the
 * slider's count kind.
 */
package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

import com.norvotix.languages.R;

/** The hands-free repeat sliders: kind 0 words (stored as count kind 2), kind 1 sentences (kind 3). Progress 0 is one repeat. */
public final class RepeatCountSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final HandsFreeRepeatSettingsFragment fragment;
    public final TextView countText;
    public final byte kind;

    public RepeatCountSeekBarListener(HandsFreeRepeatSettingsFragment fragment, TextView countText, byte kind) {
        this.fragment = fragment;
        this.countText = countText;
        this.kind = kind;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The progress counts from zero. For example, progress 4 gives count 5, which is shown
        // through the counted text with "5".
        int count = progress + 1;
        countText.setText(count == 1 ? fragment.getString(R.string.h_f_s_i14) : fragment.getString(R.string.h_f_s_i15, String.valueOf(count)));
        // The count is saved only for moves the user made, so progress set from code updates the
        // text alone. A host that is not a BaseActivity2 saves nothing.
        if (fromUser && fragment.getActivity() instanceof BaseActivity2) {
            // Any kind other than 0 is saved as count kind 3.
            AppPreferences.setHandsFreeRepeatCount(kind == 0 ? 2 : 3, count, (BaseActivity2) fragment.getActivity());
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
