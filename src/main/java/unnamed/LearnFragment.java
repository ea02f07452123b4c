package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The Learn tab of the dashboard: a page with the dashboard of each app the course has (1 alphabet,
 * 2 words, 3 phrases) under a tab header. It opens on the app last used; the app shown becomes the
 * last app.
 */
public class LearnFragment extends BaseFragment4 {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.learn_fragment_layout, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final BaseActivity activity = (BaseActivity) getActivity();
        int course = AppUtils.getCurrentCourseCode(activity);
        // As the course's row in My courses: the alphabet where the course has it, words and phrases where it has their levels.
        final ArrayList<Integer> apps = new ArrayList<>();
        if (AppUtils.isLanguageAvailable(activity, course)) apps.add(1);
        if (AppUtils.hasAccessToLevel(activity, 2, course)) apps.add(2);
        if (AppUtils.hasAccessToLevel(activity, 3, course)) apps.add(3);
        String[] titles = new String[3];
        for (int i = 0; i < apps.size(); i++) {
            titles[i] = getString(apps.get(i) == 1 ? R.string.app_alphabet_tab_name : apps.get(i) == 2 ? R.string.app_words_tab_name : R.string.app_phrases_tab_name);
        }
        ViewPager2 pager = view.findViewById(R.id.learn_dashboard_container);
        pager.registerOnPageChangeCallback(new PageChangeListener2() {
            @Override
            public void onPageSelected(int position) {
                AppPreferences.setLastApp(activity, apps.get(position));
                // The dashboard shown tells the toolbar its level, as the selected app (Event3).
                org.greenrobot.eventbus.EventBus.getDefault().post(new DashboardEvent(apps.get(position), 101));
            }
        });
        // Every dashboard is made and loads with the tab, so that a tab's tap scrolls to a page that is ready.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(new GamesPagerAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle(), apps, (byte) 1));
        new TypedDispatcher(activity, view, new TabHighlighter(pager), 1, Math.max(0, apps.indexOf(AppPreferences.getLastApp(activity))),
                apps.size(), titles[0], titles[1], titles[2]);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!EventBus.b().e(this)) EventBus.b().k(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.b().m(this);
    }

    // Type 1: the course (My courses closes after a switch) or the learning settings changed: a new Learn tab
    // takes this one's place, with the course's tabs and dashboards.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ProgressEvent event) {
        if (event.type == 1) {
            MainActivity main = getActivity();
            main.learnFragment = new LearnFragment();
            new BackStackRecord(getParentFragmentManager()).replace(R.id.DashboardFrameContainer, main.learnFragment, getTag()).commitInternal(true);
        }
    }
}
