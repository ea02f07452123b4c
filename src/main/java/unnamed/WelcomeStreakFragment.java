package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;

/**
 * The welcome screen of the streak, shown over the dashboard at most once a day. Closing it marks
 * today as shown and lets the dashboard go on with its dialogs.
 */
public class WelcomeStreakFragment extends BaseFragment3 {
    // Set by the dashboard that opens this screen.
    public ActionHandler listener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_welcome_streak, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.welcome_streak_continue_btn).setOnClickListener(v -> close());
    }

    public final void close() {
        if (!(getActivity() instanceof MainActivity)) {
            return;
        }
        MainActivity main = (MainActivity) getActivity();
        SharedPreferences prefs = main.getSharedPreferences("languages_preferences", 0);
        if (prefs != null) {
            prefs.edit().putInt("show_welcome_streak_ui_last_day", AppUtils.getTodayEpochDay()).apply();
        }
        FragmentManager fm = main.getSupportFragmentManager();
        BackStackRecord ft = new BackStackRecord(fm);
        ft.i(this);
        ft.commitInternal(true);
        main.overlayShowing = false;
        main.showLevelWarning();
        main.showDialogsIfNeeded(false);
    }
}
