/*
 * Dashboard "You" screen that hosts a ViewPager2 of tabs. onViewCreated plays a bounce entrance
 * animation, works out whether today's tasks were already seen, builds the page order, attaches a
 * TabPagerAdapter and opens the page whose id is 1. onResume logs a screen view and, when this tab
 * is the main activity's selected menu, rebuilds the order and a new TabAnimator. The fragment
 * listens for EventBus events between onStart and onStop; refresh events can recreate the activity
 * or return the pager to page 1. onDestroy releases the animator and drops the adapter's data.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.Trace;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YouFragment extends BaseFragment4 {
    /**
     * Page ids in display order, so pageOrder.indexOf(id) gives an id's pager position. With id 0
     * present the order is [0, 1, 2] and id 1 sits at position 1; without it the order is [1, 2]
     * and id 1 sits at position 0.
     */
    public final ArrayList pageOrder = new ArrayList<>();
    public TabHighlighter pagerHolder;
    public AppBarLayout appBar;
    public TabPagerAdapter adapter;
    public TabAnimator tabAnimator;
    /**
     * Stays -1 when there are no arguments. When arguments exist but lack "action", getInt gives
     * 0.
     */
    public int action = -1;
    public boolean seenToday;

    public ImageView todayNotification;

    /**
     * Posts type 10 when clearing notifications and 5 otherwise. This fragment's own handler acts
     * only on types 2 and 201.
     */
    public static void postRefreshEvent(boolean clearNotifications) {
        EventBus.getDefault().post(new RefreshEvent(clearNotifications ? 10 : 5, null));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.you_fragment_base, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (tabAnimator != null) tabAnimator.release();
        tabAnimator = null;
        // Clears the adapter's page data before the references are dropped; the cast requires that
        // data to be an ArrayList.
        if (adapter != null) ((ArrayList) adapter.data).clear();
        adapter = null;
        pagerHolder = null;
    }

    /**
     * Because the subscription is sticky, the last RefreshEvent posted before registration is
     * delivered on register, on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        if (event != null) {
            switch (event.type) {
                case 2:
                    if (getActivity() != null) getActivity().recreate();
                    break;
                case 201:
                    // Smoothly scrolls to the position of page id 1, or to position 0 when that id
                    // is absent.
                    if (pagerHolder != null && pagerHolder.pager != null) {
                        int categoryIndex = pageOrder.indexOf(1);
                        if (categoryIndex < 0) categoryIndex = 0;
                        pagerHolder.pager.setCurrentItem(categoryIndex, true);
                    }
                    break;
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Bundle params = new Bundle();
        params.putString("screen_name", "screen_dashboard_you");
        FirebaseAnalytics.getInstance(getActivity()).logEvent("screen_view", params);
        // The tab animator is rebuilt only while this tab is the selected menu item of
        // MainActivity. The old animator is released first so two never run at once.
        if (getContext() instanceof MainActivity && ((MainActivity) getContext()).selectedMenuId == R.id.dash_menu_you) {
            if (getActivity() != null) {
                buildPageOrder();
                if (tabAnimator != null) tabAnimator.release();
                tabAnimator = new TabAnimator(getActivity(), appBar, pagerHolder, pageOrder, pagerHolder.pager.getCurrentItem());
                LinearLayout targetView = (LinearLayout) tabAnimator.indicatorView;
                if (targetView != null) targetView.setVisibility(View.VISIBLE);
            }
        }
        if (todayNotification != null) {
            todayNotification.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The isRegistered check matters because EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Unregistering here stops delivery while the fragment is stopped; sticky events are
        // delivered again at the next onStart.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The trace spans the whole view setup and is stopped at the end of this method, even when
        // there is no context.
        Trace trace = PerformanceTracer.startTrace("YouFragment");
        super.onViewCreated(view, savedInstanceState);
        if (getContext() != null) {
            if (getArguments() != null) {
                action = getArguments().getInt("action");
            }
            View contentView = view.findViewById(R.id.contentView);
            // entrance animation of the content view
            ArrayList animators = new ArrayList<>();
            ArrayList composers = new ArrayList<>();
            BounceAnimator bounce = new BounceAnimator((byte) 0);
            bounce.duration = 360;
            bounce.repeatCount = 1;
            // The composers list keeps each animation composer's animators from being added more
            // than once.
            if (!composers.contains(bounce)) {
                composers.add(bounce);
                animators.addAll(Arrays.asList(bounce.createAnimators(contentView)));
            }
            ArrayList playList = new ArrayList<>();
            ArrayList composersCopy = new ArrayList<>();
            AnimatorSet set = new AnimatorSet();
            set.setStartDelay(0L);
            composersCopy.addAll(composers);
            playList.addAll(animators);
            contentView.setRotation(0.0F);
            contentView.setRotationY(0.0F);
            contentView.setRotationX(0.0F);
            // The pivot is set to the view's measured centre. If the view has not been measured
            // yet, the size is 0 and the pivot falls at the top-left corner.
            contentView.setPivotX(contentView.getMeasuredWidth() / 2.0F);
            contentView.setPivotY(contentView.getMeasuredHeight() / 2.0F);
            set.playTogether(playList);
            set.start();
            ViewPager2 holder = view.findViewById(R.id.parentViewPager);
            // Swiping is disabled, so pages change only through setCurrentItem calls.
            holder.setUserInputEnabled(false);
            holder.setPadding(0, 0, 0, 0);
            appBar = view.findViewById(R.id.appBar);
            pagerHolder = new TabHighlighter(holder);
            todayNotification = view.findViewById(R.id.today_notification);
            // Defaults to -1 when the preference was never written. -1 ms falls on the epoch's
            // day, which never equals today, so seenToday starts false.
            long lastSeen = AppPreferences.getPreferences(getActivity()).getLong("pref_last_seen_today_tasks", -1L);
            LocalDate date = Instant.ofEpochMilli(lastSeen).atZone(ZoneId.systemDefault()).toLocalDate();
            LocalDate today = Instant.ofEpochMilli(AppUtils.getCurrentTimeMillis()).atZone(ZoneId.systemDefault()).toLocalDate();
            // Both instants are converted to calendar days in the system time zone before they are
            // compared.
            seenToday = date.equals(today);
            buildPageOrder();
            if (getActivity() != null) {
                adapter = new TabPagerAdapter(getChildFragmentManager(), pageOrder, getViewLifecycleOwner().getLifecycle(), action);
                if (pagerHolder != null) {
                    pagerHolder.pager.setAdapter(adapter);
                    int categoryIndex = pageOrder.indexOf(1);
                    if (categoryIndex < 0) categoryIndex = 0;
                    if (pagerHolder.pager != null) {
                        // false jumps straight to the page without a scroll animation on first
                        // display.
                        pagerHolder.pager.setCurrentItem(categoryIndex, false);
                    }
                    pagerHolder.pager.registerOnPageChangeCallback(new ConsentHandler(this, (byte) 5));
                }
            }
            if (todayNotification != null) todayNotification.setVisibility(View.GONE);
        }
        trace.stop();
    }

    /**
     * Clears and refills the order on every call. Id 0 is included only when the challenge
     * alphabet is available and no challenge time remains; ids 1 and 2 are always added.
     */
    public final void buildPageOrder() {
        pageOrder.clear();
        Context context = getContext();
        if (AppUtils.hasChallengeAlphabet(context) && ChallengeWords.getRemainingMillis(context) == 0) {
            pageOrder.add(0);
        }
        pageOrder.add(1);
        pageOrder.add(2);
    }
}
