/*
 * Shows the user's statistics in a RecyclerView and, while the user is signed out, lays a locked
 * panel with a sign-in button over it. buildItems fills the item list, refreshList hands it to a
 * new adapter, and updateLockedState shows or hides the panel. They run when the view is created,
 * when the fragment becomes visible after the sign-in state has changed, on configuration changes
 * while visible, and on a refresh event of type 200.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.google.firebase.perf.metrics.Trace;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

public class YouStatsFragment extends BaseFragment3 {
    /**
     * Set in onViewCreated. Methods that dereference it without a check assume the view exists and
     * the activity is still alive.
     */
    public WeakReference activityRef;
    public RecyclerView recyclerView;
    public RelativeLayout lockedContainer;
    public ArrayList items = new ArrayList<>();

    public boolean menuVisible = false;
    /**
     * Sign-in state last recorded, with 1 for signed in and 0 for signed out. It starts at -1, so
     * the first visibility check differs from either state and rebuilds, unless a configuration
     * change has recorded a state first.
     */
    public int lastLockedState = -1;

    public YouStatsFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.you_stats_fragment_layout, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Trace PerformanceTrace = PerformanceTracer.start("YouStatsFragment");
        super.onViewCreated(view, savedInstanceState);

        activityRef = new WeakReference<>(getActivity());

        recyclerView = view.findViewById(R.id.you_stats_recycle_view);
        lockedContainer = view.findViewById(R.id.lockedContainer);

        buildItems();
        updateLockedState();
        refreshList();

        PerformanceTrace.stop();
    }

    public final void updateLockedState() {
        // When signed out, the locked layout is inflated fresh and replaces whatever the container
        // held, so repeated calls do not stack panels.
        if (!((BaseAuthActivity)activityRef.get()).isUserSignedIn()) {
            LayoutInflater inflater = (LayoutInflater) ((FragmentActivity) activityRef.get()).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.stats_locked_layout, null);
            lockedContainer.removeAllViews();
            lockedContainer.addView(v);
            lockedContainer.setVisibility(View.VISIBLE);

            LinearLayout signInBtn = v.findViewById(R.id.locked_sign_in);

            // The sign-in row gets press feedback, and ClickAction type 21 runs when it is
            // released.
            PressFeedbackListener pressFeedbackListener = new PressFeedbackListener(signInBtn,true);
            pressFeedbackListener.setReleaseHandler(new ClickAction((byte) 21));
        } else {
            lockedContainer.removeAllViewsInLayout();
            lockedContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        menuVisible = visible;

        // Work happens only when the fragment becomes visible and the sign-in state differs from
        // the one recorded. For example, -1 recorded against 1 signed in triggers a rebuild, while
        // 1 against 1 skips it.
        if(menuVisible) {
            int currentState = ((BaseAuthActivity)activityRef.get()).isUserSignedIn() ? 1 : 0;

            if(lastLockedState != currentState) {
                buildItems();
                refreshList();
                updateLockedState();

                lastLockedState = ((BaseAuthActivity)activityRef.get()).isUserSignedIn() ? 1 : 0;
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Unlike setMenuVisibility, this rebuilds whenever the fragment is visible, without
        // comparing states, and then records the current state so the next visibility change does
        // not repeat the work.
        if(menuVisible) {
            ((BaseAuthActivity)activityRef.get()).isUserSignedIn();
            buildItems();
            refreshList();
            updateLockedState();

            lastLockedState = ((BaseAuthActivity)activityRef.get()).isUserSignedIn() ? 1 : 0;
        }
    }

    public final void refreshList() {
        // Returns without doing anything unless the view exists and is attached, the list view was
        // found, and the activity is still reachable.
        if(getView() != null && getView().isAttachedToWindow() &&
                recyclerView !=  null && activityRef != null && activityRef.get() != null) {

            recyclerView.setLayoutManager(new LinearLayoutManager((Context) activityRef.get()));

            // suppressLayout(true) stops the RecyclerView from running layout passes until it is
            // unsuppressed.
            recyclerView.suppressLayout(true);

            recyclerView.setAdapter(new PerformanceAdapter((Context) activityRef.get(), items));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        if (!EventHub.getInstance().isRegistered(this)) {
            EventHub.getInstance().register(this);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        // Unregistered in both onStop and onDestroyView, so events arrive only between start and
        // stop.
        EventHub.getInstance().unregister(this);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        EventHub.getInstance().unregister(this);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(RefreshEvent event) {
        // Null events and events of any type other than 200 are ignored.
        if (event != null && event.type == 200) {

            buildItems();
            refreshList();
        }
    }

    public final void buildItems() {
        if(items == null) {
            items = new ArrayList<>();
        }

        // Only signed-in users get items; when signed out, the list is left unchanged and the
        // locked panel covers it.
        if(((BaseAuthActivity)activityRef.get()).isUserSignedIn()) {
            items.clear();
            // Items are added in this order: StatsItem 9, the progress section as type 1,
            // StatsItem 2, StatsItem 4 (only if the challenge alphabet is available), then
            // StatsItem 5.
            items.add(new StatsItem(9));

            ArrayList<ProgressItem> listProgress = new ArrayList<>();

            if (getContext() != null) {

                boolean hasAlphabet = AppUtils.isLanguageAvailable((Context) activityRef.get(), AppUtils.getCurrentCourseCode((Context) activityRef.get()));
                boolean hasMedia = AppUtils.hasMediaForLanguage((Context) activityRef.get(), AppUtils.getCurrentCourseCode((Context) activityRef.get()));

                if (hasAlphabet) {
                    listProgress.add(new ProgressItem(0, -1, 2131231935, ((FragmentActivity) activityRef.get()).getResources().getString(R.string.stats_type_performance_letters)));
                }

                if (hasMedia) {
                    // The second number depends on whether an earlier row exists. For example,
                    // with hasAlphabet false and hasMedia true, the media row gets -1 and the
                    // words row gets 2131232051.
                    listProgress.add(new ProgressItem(1, hasAlphabet ? 2131232051 : -1, 2131231935, ((FragmentActivity) activityRef.get()).getResources().getString(R.string.stats_type_performance_alphabet)));
                }

                listProgress.add(new ProgressItem(2, hasAlphabet || hasMedia ? 2131232051 : -1, 2131231935, ((FragmentActivity) activityRef.get()).getResources().getString(R.string.stats_type_performance_words)));
                listProgress.add(new ProgressItem(3, 2131232051, -1, ((FragmentActivity) activityRef.get()).getResources().getString(R.string.stats_type_performance_phrases)));
            }

            StatsSection section = new StatsSection();
            section.items = listProgress;

            StatsItem s1 = new StatsItem();
            s1.type = 1;
            s1.section = section;

            items.add(s1);
            items.add(new StatsItem(2));

            if (AppUtils.hasChallengeAlphabet((Context) activityRef.get())) {
                items.add(new StatsItem(4));
            }

            items.add(new StatsItem(5));
        }
    }
}
