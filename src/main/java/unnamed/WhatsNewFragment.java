package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvotix.activities.SplashActivity;
import com.norvotix.languages.R;

/**
 * What is new in this version, shown once by the splash after an update. Continuing marks the
 * version (build 536) as seen and opens the dashboard.
 */
public class WhatsNewFragment extends BaseFragment3 {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_whats_new, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.whats_new_continue_btn).setOnClickListener(v -> {
            if (!(getActivity() instanceof SplashActivity)) {
                return;
            }
            SplashActivity splash = (SplashActivity) getActivity();
            SharedPreferences prefs = AppPreferences.getPreferences(splash);
            if (prefs != null) {
                prefs.edit().putInt("whats_new_build_number", 536).apply();
            }
            splash.openMainActivity();
        });
    }
}
