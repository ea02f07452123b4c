/*
 * Screen listing the user's courses in a RecyclerView with swipe handling, an add-course button
 * and a left button wired to tagged callbacks. onViewCreated records the current course id and
 * orientation. onConfigurationChanged uses the orientation to rebind the list, and onDestroyView
 * compares the course id to decide whether course-specific data must be reloaded. A
 * FavouriteProgressEvent of type 2 reloads the list. Layout direction follows whether the native
 * language counts as a special course.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainCoursesFragment extends BaseFragment3 {
    public RecyclerView recyclerView;
    public CourseListAdapter2 adapter;
    public Integer lastConfigValue;
    public int lastLanguageId;
    public View addCourseButton;
    public boolean forceRefresh;

    public MainCoursesFragment()
    {
        super();
        forceRefresh=false;
    }



    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.main_courses_layout, container, false);
        // Right-to-left layout is applied only when AppUtils treats the native language code as a
        // special course; every other language gets left-to-right.
        if(AppUtils.isSpecialCourse(getActivity(), AppPreferences.getNativeLanguageCode(getActivity())))
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        else
            view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        // The trace is stopped on both exit paths below, the early return and the end of the
        // method.
        Trace fragmentTrace = PerformanceTracer.startTrace("MainCoursesFragment");
        super.onViewCreated(view, savedInstanceState);
       AppPreferences.incrementTutorial(2, getContext(), -1);

        // Kept so onDestroyView can tell whether the user switched course while this screen was
        // open.
        lastLanguageId = new CourseManager(getActivity()).getLastCourseId();
        lastConfigValue = AppUtils.getOrientation(getActivity());

        recyclerView = view.findViewById(R.id.main_courses_recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        adapter = new CourseListAdapter2(getActivity(), AppPreferences.getSettings(getActivity()));
        adapter.selectedCallback = new TaggedDispatcher2(this, (byte) 27);
        recyclerView.setAdapter(adapter);

        ItemAnimationHolder AnimHelper = new ItemAnimationHolder(new CourseSwipeCallback(adapter));
        AnimHelper.attachToRecyclerView(recyclerView);

        addCourseButton = view.findViewById(R.id.add_courses_button);
        PressFeedbackListener PressFeedbackListener = new PressFeedbackListener(addCourseButton, true);
        PressFeedbackListener.setReleaseHandler(new TaggedDelegate2(this, (byte) 24));

        RelativeLayout leftButton = view.findViewById(R.id.leftCourseButton);
        leftButton.setOnClickListener(new ClickDispatcher(this, (byte) 22));


        // With no available languages the button is hidden and the separate-mode check is skipped.
        if (AppUtils.getAvailableLanguages(getActivity()).isEmpty()) {
            addCourseButton.setVisibility(View.GONE);
            fragmentTrace.stop();
            return;
        }



        // In separate mode the button is only kept when the applied language belongs to one of these groups
        boolean handleTwoColumn = true;
        if (AppUtils.isSeparateMode(getActivity())) {
            HashMap<Integer, ArrayList<Integer>> groupLanguages = new HashMap<>();
            groupLanguages.put(16, new ArrayList<>(Arrays.asList(16, 80)));
            groupLanguages.put(47, new ArrayList<>(Arrays.asList(47, 65)));
            groupLanguages.put(53, new ArrayList<>(Arrays.asList(53, 77)));

            int appLang = AppUtils.getAppliedLanguageId(getActivity());

            handleTwoColumn = false;
            // Only list membership matters; the map keys are not read. For example an applied
            // language id of 65 falls in the 47 group and keeps the button, while 20 matches no
            // list and hides it.
            for (ArrayList<Integer> group : groupLanguages.values()) {
                if (group.contains(appLang)) {
                    handleTwoColumn = true;
                    break;
                }
            }
        }
        if (!handleTwoColumn)
            addCourseButton.setVisibility(View.GONE);

        fragmentTrace.stop();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        Integer newConfigValue = AppUtils.getOrientation(getActivity());
        // Only an orientation change rebinds the list; other configuration changes are ignored.
        if (!(lastConfigValue.equals(newConfigValue))) {
            lastConfigValue = newConfigValue;
            if (recyclerView == null || adapter == null)
                return ;

            int index= 0;
            if(((LinearLayoutManager)recyclerView.getLayoutManager())!=null)
                index=((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();

            // Setting the same adapter again makes the RecyclerView rebind its rows; the last
            // visible position is restored afterwards, and position 0 needs no scroll.
            recyclerView.setAdapter(adapter);
            if(index>0)
                recyclerView.scrollToPosition(index);

        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!EventBus.b().e(this))
            EventBus.b().k(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.b().m(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        FirebaseAnalytics fAnalytics;
        fAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Analytics.logEvent("screen_name", "screen_courses", fAnalytics, "screen_view");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FavouriteProgressEvent event){
        // Only type 2 events refresh the list; null and other types are ignored.
        if (event == null)
            return;
        if(event.type==2)
            refreshAdapter();
    }

    public final void refreshAdapter()
    {
        // adapter is null until onViewCreated runs, so events arriving earlier are dropped; after
        // a reload the list jumps back to the top.
        if(adapter!=null) {
            adapter.reload();
            adapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public final void onDestroyView() {
        // getContext is null once the fragment is detached, and then only the superclass teardown
        // runs.
        final Context context = getContext();
        if (context != null) {
            int currentLanguageId = new CourseManager(context).getLastCourseId();

            // forceRefresh forces a reload even when the course id is unchanged. The old course's
            // databases are closed by name, e.g. id 5 gives Words_5 and Phrases_5, before
            // subscription status, notifications and group data are reloaded for the new id and
            // events are sent to the bus.
            if (forceRefresh || lastLanguageId != currentLanguageId) {
                String oldWordsDbName = "Words_" + lastLanguageId;
                String oldPhrasesDbName = "Phrases_" + lastLanguageId;

                WordsDatabaseHelper.getInstance(context).closeDatabase(context, oldWordsDbName);
                PhraseDatabase.getInstance(context).closeDatabase(context, oldPhrasesDbName);
                SubscriptionManager.getInstance(context).loadStatus(currentLanguageId);
                InAppNotifier.scheduleCourseNotifications(context, currentLanguageId);
                AppUtils.refreshGroupData(context);

                EventBus.b().f(new Event3(9));
                EventBus.b().f(new ProgressEvent(1));
                EventBus.b().f(new RefreshEvent(16));
                EventBus.b().f(new RefreshEvent(17));
                EventBus.b().f(new ReloadEvent(1));
                EventBus.b().f(new Event3(32));

                AppUtils.saveCourseStatistics(context);
            }

            // The bottom navigation is restored whether or not a reload happened.
            if (context instanceof MainActivity) {
                ((MainActivity) context).restoreBottomSelection();
                ((MainActivity) context).showBottomNavigation();
            }
        }

        super.onDestroyView();
    }



}
