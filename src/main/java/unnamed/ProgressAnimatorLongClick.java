/*
 * On an option click, resets a settings seek bar to its start value. It sets the fragment's
 * selectedValue to startValue, relabels the maximum and the current value, and rescales the bar to
 * count steps above startValue. It then animates the bar and saves the value locally and for
 * upload under the key "ir". The type field picks which save and upload calls are used.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.SeekBar;
import android.widget.TextView;

public final class ProgressAnimatorLongClick implements OnOptionClickListener {
    public final ProgressHostFragment fragment;
    public final int startValue;
    public final TextView maxLabel;
    public final int labelResId;
    public final TextView valueLabel;
    public final SeekBar seekBar;
    public final byte type;
    public final int settingId;
    public final byte subType;

    public ProgressAnimatorLongClick(ProgressHostFragment progressHostFragment, int startValue, TextView maxLabel, int labelResId, TextView valueLabel, SeekBar seekBar, int type, int settingId, int subType) {
        this.fragment = progressHostFragment;
        this.startValue = startValue;
        this.maxLabel = maxLabel;
        this.labelResId = labelResId;
        this.valueLabel = valueLabel;
        this.seekBar = seekBar;
        // type and subType are narrowed to bytes, so ints outside -128 to 127 wrap.
        this.type = (byte) type;
        this.settingId = settingId;
        this.subType = (byte) subType;
    }

    @Override
    public final boolean onOptionClick(View view) {
        ProgressHostFragment progressHostFragment = this.fragment;
        int startValue = this.startValue;
        progressHostFragment.selectedValue = startValue;
        // Example: if maxFor gives 20 for a startValue of 5, the label strings get 20 and 5 and
        // the bar's max becomes 15, so progress 0 stands for 5.
        int max = ProgressHostFragment.maxFor(startValue);
        this.maxLabel.setText(progressHostFragment.getResources().getString(this.labelResId, String.valueOf(max)));
        this.valueLabel.setText(progressHostFragment.getResources().getString(this.labelResId, String.valueOf(progressHostFragment.selectedValue)));
        SeekBar seekBar = this.seekBar;
        seekBar.setMax(max - startValue);
        seekBar.setProgress(0);
        // The target is selectedValue's offset above startValue. With selectedValue just set to
        // startValue, that offset is 0, which matches the progress set above.
        int target = progressHostFragment.selectedValue - startValue;
        ValueAnimator ofInt = ValueAnimator.ofInt(seekBar.getProgress(), target);
        ofInt.setDuration(350L);
        ofInt.setInterpolator(new AccelerateDecelerateInterpolator());
        ofInt.start();
        ofInt.addUpdateListener(new AnimatorUpdateListener(seekBar, (byte) 1));
        // Type 0 saves through saveSettingWithType and uploads with a subtype and type of 0. Other
        // types pass subType and type to both calls.
        if (this.type == 0) {
            Integer value = progressHostFragment.selectedValue;
            AppPreferences.saveSettingWithType(progressHostFragment.getContext(), this.settingId, "ir", value);
            Object pending = CloudSyncHelper.pendingUploads;
            CloudSyncHelper.uploadSetting(progressHostFragment.getContext(), "ir", 0, 0, progressHostFragment.selectedValue);
            return false;
        }
        Integer value = progressHostFragment.selectedValue;
        AppPreferences.saveSetting(progressHostFragment.getContext(), this.settingId, this.subType, "ir", this.type, value);
        Object pending = CloudSyncHelper.pendingUploads;
        Integer uploadValue = progressHostFragment.selectedValue;
        CloudSyncHelper.uploadSetting(progressHostFragment.getContext(), "ir", this.subType, this.type, uploadValue);
        return false;
    }
}
