package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.norvotix.languages.R;

/**
 * The more menu's units section (menu item 32), opened from the course settings: a slider for the
 * number of items a lesson unit plays (the course's "ir" setting, from the remote playItems up),
 * saved when the slider is let go; reset brings back playItems (ProgressAnimatorLongClick).
 */
public class ProgressHostFragment extends MoreMenuFragment {
    public int selectedValue;

    // The slider's top for a value: the next ten at least ten above it, and never under 20.
    public static int maxFor(int value) {
        return Math.max(20, (value / 10 + 2) * 10);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.progress_host_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = getContext();
        if (context == null) {
            return;
        }
        updateMoreToolbar(32);
        AppSettings limits = RemoteConfigReader.getFavoriteLimits(context);
        int minValue = limits.playItems;
        int course = AppUtils.getCurrentCourseCode(context);
        // The course's own setting, read as RemoteConfigReader reads it: 0 (unset) means playItems.
        selectedValue = Math.max(minValue, AppPreferences.getSettingValue(course, context, "ir"));
        TextView valueText = view.findViewById(R.id.wpCountTxt);
        TextView minText = view.findViewById(R.id.minValueTxt);
        TextView maxText = view.findViewById(R.id.maxValueTxt);
        SeekBar seekBar = view.findViewById(R.id.seekBar);
        int max = maxFor(selectedValue);
        minText.setText(getString(R.string.fav_op_u, String.valueOf(minValue)));
        maxText.setText(getString(R.string.fav_op_u, String.valueOf(max)));
        valueText.setText(getString(R.string.fav_op_u, String.valueOf(selectedValue)));
        seekBar.setMax(max - minValue);
        seekBar.setProgress(selectedValue - minValue);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                selectedValue = minValue + progress;
                valueText.setText(getString(R.string.fav_op_u, String.valueOf(selectedValue)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                Context ctx = getContext();
                if (ctx == null) {
                    return;
                }
                AppPreferences.saveSettingWithType(ctx, course, "ir", selectedValue);
                CloudSyncHelper.uploadSetting(ctx, "ir", 0, 0, selectedValue);
            }
        });
        new PressFeedbackListener(view.findViewById(R.id.resetBtn), true).setReleaseHandler(
                new ProgressAnimatorLongClick(this, minValue, maxText, R.string.fav_op_u, valueText, seekBar, 0, course, 0));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getView() != null) {
            FragmentHelper.registerCallback(this, new DispatchRunnable3(this, (byte) 16));
        }
    }
}
