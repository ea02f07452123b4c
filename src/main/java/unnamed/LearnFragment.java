package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvotix.languages.R;

/**
 * The Learn tab of the dashboard: shows the dashboard of the app last used (1 words, 2 phrases)
 * as a child screen.
 */
public class LearnFragment extends BaseFragment4 {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.learn_fragment_layout, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentManager fm = getChildFragmentManager();
        if (fm.findFragmentByTag("learn_dashboard") == null) {
            int appId = getContext() != null ? AppPreferences.getLastApp(getContext()) : 1;
            Bundle bundle = new Bundle();
            bundle.putInt("AppID", appId == 2 ? 2 : 1);
            DashboardFragment dashboard = new DashboardFragment();
            dashboard.setArguments(bundle);
            BackStackRecord ft = new BackStackRecord(fm);
            ft.replace(R.id.learn_dashboard_container, dashboard, "learn_dashboard");
            ft.commitInternal(true);
        }
    }
}
