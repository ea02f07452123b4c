/*
 * Hosts the review screen: a ViewPager2 whose pages come from tabTypes, under a toolbar of up to
 * three tabs. onViewCreated plays the content view's entry animation, reads the dark-mode setting
 * and the action, builds tabTypes and attaches the pager adapter. On each resume while the tools
 * menu is selected, the tab row is rebuilt: titles, weights, selected colours and an app-bar
 * offset listener, all held by a new TabAnimator. onDestroy releases that animator and clears the
 * adapter's pages.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class ReviewFragment extends BaseFragment4 {

    public AppBarLayout appBar;
    public TabAnimator toolbarTabs;
    public TabHighlighter pagerHelper;
    /**
     * Tab types in page order: always 0 and 1, plus 2 unless darkMode is set. buildTabs refills
     * this list in place.
     */
    public final ArrayList tabTypes = new ArrayList();
    public FragmentManager fragmentManager;
    /**
     * Read once from the "dm" setting in onViewCreated; in dark mode the third tab is left out.
     */
    public boolean darkMode = false;
    /**
     * Stays 0 when the fragment has no arguments.
     */
    public int action;
    public ReviewPagerAdapter adapter;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.review_fragment_base, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        fragmentManager = null;

        // Releases the toolbar animator built by onResume before every reference is dropped.
        if (toolbarTabs != null) toolbarTabs.release();
        toolbarTabs = null;

        if (adapter != null) {
            adapter.pages.clear();
        }
        adapter = null;
        pagerHelper = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Bundle params = new Bundle();
        params.putString("screen_name", "screen_dashboard_tools");
        FirebaseAnalytics.getInstance(getActivity()).logEvent("screen_view", params);

        if (getContext() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getContext();
            // The toolbar row is rebuilt only while the tools menu item is selected. The analytics
            // event and the callback registration at the end run on every resume.
            if (mainActivity.selectedMenuId == R.id.dash_menu_tools && getActivity() != null) {
                buildTabs();

                // onResume can run many times, so the animator from a previous resume is released
                // before a new one replaces toolbarTabs.
                if (toolbarTabs != null) toolbarTabs.release();
                Context ctx = getActivity();
                View customView = appBar;
                TabHighlighter swipeHelper = pagerHelper;
                // Requires pagerHelper, which is set only in onViewCreated when a context is
                // present.
                int currentPage = swipeHelper.pager.getCurrentItem();

                TabAnimator tabAnimator = new TabAnimator((byte) 4);
                tabAnimator.appBar = customView;
                tabAnimator.titleContainer = customView.findViewById(R.id.titleToolbarContainer);
                tabAnimator.firstTab = customView.findViewById(R.id.levels_alphabet_tab);
                tabAnimator.secondTab = customView.findViewById(R.id.levels_words_tab);
                tabAnimator.thirdTab = customView.findViewById(R.id.levels_phrases_tab);
                LinearLayout lineOne = customView.findViewById(R.id.line_one);
                tabAnimator.lineTwo = customView.findViewById(R.id.line_two);
                tabAnimator.firstTitle = customView.findViewById(R.id.title_tab_one);
                tabAnimator.secondTitle = customView.findViewById(R.id.title_tab_two);
                tabAnimator.thirdTitle = customView.findViewById(R.id.title_tab_three);
                ((LinearLayout) tabAnimator.titleContainer).setWeightSum(tabTypes.size());
                ((LinearLayout) customView.findViewById(R.id.linesContainer)).setWeightSum(tabTypes.size());
                ((LinearLayout) tabAnimator.firstTab).setVisibility(View.VISIBLE);
                ((LinearLayout) tabAnimator.secondTab).setVisibility(View.VISIBLE);
                ((LinearLayout) tabAnimator.thirdTab).setVisibility(tabTypes.contains(2) ? View.VISIBLE : View.GONE);


                // lineOne sits in linesContainer, whose weight sum is the tab count, so a weight
                // of currentPage gives it currentPage/tabCount of the width. For example, page 1
                // with 3 tabs takes one third.
                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) lineOne.getLayoutParams();
                params2.weight = currentPage;
                lineOne.setLayoutParams(params2);
                ((TextViewCustom) tabAnimator.firstTitle).refreshTextSize();
                ((TextViewCustom) tabAnimator.firstTitle).setText(ctx.getResources().getString(R.string.review_for_you_tab_review));

                // Re-reads the setting rather than using darkMode. When the setting is on, the
                // second title gets the favourites label; otherwise it gets the hands label. The
                // third title always gets favourites.
                boolean isDarkMode = AppPreferences.getSettingValue(0, ctx, "dm") == 1;

                if (isDarkMode) {
                    ((TextViewCustom) tabAnimator.secondTitle).refreshTextSize();
                    ((TextViewCustom) tabAnimator.secondTitle).setText(ctx.getResources().getString(R.string.review_for_you_tab_favorite));
                } else {
                    ((TextViewCustom) tabAnimator.secondTitle).refreshTextSize();
                    ((TextViewCustom) tabAnimator.secondTitle).setText(ctx.getResources().getString(R.string.review_for_you_tab_hands));
                }

                ((TextViewCustom) tabAnimator.thirdTitle).refreshTextSize();
                ((TextViewCustom) tabAnimator.thirdTitle).setText(ctx.getResources().getString(R.string.review_for_you_tab_favorite));

                ArrayList colors = new ArrayList();

                // Skipped when the current page lies past the last tab. tabTypes holds 0, 1, 2 in
                // order, so the type at currentPage equals its position. The title at that index
                // gets the selected colour, and the other two get the unselected one.
                if (tabTypes.size() > currentPage) {
                    int selectedTabType = (int) tabTypes.get(currentPage);
                    ((LinearLayout) tabAnimator.lineTwo).setBackground(ctx.getDrawable(R.drawable.toolbar_line_background));
                    ArrayList tabs = new ArrayList();
                    tabs.add((TextViewCustom) tabAnimator.firstTitle);
                    tabs.add((TextViewCustom) tabAnimator.secondTitle);
                    tabs.add((TextViewCustom) tabAnimator.thirdTitle);

                    for (int i = 0; i < tabs.size(); i++) {
                        if (selectedTabType == i) {
                            ((TextViewCustom) tabs.get(i)).setTextColor(ctx.getColor(R.color.dash_selected_tab_text_color));
                        } else {
                            ((TextViewCustom) tabs.get(i)).setTextColor(ctx.getColor(R.color.dash_unselected_tab_text_color));
                        }
                    }
                }

                // One toolbar background colour per tab.
                for (int i = 0; i < tabTypes.size(); i++) {
                    colors.add(ctx.getColor(R.color.words_toolbar_background_color));
                }

                // Pads the list to three entries by repeating the value getFromEnd(1, colors)
                // returns. With two tabs in dark mode, the third slot gets that copy.
                if (colors.size() < 3) {
                    Integer lastColor = (Integer) ExceptionFactory.getFromEnd(1, colors);

                    for (int i = colors.size(); i < 3; i++) {
                        colors.add(lastColor);
                    }
                }

                ((LinearLayout) tabAnimator.firstTab).setOnClickListener(new PageTabClickListener(swipeHelper, (byte) 0));
                ((LinearLayout) tabAnimator.secondTab).setOnClickListener(new PageTabClickListener(swipeHelper, (byte) 1));
                ((LinearLayout) tabAnimator.thirdTab).setOnClickListener(new PageTabClickListener(swipeHelper, (byte) 2));

                // Titles are ordered by tabTypes, and each title whose type is absent is appended
                // after them. For the tabs buildTabs makes, the list therefore always holds three
                // views; in dark mode, first and second come from tabTypes and third is appended.
                ArrayList activeTabViews = new ArrayList();

                Iterator tabIterator = tabTypes.iterator();

                while (tabIterator.hasNext()) {
                    Object type = tabIterator.next();

                    switch ((int) type) {
                        case 0:
                            activeTabViews.add((TextViewCustom) tabAnimator.firstTitle);
                            break;
                        case 1:
                            activeTabViews.add((TextViewCustom) tabAnimator.secondTitle);
                            break;
                        case 2:
                            activeTabViews.add((TextViewCustom) tabAnimator.thirdTitle);
                    }
                }

                if (activeTabViews.size() <= 3) {
                    if (!tabTypes.contains(0)) {
                        activeTabViews.add((TextViewCustom) tabAnimator.firstTitle);
                    }

                    if (!tabTypes.contains(1)) {
                        activeTabViews.add((TextViewCustom) tabAnimator.secondTitle);
                    }

                    if (!tabTypes.contains(2)) {
                        activeTabViews.add((TextViewCustom) tabAnimator.thirdTitle);
                    }
                }

                int unselectedColor = ctx.getColor(R.color.dash_unselected_tab_text_color);
                int selectedColor = ctx.getColor(R.color.dash_selected_tab_text_color);
                int color1 = (int) colors.get(0);
                int color2 = (int) colors.get(1);
                int color3 = (int) colors.get(2);
                // The helper takes the colours first, then the two lines and three titles, and
                // then moves to the page the pager already shows.
                swipeHelper.normalColor = unselectedColor;
                swipeHelper.selectedColor = selectedColor;
                swipeHelper.setTabs(lineOne, (LinearLayout) tabAnimator.lineTwo, (TextViewCustom) activeTabViews.get(0), (TextViewCustom) activeTabViews.get(1), (TextViewCustom) activeTabViews.get(2));
                swipeHelper.setPosition(currentPage);
                AppBarFadeListener offsetListener = new AppBarFadeListener(tabAnimator, (byte) 0);
                tabAnimator.offsetListener = offsetListener;
                ((AppBarLayout) tabAnimator.appBar).addOnOffsetChangedListener(offsetListener);
                // Kept so the next onResume, or onDestroy, can release this animator.
                toolbarTabs = tabAnimator;

                if (tabAnimator.titleContainer != null) {
                    ((LinearLayout) tabAnimator.titleContainer).setVisibility(View.VISIBLE);
                }
            }
        }
        // Registered on every resume, whichever menu item is selected.
        FragmentHelper.registerCallback(this, new BottomSheetController(this, (byte) 29));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The trace covers the whole view setup and is stopped at the end even when there is no
        // context.
        Trace metric = PerformanceTracer.startTrace("ReviewFragment");
        super.onViewCreated(view, savedInstanceState);

        if (getContext() != null) {
            darkMode = AppPreferences.getSettingValue(0, getActivity(), "dm") == 1;
            View contentView = view.findViewById(R.id.contentView);
            ArrayList animators = new ArrayList();
            ArrayList builders = new ArrayList();
            // A single builder, with a 360 ms duration and factor 1, supplies every animator
            // played on the content view.
            AnimatorBuilder builder = new AnimatorBuilder((byte) 0);
            builder.durationMillis = 360;
            builder.factor = 1;

            if (!builders.contains(builder)) {
                builders.add(builder);
                animators.addAll(Arrays.asList(builder.createAnimators(contentView)));
            }

            ArrayList playedAnimators = new ArrayList();
            ArrayList playedBuilders = new ArrayList();
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setStartDelay(0L);
            playedBuilders.addAll(builders);
            playedAnimators.addAll(animators);
            // Clears any rotation and centres the pivot on the measured size before the animators
            // start together.
            contentView.setRotation(0f);
            contentView.setRotationY(0f);
            contentView.setRotationX(0f);
            contentView.setPivotX((float) contentView.getMeasuredWidth() / 2f);
            contentView.setPivotY((float) contentView.getMeasuredHeight() / 2f);
            animatorSet.playTogether(playedAnimators);
            animatorSet.start();

            // The host context must be a BaseActivity, or this cast throws.
            fragmentManager = ((BaseActivity) getContext()).getSupportFragmentManager();
            ViewPager2 pager = view.findViewById(R.id.parentViewPager);
            appBar = view.findViewById(R.id.appBar);
            pagerHelper = new TabHighlighter(pager);

            if (getArguments() != null) {
                action = getArguments().getInt("action");
            }

            // tabTypes must be built before the adapter, which is constructed from it.
            buildTabs();

            if (getActivity() != null) {
                adapter = new ReviewPagerAdapter(getChildFragmentManager(), tabTypes, action, darkMode, getViewLifecycleOwner().getLifecycle());
                if (pagerHelper != null) {
                    // An offscreen limit equal to the page count keeps every page alive while
                    // swiping.
                    pagerHelper.pager.setOffscreenPageLimit(adapter.pages.size());
                    pagerHelper.pager.setAdapter(adapter);
                    // The tagged task runs from the pager's message queue after this method
                    // returns.
                    pagerHelper.pager.post(new DebounceTaskAlt(this, (byte) 19));
                }
            }
        }
        metric.stop();
    }

    /**
     * Clears and refills tabTypes: [0, 1, 2] normally, and [0, 1] when darkMode is true.
     */
    public final void buildTabs() {
        tabTypes.clear();
        tabTypes.add(0);
        tabTypes.add(1);
        if (!darkMode) tabTypes.add(2);
    }
}
