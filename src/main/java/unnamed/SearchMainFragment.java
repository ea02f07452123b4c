/*
 * Runs the search screen: a ViewPager2 whose pages map one-to-one onto the tab ids in tabs, a
 * search field with a suggestions dropdown, a filter button, and a tab strip that lives in the
 * host activity's toolbar rather than in this fragment's view. onViewCreated fills tabs through
 * updateTabStyle and refreshTabList, builds a MediaPagerAdapter over that list and wires the
 * listeners, and onDestroyView undoes that wiring. The onMessageEvent overloads, reached on the
 * main thread while the fragment is registered with the event bus between onStart and onStop,
 * rebuild tabs and hints, update the filter label, and add received items to the open favourites
 * list. Most methods read the current page's tab id as tabs.get(pager.getCurrentItem()), so tabs
 * must stay in step with the adapter.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchMainFragment extends BaseFragment3 {
    /**
     * Wraps the ViewPager2 (pager) and tracks currentPage; it must exist before updateTabStyle and
     * refreshSuggestions run, and it is set to null in onDestroyView.
     */
    public TabHighlighter tabLayoutBinding;
    public MediaPagerAdapter pagerAdapter;
    public LinearLayout searchEditTextContainer;
    public AutoCompleteTextView searchEditText;
    public LinearLayout favouriteAddContainer;
    /**
     * Recomputed from SubscriptionManager for the current course each time it is read for a
     * decision; it decides whether the search field is shown and how many tabs refreshTabList
     * offers.
     */
    public boolean hasLanguages;

    /**
     * When true, both tabs are offered even without an active subscription, the favourite add
     * container is shown, and the activity's bottom navigation and learn menu are left alone.
     */
    public boolean standalone = false;

    /**
     * -1 means no requested tab; otherwise it holds a tab id, and updateTabStyle turns it into a
     * page index by subtracting 2, so 2 becomes index 0 and 3 becomes index 1.
     */
    public int initialTab = -1;
    // Favourites search: how many tags and words are chosen, and how many may be chosen together.
    public int maxItems = 10;
    public int tagCount;
    public int wordCount;

    /**
     * Ordered tab ids, each 2 or 3, where position i is pager page i; refreshTabList clears and
     * refills it in place and never leaves it empty.
     */
    public ArrayList tabs;
    /**
     * Passed along with selectedCategories to each MediaPagerAdapter that is built; neither is
     * assigned in this class.
     */
    public ArrayList selectedLanguages;
    public ArrayList selectedCategories;

    public int pendingIndex;

    public LinearLayout filterButtonContainer;
    public TextView showFilterButton;

    /**
     * The app bar this fragment last registered offsetListener on; both are kept so that the same
     * listener can be removed before a new one is added and when the view is destroyed.
     */
    private AppBarLayout offsetAppBar;
    private AppBarChangeListener offsetListener;

    /**
     * Counts type-103 refresh events; the first one is ignored, and only later ones post the
     * delayed filter-container action.
     */
    public int resumeCount = 0;

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // When the fragment is visible the action runs 150 ms after the configuration change; when
        // it is hidden it is posted with no delay and runs on a later turn of the main loop.
        new Handler().postDelayed(new ActionRunnable(this, (byte) 4), isVisible() ? 150 : 0);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_main_layout_favourite, container, false);
        // The direction is set explicitly both ways so the layout never takes it from its parent;
        // RTL is used only when the native language counts as a special course.
        if (AppUtils.isSpecialCourse(getActivity(), AppPreferences.getNativeLanguageCode(getActivity()))) {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Before the views are released, the favourites fragment reached through
        // searchPresenter.target (a TargetReference) is told to bind its content again.
        if (searchPresenter != null) {
            TargetReference reference = (TargetReference) searchPresenter.target;
            if (reference != null) {
                ((FavoriteBaseFragment) reference.target).bindContent();
            }
        }

        // The keyboard is hidden and the listeners are cleared before the field is dropped, so the
        // field no longer holds listener objects created with this fragment.
        if (getActivity() != null && searchEditText != null) {
            AppUtils.hideKeyboard(getActivity(), searchEditText);
            searchEditText.setOnClickListener(null);
            searchEditText.setOnFocusChangeListener(null);
            searchEditText = null;
        }

        // This container belongs to the activity's content view and outlives this fragment's view,
        // so it has to be hidden and detached here.
        if (favouriteAddContainer != null) {
            favouriteAddContainer.setVisibility(View.GONE);
            favouriteAddContainer.setOnClickListener(null);
            favouriteAddContainer = null;
        }

        if (filterButtonContainer != null) {
            filterButtonContainer.setVisibility(View.GONE);
            filterButtonContainer = null;
        }

        if (showFilterButton != null) {
            showFilterButton.setOnClickListener(null);
            showFilterButton = null;
        }

        // The app bar sits in the activity and outlives this view, so the listener registered by
        // updateTabStyle is removed here; both fields are then cleared whether or not removal
        // happened.
        if (offsetAppBar != null && offsetListener != null) {
            offsetAppBar.removeOnOffsetChangedListener(offsetListener);
        }
        offsetAppBar = null;
        offsetListener = null;

        // Each child fragment the adapter holds is passed to commitFragment before the adapter is
        // dropped.
        if (pagerAdapter != null) {
            pagerAdapter.commitFragment(pagerAdapter.photoFragment);
            pagerAdapter.commitFragment(pagerAdapter.videoFragment);
            pagerAdapter.commitFragment(pagerAdapter.placeholderFragment);
            pagerAdapter = null;
        }

        tabLayoutBinding = null;
        // Outside standalone mode the activity's bottom navigation is shown again when this
        // screen's view goes away.
        if (!standalone && getActivity() != null) {
            ((MainActivity) getActivity()).showBottomNavigation();
        }
    }

    /**
     * Each event type is checked in its own if, so types 1, 99, 103, 106 and 109 each run only
     * their own block, and any other type does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        if (event != null && event.type == 1) {
            if (getActivity() != null) {
                // Type 1: the subscription state is read again; when it is active, the tab strip
                // is rebuilt and the search field is shown with a fresh hint.
                hasLanguages = SubscriptionManager.getInstance(getContext()).isActiveForCourse(AppUtils.getCurrentCourseCode(getContext()));
                if (hasLanguages) {
                    updateTabStyle();
                    if (searchEditTextContainer != null) {
                        searchEditTextContainer.setVisibility(View.VISIBLE);
                    }
                    if (searchEditText != null) {
                        searchEditText.setVisibility(View.VISIBLE);
                        searchEditText.setOnClickListener(null);
                        int courseId = AppUtils.getCurrentCourseCode(getActivity());
                        int nativeId = AppPreferences.getNativeLanguageCode(getActivity());
                        String courseName = AppUtils.getLanguageTitleForApp(getActivity(), courseId);
                        // The hint names both languages only when they differ; for example, with
                        // course and native language codes both equal, search_edit_text_hint_2
                        // gets the course name alone.
                        if (courseId != nativeId) {
                            String nativeName = AppUtils.getLanguageTitleForApp(getActivity(), nativeId);
                            searchEditText.setHint(getResources().getString(R.string.search_edit_text_hint, courseName, nativeName));
                        } else {
                            searchEditText.setHint(getResources().getString(R.string.search_edit_text_hint_2, courseName));
                        }
                    }
                }
            }
            // Runs whether or not a subscription is active, so tabs matches the current course
            // before a new adapter is built from it.
            refreshTabList();

            // A new adapter is built because the tab list may have changed; the page index read
            // beforehand is applied again so the user stays on the same position.
            if (tabLayoutBinding != null && tabs != null) {
                int pageIndex = tabLayoutBinding.pager.getCurrentItem();
                pagerAdapter = new MediaPagerAdapter(getActivity(), getChildFragmentManager(), tabs, standalone, selectedLanguages, selectedCategories, getViewLifecycleOwner().getLifecycle());
                tabLayoutBinding.pager.setAdapter(pagerAdapter);
                tabLayoutBinding.pager.setCurrentItem(pageIndex);
            }
        }

        // Type 99: the filter button label and visibility are recomputed, and the tutorial
        // callback is registered again, with any exception from registration ignored.
        if (event != null && event.type == 99) {
            updateFilterButton();
            try {
                FragmentHelper.registerCallback(this, new TutorialHelper(this, (byte) 18));
            } catch (Exception ignored) {
            }
        }

        if (event != null && event.type == 103) {
            // For example, the first type-103 event leaves resumeCount at 1 and does nothing; the
            // second makes it 2 and posts action 0 on the filter container 200 ms later.
            resumeCount++;
            if (resumeCount > 1 && filterButtonContainer != null) {
                filterButtonContainer.postDelayed(new ActionRunnable(this, (byte) 0), 200);
            }
        }

        if (event != null && event.type == 106) {
            // Type 106: an Event3 with value 3 is passed to the bus's f method, then action 1 runs
            // 500 ms later on a new main-thread Handler.
            EventBus.getDefault().f(new Event3(3));
            new Handler().postDelayed(new ActionRunnable(this, (byte) 1), 500);
        }

        if (event != null && event.type == 109) {
            // Type 109: only action 2 is scheduled, again 500 ms later.
            new Handler().postDelayed(new ActionRunnable(this, (byte) 2), 500);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A screen_view analytics event is logged on every resume; a failure to register the
        // tutorial callback is ignored so it cannot break onResume.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Analytics.logEvent("screen_name", "screen_screen_dashboard_search", firebaseAnalytics, "screen_view");
        try {
            FragmentHelper.registerCallback(this, new TutorialHelper(this, (byte) 18));
        } catch (Exception e) {
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // k is called only when e(this) returns false, so repeated onStart calls do not repeat it;
        // onStop calls m in the matching lifecycle step.
        if (!EventBus.getDefault().e(this)) {
            EventBus.getDefault().k(this);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().m(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The performance trace spans the whole view setup and is stopped as the method's last
        // step.
        Trace myTrace = PerformanceTracer.startTrace("SearchMainFragment");

        super.onViewCreated(view, savedInstanceState);
        ArrayList animators = new ArrayList<>();
        ArrayList builders = new ArrayList<>();
        // A single builder with a 500 ms duration and factor 1 produces the animations for the
        // root view, and one AnimatorSet plays them together with no start delay.
        AnimatorBuilder animatorBuilder = new AnimatorBuilder((byte) 0);
        animatorBuilder.duration = 500;
        animatorBuilder.factor = 1;
        if (!builders.contains(animatorBuilder)) {
            builders.add(animatorBuilder);
            animators.addAll(Arrays.asList(animatorBuilder.createAnimations(view)));
        }
        ArrayList playList = new ArrayList<>();
        ArrayList builderList = new ArrayList<>();
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setStartDelay(0L);
        builderList.addAll(builders);
        playList.addAll(animators);
        // Reset rotation and center the pivot before the animation runs
        view.setRotation(0.0F);
        view.setRotationY(0.0F);
        view.setRotationX(0.0F);
        view.setPivotX(view.getMeasuredWidth() / 2.0F);
        view.setPivotY(view.getMeasuredHeight() / 2.0F);
        animatorSet.playTogether(playList);
        animatorSet.start();
        // The back button is optional in the layout; when it is present, its clicks go to
        // SearchMainClickListener action 0.
        LinearLayout componentButtonBack = view.findViewById(R.id.buttonBack);
        if (componentButtonBack != null) {
            componentButtonBack.setOnClickListener(new SearchMainClickListener(this, (byte) 0));
        }

        int currentCourse = AppUtils.getCurrentCourseCode(getActivity());
        int appLanguage = AppPreferences.getNativeLanguageCode(getActivity());

        // The highlighter has to be created before updateTabStyle, which reads its currentPage,
        // and before refreshSuggestions, which reads pager.getCurrentItem().
        tabLayoutBinding = new TabHighlighter((ViewPager2) view.findViewById(R.id.search_main_view_pager));

        // Starts empty and is filled by updateTabStyle through refreshTabList before the adapter
        // is built over it.
        tabs = new ArrayList();

        updateTabStyle();

        pagerAdapter = new MediaPagerAdapter(getActivity(), getChildFragmentManager(), tabs, standalone, selectedLanguages, selectedCategories, getViewLifecycleOwner().getLifecycle());

        tabLayoutBinding.pager.setAdapter(pagerAdapter);

        // StepChangeListener is handed this fragment and receives page changes from the pager.
        tabLayoutBinding.pager.registerOnPageChangeCallback(new StepChangeListener(this));

        if (initialTab != -1) {
            // Posted rather than run at once, so the requested tab is applied after the current
            // setup and layout work has finished.
            new Handler().post(new ActionRunnable(this, (byte) 5));
        }

        // Created with the root view and action 13; the search field uses it as its click handler
        // when there is no subscription outside standalone mode.
        emptyClickListener = new ClickActionListener(this, view, (byte) 13);

        searchEditTextContainer = view.findViewById(R.id.search_edit_text_container);
        // hasLanguages here still holds its earlier value (false on a new instance), because it is
        // only recomputed after the field and suggestions are set up.
        if (searchEditTextContainer != null)
            searchEditTextContainer.setVisibility(hasLanguages ? View.VISIBLE : View.GONE);

        searchEditText = view.findViewById(R.id.search_edit_text);
        // FocusListener action 1 handles focus changes on the search field.
        searchEditText.setOnFocusChangeListener(new FocusListener(this, (byte) 1));

        // Needs the tabs list filled and the pager adapter set, because it looks up the current
        // page's tab id.
        refreshSuggestions();

        ImageView searchEraseButton = view.findViewById(R.id.search_erase_button);
        if (searchEraseButton != null)
            searchEraseButton.setOnClickListener(new SearchMainClickListener(this, (byte) 3));

        hasLanguages = SubscriptionManager.getInstance(getContext()).isActiveForCourse(AppUtils.getCurrentCourseCode(getContext()));

        if (getActivity() != null) {
            if (searchEditText != null) {
                // Without a subscription outside standalone mode, the field is emptied and made
                // unfocusable, so a tap reaches emptyClickListener instead of opening the
                // keyboard.
                if (!hasLanguages && !standalone) {
                    searchEditText.setHint("");
                    searchEditText.setText("");
                    searchEditText.setFocusable(false);
                    if (emptyClickListener != null) {
                        searchEditText.setOnClickListener(emptyClickListener);

                    }
                } else {
                        // The field is also blanked and made unfocusable, with no click handler,
                        // when the page's tab id (2 words, 3 phrases) has no content on the device.
                        if (tabLayoutBinding != null && (((int) (Integer) tabs.get(tabLayoutBinding.pager.getCurrentItem()) == 2 && !AppUtils.isWordsResourceReady(getActivity())) || (((int) (Integer) tabs.get(tabLayoutBinding.pager.getCurrentItem()) == 3 && !AppUtils.isPhrasesResourceReady(getActivity()))))) {
                            searchEditText.setHint("");
                            searchEditText.setText("");
                            searchEditText.setFocusable(false);
                            searchEditText.setOnClickListener(null);
                        }
                }
            }
        }

        if (getActivity() != null) {
            // In standalone mode the favourite add container is looked up through the window's
            // content view, because it is not part of this fragment's layout; onDestroyView hides
            // it again.
            if (standalone) {
                Window mainWindow = getActivity().getWindow();
                View mainView = mainWindow.getDecorView().findViewById(android.R.id.content);
                favouriteAddContainer = mainView.findViewById(R.id.search_favourite_add_container);
                favouriteAddContainer.setVisibility(View.VISIBLE);
                favouriteAddContainer.setOnClickListener(new SearchMainClickListener(this, (byte) 1));
            }

            // The filter button starts hidden here and is shown later only by updateFilterButton,
            // once the current page's fragment and resources are ready.
            filterButtonContainer = view.findViewById(R.id.filter_button_container);
            if (filterButtonContainer != null) {
                showFilterButton = filterButtonContainer.findViewById(R.id.show_filter_button);
                showFilterButton.setVisibility(View.GONE);
                showFilterButton.setOnClickListener(new SearchMainClickListener(this, (byte) 2));
            }
        }
        myTrace.stop();
    }

    public ClickActionListener emptyClickListener;
    /**
     * Its target is a TargetReference whose own target is the open FavoriteBaseFragment; it is
     * read on view destruction and when item lists arrive on the bus.
     */
    @Nullable
    public ViewActionHandler searchPresenter;

    public int selectedPosition = 0, savedPosition = 0;

    /**
     * Does nothing once the fragment is detached; otherwise it builds a BackStackRecord on the
     * activity's support FragmentManager, calls i with this fragment and then e(true), and,
     * outside standalone mode, shows the activity's learn menu again.
     */
    public final void closeFragment() {
        if (getActivity() != null) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            BackStackRecord ft = new BackStackRecord(fm);
            ft.i(this);
            ft.e(true);
            if (!standalone) {
                ((MainActivity) getActivity()).showLearnMenu();
            }
        }
    }

    /**
     * Rebuilds tabs in place: without a subscription outside standalone mode it is just [2];
     * otherwise tab 2 and tab 3 are added only if enabled for the current course. For example,
     * with only tab 3 enabled the list is [3], so page 0 is tab 3.
     */
    public final void refreshTabList() {
        int tempCurrent = AppUtils.getCurrentCourseCode(getActivity());

        hasLanguages = SubscriptionManager.getInstance(getContext()).isActiveForCourse(AppUtils.getCurrentCourseCode(getContext()));

        tabs.clear();

        if (!hasLanguages && !standalone) {
            tabs.add(2);
        } else {
            if (AppUtils.isLanguageEnabledForApp(getActivity(), 2, tempCurrent)) {
                tabs.add(2);
            }
            if (AppUtils.isLanguageEnabledForApp(getActivity(), 3, tempCurrent)) {
                tabs.add(3);
            }
        }

        // Falls back to tab 2 when neither tab is enabled, so looking up page 0 in tabs never
        // fails on an empty list.
        if (tabs.isEmpty()) {
            tabs.add(2);
        }
    }

    /**
     * Needs tabLayoutBinding, a filled tabs list and searchEditText; it is called during view
     * setup and for InputState type 8.
     */
    public final void refreshSuggestions() {
        // Each page reads suggestions for its tab id in tabs. An empty
        // result keeps whatever adapter the field already has.
        int indexTag = (int) (Integer) tabs.get(tabLayoutBinding.pager.getCurrentItem());
        ArrayList data = AppPreferences.getSearchSuggestions(getActivity(), indexTag);
        if (data.size() > 0) {
            searchEditText.setAdapter(new ArrayAdapter(getActivity(), R.layout.search_suggestion_dropdown_item, data));
        }
    }

    /**
     * Stops early when the button is missing or the activity is gone or finishing; otherwise it
     * shows the button only if the current tab's resources are ready and the adapter holds a
     * fragment for that tab whose mode equals the tab id.
     */
    public final void updateFilterButton() {
        if (showFilterButton == null || getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // Without an adapter only the plain label is set, and the button's current visibility is
        // left as it was.
        if (pagerAdapter != null) {
            // Same page-to-id mapping as refreshSuggestions: each page is its tab id in tabs.
            int pageNumber = (int) (Integer) tabs.get(tabLayoutBinding.pager.getCurrentItem());

            if (pageNumber == 2 && !AppUtils.isWordsResourceReady(pagerAdapter.activity)) {
                showFilterButton.setVisibility(View.GONE);
                return;
            } else if (pageNumber == 3 && !AppUtils.isPhrasesResourceReady(pagerAdapter.activity)) {
                showFilterButton.setVisibility(View.GONE);
                return;
            }

            // Tab 2 is served by the adapter's photoFragment and tab 3 by its videoFragment; a
            // missing fragment, a mode that does not match, or any other tab id hides the button.
            SearchFilterFragment targetFragment = null;
            if (pageNumber == 2) {
                targetFragment = pagerAdapter.photoFragment;
                if (targetFragment == null || targetFragment.mode != pageNumber) {
                    showFilterButton.setVisibility(View.GONE);
                    return;
                }
            } else if (pageNumber == 3) {
                targetFragment = pagerAdapter.videoFragment;
                if (targetFragment == null || targetFragment.mode != pageNumber) {
                    showFilterButton.setVisibility(View.GONE);
                    return;
                }
            } else {
                showFilterButton.setVisibility(View.GONE);
                return;
            }

            showFilterButton.setVisibility(View.VISIBLE);

            int activeCount = 0;
            // The count is taken from the same fragment as the check above, asked for the current
            // tab id.
            if (pagerAdapter != null) {
                if (pageNumber == 2) {
                    targetFragment = pagerAdapter.photoFragment;
                    if (targetFragment != null) {
                        activeCount = targetFragment.countActiveFilters(pageNumber);
                    }
                } else if (pageNumber == 3) {
                    targetFragment = pagerAdapter.videoFragment;
                    if (targetFragment != null) {
                        activeCount = targetFragment.countActiveFilters(pageNumber);
                    }
                }
            }

            // For example, two active filters on the current page give the flt_34 label followed
            // by " (2)"; zero gives the label alone.
            if (activeCount > 0) {
                showFilterButton.setText(getActivity().getString(R.string.flt_34) + " (" + activeCount + ")");
            } else {
                showFilterButton.setText(getActivity().getString(R.string.flt_34));
            }
        } else {
            showFilterButton.setText(getActivity().getString(R.string.flt_34));
        }
    }

    // Rebuilds the tab strip and toolbar state for the current tab list
    public final void updateTabStyle() {
        // When the fragment is detached nothing runs, not even refreshTabList, so tabs keeps
        // whatever it held before.
        if (getActivity() == null) return;

        // The tab list is refreshed first so that the weights, visibility, selection and click
        // listeners below all use the current list.
        refreshTabList();

        // Calculate tab position index
        int tabWidthIndex = this.tabLayoutBinding.currentPage;
        // A requested tab id takes precedence over the highlighter's page; for example, initialTab
        // 3 selects index 1.
        if (this.initialTab != -1) {
            tabWidthIndex = this.initialTab - 2;
        }

        FragmentActivity hostActivity = this.getActivity();
        TabHighlighter boundTabInstance = this.tabLayoutBinding;
        ArrayList tabsList = this.tabs;

        // Collects the toolbar views found below; the same container is handed to
        // AppBarChangeListener, which therefore works on these views.
        ComponentContainer componentCache = new ComponentContainer();

        Window activityWindow = hostActivity.getWindow();
        if (activityWindow != null) {
            // Find the courses container inside the activity's content view
            ViewGroup mainWindow = (ViewGroup) activityWindow.getDecorView();
            // If the courses container is missing, every field of componentCache stays null and
            // only the final visibility block runs, where the null checks make it do nothing.
            ViewGroup mainView = mainWindow.findViewById(android.R.id.content).findViewById(R.id.CoursesContentContainer);
            if (mainView != null) {
                componentCache.appBar = (AppBarLayout) mainView.findViewById(R.id.appBar);

                // Toolbar elements (including the container variable)
                LinearLayout toolbarContainerTemp = mainWindow.findViewById(R.id.titleToolbarContainer);
                // Unlike the other views, the toolbar container is looked up in the whole decor
                // view, not only inside the courses container.
                componentCache.toolbarContainer = toolbarContainerTemp;

                LinearLayout tabAlphabet = mainView.findViewById(R.id.levels_alphabet_tab);
                LinearLayout tabWords = mainView.findViewById(R.id.levels_words_tab);
                LinearLayout tabPhrases = mainView.findViewById(R.id.levels_phrases_tab);
                LinearLayout lineOne = mainView.findViewById(R.id.line_one);
                LinearLayout lineTwo = mainView.findViewById(R.id.line_two);
                componentCache.lineTwo = lineTwo;
                TextViewCustom titleOne = mainView.findViewById(R.id.title_tab_one);
                componentCache.titleOne = titleOne;
                TextViewCustom titleTwo = mainView.findViewById(R.id.title_tab_two);
                componentCache.titleTwo = titleTwo;
                TextViewCustom titleThree = mainView.findViewById(R.id.title_tab_three);
                componentCache.titleThree = titleThree;

                // Set equal weights for all internal tabs
                toolbarContainerTemp.setWeightSum(tabsList.size());
                ((LinearLayout) mainView.findViewById(R.id.linesContainer)).setWeightSum(tabsList.size());

                // Toggle tab visibility
                if (tabAlphabet != null) {
                    // The alphabet tab may be absent from the layout; refreshTabList never adds id
                    // 1, so whenever the tab exists it is hidden here.
                    tabAlphabet.setVisibility(tabsList.contains(1) ? View.VISIBLE : View.GONE);
                }
                tabWords.setVisibility(tabsList.contains(2) ? View.VISIBLE : View.GONE);
                tabPhrases.setVisibility(tabsList.contains(3) ? View.VISIBLE : View.GONE);

                // Set tab line weight based on selection position
                LinearLayout.LayoutParams weightTabParams = (LinearLayout.LayoutParams) lineOne.getLayoutParams();
                // lineOne's weight becomes the selected index out of a weight sum equal to the tab
                // count; for example, index 1 with two tabs gives it weight 1 of 2.
                weightTabParams.weight = (float) tabWidthIndex;
                lineOne.setLayoutParams(weightTabParams);

                // Set tab names
                if (titleOne != null) {
                    titleOne.refreshTextSize();
                    titleOne.setText(mainView.getResources().getString(R.string.app_alphabet_tab_name));
                }

                titleTwo.refreshTextSize();
                titleTwo.setText(mainView.getResources().getString(R.string.app_words_tab_name));
                titleThree.refreshTextSize();
                titleThree.setText(mainView.getResources().getString(R.string.app_phrases_tab_name));

                ArrayList toggleMap = new ArrayList();
                // The index is checked against the list size; its tab id picks which title gets
                // the selected color. For example, tabs [2, 3] at index 1 give id 3, so titleThree
                // is highlighted.
                if (tabsList.size() > tabWidthIndex) {
                    int selectedTabIndex = (int) (Integer) tabsList.get(tabWidthIndex);
                    switch (selectedTabIndex) {
                        case 1:
                            lineTwo.setBackground(hostActivity.getDrawable(R.drawable.rectangle_statistic_tab_item_background));
                            if (titleOne != null) {
                                titleOne.setTextColor(hostActivity.getColor(R.color.dash_selected_tab_text_color));
                            }

                            titleTwo.setTextColor(hostActivity.getColor(R.color.dash_unselected_tab_text_color));
                            titleThree.setTextColor(hostActivity.getColor(R.color.dash_unselected_tab_text_color));
                            break;
                        case 2:
                            lineTwo.setBackground(hostActivity.getDrawable(R.drawable.rectangle_statistic_tab_item_background));
                            if (titleOne != null) {
                                titleOne.setTextColor(hostActivity.getColor(R.color.dash_unselected_tab_text_color));
                            }

                            titleTwo.setTextColor(hostActivity.getColor(R.color.dash_selected_tab_text_color));
                            titleThree.setTextColor(hostActivity.getColor(R.color.dash_unselected_tab_text_color));
                            break;
                        case 3:
                            lineTwo.setBackground(hostActivity.getDrawable(R.drawable.rectangle_statistic_tab_item_background));
                            if (titleOne != null) {
                                titleOne.setTextColor(hostActivity.getColor(R.color.dash_unselected_tab_text_color));
                            }

                            titleTwo.setTextColor(hostActivity.getColor(R.color.dash_unselected_tab_text_color));
                            titleThree.setTextColor(hostActivity.getColor(R.color.dash_selected_tab_text_color));
                    }
                }

                // Adds one entry per tab, all with the same toolbar background color.
                int tabCount = 0;
                for (int i = tabsList.size(); tabCount < i; ++tabCount) {
                    int inactiveColor = hostActivity.getColor(R.color.words_toolbar_background_color);
                    toggleMap.add(Integer.valueOf(inactiveColor));
                }

                // Pad the color list up to three entries
                if (toggleMap.size() < 3) {
                    // Fills the list up to three entries with the value from
                    // ExceptionFactory.getItem(1, toggleMap), so reading entries 0 to 2 later
                    // cannot go out of range; with one tab, two fill entries are added.
                    Integer fillColor = (Integer) ExceptionFactory.getItem(1, toggleMap);
                    for (int size = toggleMap.size(); size < 3; size++) {
                        toggleMap.add(fillColor);
                    }
                }

                // Set click listeners
                if (tabAlphabet != null) {
                    // Each tab view's click goes to a PageSelectionListener that shares the
                    // highlighter and tab list, with action 0, 1 or 2 for alphabet, words and
                    // phrases.
                    tabAlphabet.setOnClickListener(new PageSelectionListener(boundTabInstance, tabsList, (byte) 0));
                }
                tabWords.setOnClickListener(new PageSelectionListener(boundTabInstance, tabsList, (byte) 1));
                tabPhrases.setOnClickListener(new PageSelectionListener(boundTabInstance, tabsList, (byte) 2));

                // The titles are collected in tab order, so activeTabs.get(0) is the title of page
                // 0.
                ArrayList activeTabs = new ArrayList();
                int tabTextSize = tabsList.size();
                int k = 0;

                while (k < tabTextSize) {
                    Object listTabItem = tabsList.get(k);
                    ++k;
                    int tabId = (int) (Integer) listTabItem;
                    switch (tabId) {
                        case 1:
                            activeTabs.add((TextViewCustom) componentCache.titleOne);
                            break;
                        case 2:
                            activeTabs.add((TextViewCustom) componentCache.titleTwo);
                            break;
                        case 3:
                            activeTabs.add((TextViewCustom) componentCache.titleThree);
                    }
                }

                // The titles of absent tabs are appended so setTabs always gets three; for
                // example, tabs [3] give titleThree, titleOne, titleTwo.
                if (activeTabs.size() < 3) {
                    if (!tabsList.contains(1)) {
                        activeTabs.add((TextViewCustom) componentCache.titleOne);
                    }
                    if (!tabsList.contains(2)) {
                        activeTabs.add((TextViewCustom) componentCache.titleTwo);
                    }
                    if (!tabsList.contains(3)) {
                        activeTabs.add((TextViewCustom) componentCache.titleThree);
                    }
                }

                // Define color rules for tabs
                int textSize = hostActivity.getColor(R.color.dash_unselected_tab_text_color);
                int backgroundColor = hostActivity.getColor(R.color.dash_selected_tab_text_color);
                Integer backgroundResource0 = (Integer) toggleMap.get(0);
                Integer backgroundResource1 = (Integer) toggleMap.get(1);
                Integer backgroundResource2 = (Integer) toggleMap.get(2);

                // Update tab instance
                boundTabInstance.normalColor = textSize;
                boundTabInstance.selectedColor = backgroundColor;
                // The highlighter gets both indicator lines and the three ordered titles, then the
                // selected index, so its coloring matches the color choice made above.
                boundTabInstance.setTabs(lineOne, (LinearLayout) componentCache.lineTwo, (TextViewCustom) activeTabs.get(0), (TextViewCustom) activeTabs.get(1), (TextViewCustom) activeTabs.get(2));
                boundTabInstance.setPosition(tabWidthIndex);

                // Toolbar appearance listener
                AppBarLayout appBar = (AppBarLayout) componentCache.appBar;
                // updateTabStyle runs again on each type-1 refresh, so the earlier listener is
                // removed first; otherwise listeners would pile up on the app bar.
                if (offsetAppBar != null && offsetListener != null) {
                    offsetAppBar.removeOnOffsetChangedListener(offsetListener);
                }
                offsetAppBar = null;
                offsetListener = null;
                if (appBar != null) {
                    offsetListener = new AppBarChangeListener(componentCache, (byte) 0);
                    offsetAppBar = appBar;
                    appBar.addOnOffsetChangedListener(offsetListener);
                }
            }
        }

        // Visibility toggle for toolbar elements
        if (SubscriptionManager.getInstance(this.getContext()).isActiveForCourse(AppUtils.getCurrentCourseCode(this.getContext())) || this.standalone) {
            AppBarLayout appBar = (AppBarLayout) componentCache.appBar;
            if (appBar != null) {
                appBar.setVisibility(View.VISIBLE);
            }
            LinearLayout toolbarContainer = (LinearLayout) componentCache.toolbarContainer;
            if (toolbarContainer != null) {
                toolbarContainer.setVisibility(View.VISIBLE);
            }
        } else {
            AppBarLayout appBar = (AppBarLayout) componentCache.appBar;
            if (appBar != null) {
                appBar.setVisibility(View.GONE);
            }
            LinearLayout toolbarContainer = (LinearLayout) componentCache.toolbarContainer;
            if (toolbarContainer != null) {
                toolbarContainer.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(@Nullable SerializableByteList event) {

        // Adds the received items to the open favourites list
        if (event != null) {
            // Runs only when the favourites fragment can be reached through searchPresenter and
            // has an adapter, and the event carries at least one item.
            ViewActionHandler presenter = searchPresenter;
            if (presenter != null) {
                TargetReference reference = (TargetReference) presenter.target;
                if (reference != null) {
                    FavoriteBaseFragment favoriteFragment = (FavoriteBaseFragment) reference.target;
                    ArrayList eventItems = event.items;
                    if (favoriteFragment.adapter != null && !eventItems.isEmpty()) {
                        // Event code 2 stores items as type 2; any other code stores them as type
                        // 3.
                        int itemType = event.code != 2 ? 3 : 2;
                        FavoriteMainAdapter favoriteAdapter = favoriteFragment.adapter;
                        String kind = favoriteFragment.favoriteData.label;
                        ArrayList adapterItems = favoriteAdapter.items;
                        CourseProgressStore database = favoriteAdapter.repository;
                        int parentId = favoriteAdapter.categoryId;
                        int courseId = database.courseId;
                        if (!eventItems.isEmpty()) {
                            // Order values start at the next free order id and rise by one per
                            // item; for example, with a next id of 7, three items get 7, 8 and 9.
                            int position = database.findNextOrderID(parentId, kind);
                            ArrayList newItems = new ArrayList<>();
                            int size = eventItems.size();
                            for (int i = 0; i < size; i++) {
                                int itemId = (Integer) eventItems.get(i);
                                newItems.add(new ItemEntry(parentId, itemId, itemType, position, 0));
                                position++;
                            }
                            for (Object entry : newItems) {
                                ItemEntry e = (ItemEntry) entry;
                                // Each entry is written with the favourite kind, the course id and
                                // its own current timestamp.
                                database.upsertRecord(kind, courseId, e.parentId, e.itemId, e.type, e.order, 0, 0, System.currentTimeMillis());
                            }
                            // The parent entries are marked unsynced before a FavoritesSyncTask is
                            // started for the same kind.
                            database.markParentsUnsynced(parentId, kind);
                            new FavoritesSyncTask((Context) database.owner).startSync(kind);
                        }
                        // The adapter's list is reloaded from the store instead of appending the
                        // new items, so it also reflects the assigned order values.
                        adapterItems.clear();
                        adapterItems.addAll(database.loadCategories(favoriteAdapter.categoryId, kind));
                        favoriteAdapter.notifyDataSetChanged();
                        // The list callback, reached through the dispatcher's target, is refreshed
                        // only when both are present.
                        ActionDispatcher4 dispatcher = favoriteAdapter.callback;
                        if (dispatcher != null) {
                            FavoriteListCallback listCallback = (FavoriteListCallback) dispatcher.target;
                            if (listCallback != null) {
                                listCallback.refresh();
                            }
                        }

                        eventItems.toString();

                        // The favourites fragment's toolbar is then switched to state 1.
                        favoriteFragment.setToolbarState(1);
                    }
                }
            }
        }
    }

    /**
     * The event's visibility value goes straight to the filter container's setVisibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(@Nullable ScrollStateEvent event) {
        if (event != null) {
            if (filterButtonContainer != null) {
                filterButtonContainer.setVisibility(event.visibility);
            }
        }
    }

    /**
     * Type 16 closes the suggestions dropdown, type 1 runs action 3 after 250 ms, type 8 reloads
     * suggestions for the current tab, and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(@Nullable InputState event) {
        if (event == null) return;

        switch (event.type) {
            case 16:
                if (searchEditText != null) {
                    searchEditText.dismissDropDown();
                }
                break;
            case 1: {
                new Handler().postDelayed(new ActionRunnable(this, (byte) 3), 250);
                break;
            }
            // Refresh suggestions list
            case 8:
                refreshSuggestions();
                break;
        }
    }
}
