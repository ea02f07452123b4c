/*
 * Settings screen with a seek bar for an app's pause value. The app id comes from the fragment
 * arguments, the bar starts at the stored value, and the back button closes the panel. Closing
 * either posts a dashboard menu event or replaces the fragment, depending on whether an "openFrom"
 * argument was present.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.norvotix.languages.R;

public class PauseSettingsFragment extends BaseFragment {
    /**
     * Starts at 0 and keeps its current value when the argument is absent; onCreateView maps -1 to
     * 2.
     */
    public int appId;
    /**
     * True only when the arguments contain the "openFrom" key, whatever its value.
     */
    public boolean openedFrom;

    public static PauseSettingsFragment newInstance(int appId) {
        PauseSettingsFragment fragment = new PauseSettingsFragment();
        Bundle args = new Bundle();
        args.putInt("arg_app_id", appId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(getArguments() != null){
            // Arguments are read here, so appId and openedFrom are set before onViewCreated uses
            // them.
            appId = getArguments().getInt("arg_app_id", appId);
            openedFrom = getArguments().containsKey("openFrom");
        }

        if(appId == -1){
            appId = 2;
        }

        return inflater.inflate(R.layout.hands_free_settings_pause_layout, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // A new callback is registered on every resume.
        FragmentHelper.registerCallback(this, new FragmentCallback(this, (byte) 7));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View vBack = view.findViewById(R.id.handsSettingsBackButton);
        new PressFeedbackListener(vBack, true).setReleaseHandler(new MultiListener(this, (byte) 14));

        // Maps the stored pause value to a bar position in 0.1 steps starting at 0.5: 1.5 gives
        // round(1.0 * 10) = 10, and 0.5 gives 0.
        int count = Math.round((AppPreferences.getPauseValue(AppUtils.getSettingsSource(getActivity()), getActivity(), appId) - 0.5f) * 10);

        TextView tvInfo = view.findViewById(R.id.hands_free_settings_pause_text);

        SeekBar seekbar = view.findViewById(R.id.seekBar);
        seekbar.setThumb(getActivity().getDrawable(R.drawable.seek_bar_thumb_background));
        seekbar.setOnSeekBarChangeListener(new SeekBarListener(this, tvInfo, (byte) 0));
        // Progress is set after the listener is attached, so the listener is told of the starting
        // position whenever it differs from the bar's current progress.
        seekbar.setProgress(count);
    }

    public final void dismissPanel(){
        // When opened with openFrom, closing posts a dashboard menu event instead of going through
        // the fragment manager.
        if(openedFrom){
            EventDispatcher.getInstance().post(new DashboardMenuEvent(35, -1, 0L));
        } else if(getActivity() != null){
            AppUtils.replaceFragmentSafely(getActivity(), this);
            getActivity().getSupportFragmentManager().S();
        }
    }
}
