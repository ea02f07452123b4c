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
 * The speech speed screen (more menu item 31, playback speed), opened from the course settings and
 * from the notification popup ("openFrom" tells from where): a slider for the speech rate (sr, 10%
 * to 100% in steps of 10), saved when the slider is let go. Its toolbar's back leaves it
 * (MoreMenuFragment.handleAction).
 */
public class PlaybackSpeedFragment extends MoreMenuFragment {
    public UserSettings settings;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.playback_speed_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = getContext();
        if (context == null) {
            return;
        }
        updateMoreToolbar(31);
        settings = AppPreferences.getSettings(context);
        TextView valueText = view.findViewById(R.id.speedValueTxt);
        SeekBar seekBar = view.findViewById(R.id.speedSeekBar);
        seekBar.setMax(9);
        int steps = Math.max(0, Math.min(9, Math.round(settings.sr * 10) - 1));
        seekBar.setProgress(steps);
        showRate(valueText, steps);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                showRate(valueText, progress);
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
                settings.sr = (bar.getProgress() + 1) / 10f;
                AppPreferences.saveSettingWithType(ctx, AppUtils.getCurrentCourseCode(ctx), "sr", Float.valueOf(settings.sr));
            }
        });
    }

    private void showRate(TextView valueText, int steps) {
        valueText.setText(getString(R.string.playback_speed_value, String.valueOf((steps + 1) * 10)));
    }
}
