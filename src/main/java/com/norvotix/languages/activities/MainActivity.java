/*
 * Runs the app's main screen. A bottom navigation bar switches between dashboard, profile, courses
 * and learn fragments. Each tab fragment sits in its own container under a tag built from
 * "dash_bottom_fragment_" plus the tab id. Overlays such as the course picker, the course list and
 * the info page go into main_overlay_fragment. The tab listener, showDashboard, onBackPressed and
 * updateToolbarVisibility all share selectedTabId, tabSelected and tabSwitchAllowed, and
 * resetBottomBehavior and clearBottomBehavior show or hide the bar as overlays open and close.
 * Lifecycle callbacks, onActivityResult and onMessageEvent start the trial, trial-end, rate and
 * share dialogs, poll Support request updates, and dispatch numeric actions back into these
 * routines.
 */
package com.norvotix.languages.activities;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvotix.languages.R;
import com.norvotix.languages.widgets.BottomNavigationBehavior;
import com.norvotix.languages.widgets.textview.TextViewCustom;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Set;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.ConfigurationHelper;
import unnamed.ContentDatabaseHelper;
import unnamed.CourseDataAdapter;
import unnamed.CourseDownloader;
import unnamed.CourseItem;
import unnamed.CourseListFragment;
import unnamed.CoursesFragment;
import unnamed.CoursesMainFragment;
import unnamed.CoursesPager;
import unnamed.DashboardFragment;
import unnamed.Database;
import unnamed.DatabaseHelper;
import unnamed.InfoDialog;
import unnamed.InfoFragment;
import unnamed.LearnFragment;
import unnamed.LessonCounter;
import unnamed.MessageEvent;
import unnamed.PopupMenuFragment;
import unnamed.PreferencesHelper;
import unnamed.PriceHelper;
import unnamed.ProfileFragment;
import unnamed.PurchaseController;
import unnamed.RateAppDialog;
import unnamed.SettingsFragment;
import unnamed.ShareAppDialog;
import unnamed.TouchEffect;
import unnamed.TrialDialog;
import unnamed.TrialEndDialog;
import unnamed.UserDatabaseHelper;
import unnamed.ZendeskHelper;
import unnamed.cj;
import unnamed.dvt;
import unnamed.dvy;
import unnamed.egc;
import unnamed.egm;
import unnamed.fy;
import unnamed.gd;
import unnamed.gj;

import zendesk.support.RequestProvider;
import zendesk.support.RequestUpdates;
import zendesk.support.Support;

/**
 * Single host activity for the tabbed UI. Tab fragments are tracked both by the fields below and
 * by their fragment tags, and the code checks both before reusing a fragment.
 */
public class MainActivity extends BaseActivity {

    /**
     * Bundle key under which onSaveInstanceState stores selectedTabId and onCreate reads it back
     * after the activity is recreated.
     */
    private final String argumentKey = "main_argument_1";
    DashboardFragment dashboardFragment;
    CoursesFragment coursesFragment;
    LearnFragment learnFragment;
    private SettingsFragment settingsFragment;
    private ProfileFragment profileFragment;
    private PopupMenuFragment sideMenuFragment;
    /**
     * Cached subscription result for the current course, recomputed in onCreate, onResume and
     * refreshSubscription. The same value is passed to getLevelState and CourseDownloader, so both
     * see the same entitlement.
     */
    private boolean subscribed;
    /**
     * Last orientation seen. onConfigurationChanged compares against it, so the layout fix-up and
     * dialog rebuilding run only when the orientation really changes, not on other configuration
     * changes such as locale.
     */
    private int orientation;
    private boolean needsRefresh = true;
    /**
     * A value of -1 together with a null pendingRequestId means there is no updated Support
     * request. The update callback in onResume fills both, and action 1 in onMessageEvent opens
     * that request and then resets them to this state.
     */
    int pendingRequestCount = -1;
    String pendingRequestId = null;
    public ZendeskHelper zendeskHelper;
    TextViewCustom titleView;
    private EditText searchField;
    private ImageView flagView;
    private TrialDialog trialDialog;
    private TrialEndDialog trialEndDialog;
    private ShareAppDialog shareDialog;
    /**
     * These two flags are set when a dialog is shown and cleared by its listener's onClose.
     * onConfigurationChanged reads them to decide which dialog to rebuild after rotation.
     */
    private boolean trialDialogShowing = false;
    private boolean trialEndDialogShowing = false;
    private LinearLayout emptyStateLayout;
    /**
     * Holds -1 until the first tab is shown, and afterwards the menu item id of the current tab.
     * restoreTabSelection maps -1 to 0 before selecting.
     */
    public int selectedTabId = -1;
    /**
     * Debounce flag. Every handled tap on the bar clears it, and a Handler sets it back 300 ms
     * later. The listener ignores taps that arrive in between.
     */
    boolean tabSwitchAllowed = true;
    /**
     * Stays false until the end of onCreate. The selection made inside setupBottomNavigation
     * therefore builds its fragment even when a restore has already set selectedTabId to that tab.
     * After that, tapping the current tab again does nothing.
     */
    boolean tabSelected = false;

    /**
     * ConfigurationHelper.attach is called here in the constructor, so it runs before onCreate and
     * before any view exists.
     */
    public MainActivity() {
        ConfigurationHelper.attach(this);
    }

    /**
     * The order matters here. The bottom navigation is built first, which creates the initial tab
     * fragment. Then subscription, views, flag button and side menu are set up, analytics are
     * logged, and the trial dialogs are checked. tabSelected is set last.
     */
    public void onCreate(Bundle savedInstanceState) {
        String subscribeStr, appName, app, native_lang, language_variant,
                course, subscribe, appVersionName;
        super.onCreate(savedInstanceState);
        AppUtils.setupActivity((Activity) this);
        setContentView(R.layout.activity_main);

        orientation = getResources().getConfiguration().orientation;

        // On recreation, the saved tab id is put back before the menu is built, so
        // setupBottomNavigation(true) reselects that tab. getInt returns 0 when the key is absent.
        // On a fresh start the dashboard is selected instead.
        if (savedInstanceState != null) {
            selectedTabId = savedInstanceState.getInt(argumentKey);
            setupBottomNavigation(true);
        } else {
            setupBottomNavigation(false);
        }

        PurchaseController purchaseController = new PurchaseController(this);
        subscribed = purchaseController.isSubscribed(AppUtils.getCourseId(MainActivity.this));
        titleView = (TextViewCustom) findViewById(R.id.toolbar_title);

        CourseDataAdapter db = new CourseDataAdapter(this);
        DatabaseHelper dbHelper = DatabaseHelper.getInstance(db.context);

        // States 3 and 5 are the two codes handleCourseAction switches on: 3 leads to
        // cancelDownload and 5 leads to download. This update runs on every launch and turns every
        // level row stored as 3 into 5.
        if (dbHelper != null)
            dbHelper.execSQL("Update LevelsState set State = 5 where State = 3");

        initViews();
        setupFlagButton();
        setupSideMenu();

        Application mApplication = (Application) getApplication();
        // Builds plain labelled strings for the analytics event from course id, native language
        // and subscription. For example, a subscribed user yields "Subscription: yes".
        subscribeStr = new PurchaseController(mApplication).isSubscribed(AppUtils.getCourseId(mApplication)) ? "yes" : "no";
        app = "Package: " + mApplication.getApplicationContext().getPackageName();
        appName = "App Name: " + mApplication.getResources().getString(R.string.app_name) + " Language";
        native_lang = "Native Language: " + AppUtils.getLanguageTitleForApp(mApplication, PreferencesHelper.getNativeLanguage(mApplication));
        language_variant = "Language Variant: " + AppUtils.getLanguageTitleForApp(mApplication, AppUtils.getCourseId(mApplication));
        course = "Course: " + AppUtils.getCourseId(mApplication);
        subscribe = "Subscription: " + subscribeStr;

        // getPackageInfo can throw when the package lookup fails. In that case the version string
        // falls back to empty and onCreate carries on.
        try {
            appVersionName = mApplication.getPackageManager().getPackageInfo(mApplication.getPackageName(), 0).versionName;
        } catch (Exception e) {
            appVersionName = "";
        }

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, mApplication.getResources().getString(R.string.app_name));
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Main Activity");
        bundle.putString(FirebaseAnalytics.Param.VALUE, app);
        bundle.putString(FirebaseAnalytics.Param.VALUE, appName);
        bundle.putString(FirebaseAnalytics.Param.VALUE, native_lang);
        bundle.putString(FirebaseAnalytics.Param.VALUE, language_variant);
        bundle.putString(FirebaseAnalytics.Param.VALUE, course);
        bundle.putString(FirebaseAnalytics.Param.VALUE, subscribe);
        bundle.putString(FirebaseAnalytics.Param.VALUE, appVersionName);
        // Logs one SELECT_CONTENT event per creation of the activity, so recreation after rotation
        // logs it again.
        mApplication.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        // Both trial checks receive true, so the trial dialog waits 1500 ms. checkTrialEnd may
        // show its dialog at once in the same pass, so both can be open together.
        initPurchases(2);
        showTrialDialog(true);
        checkTrialEnd(true);
        tabSelected = true;

        new StringBuilder()
                .append(AppUtils.currentTimeMillis())
                .append(" ")
                .append(AppUtils.getBuildInfo())
                .append(" ");
    }

    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Only the tab id is saved. Fragment instances held in the fields are rebuilt or looked up
        // again by tag after recreation.
        savedInstanceState.putInt(argumentKey, selectedTabId);
    }

    /**
     * Shows the trial offer only to non-subscribers. A pending offer wins: the offer state is set
     * and the method returns without showing anything. Otherwise the dialog appears only if the
     * trial dialog preference allows it and the course's first price is positive. isTutorial
     * selects a 1500 ms delay (startup) or none (redisplay after rotation).
     */
    private void showTrialDialog(final boolean isTutorial) {
        if (!subscribed) {
            if (PreferencesHelper.isOfferPending(this)) {
                PreferencesHelper.setOfferState(this, true);
                return;
            }

            if (PreferencesHelper.isTrialDialogEnabled(this)) {
                // The dialog is shown only when values[0] of the course's prices is greater than
                // zero. A zero or negative first price suppresses it.
                boolean showDialog = new PriceHelper(this, 2).getPrices(AppUtils.getCourseId(this)).values[0] > 0;

                if (showDialog) {
                    long timeout = isTutorial ? 1500 : 0;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The delayed Runnable may fire after the activity has begun
                            // finishing. In that case nothing is shown and no flag is set.
                            if (!isFinishing()) {
                                trialDialogShowing = true;
                                // Any earlier instance is dismissed first. Rotation calls this
                                // method again, and without this two dialogs could stack.
                                if (trialDialog != null)
                                    trialDialog.dialog.dismiss();
                                trialDialog = new TrialDialog(MainActivity.this);
                                trialDialog.setListener(new TrialDialog.Listener() {
                                    @Override
                                    public boolean onClose() {
                                        trialDialogShowing = false;
                                        return false;
                                    }
                                });
                                // Stores when the dialog was shown. onActivityResult reads
                                // "pref_trial_dialog_showed_time" to decide whether a day has
                                // passed before offering the share dialog.
                                SharedPreferences sp = getSharedPreferences("languages_preferences", 0);
                                if (sp != null) {
                                    SharedPreferences.Editor spEditor = sp.edit();
                                    if (spEditor != null) {
                                        spEditor.putLong("pref_trial_dialog_showed_time", AppUtils.currentTimeMillis());
                                        spEditor.apply();
                                    }
                                }
                                trialDialog.show(isTutorial);
                            }
                        }
                    }, timeout);
                }
            }
        }
    }

    /**
     * Trial start time uses a simple convention: a positive value means a trial was started, and
     * -1 means it has been cleared. Non-premium users get the end dialog once at least one whole
     * day has passed. Premium users only have a leftover start time cleared.
     */
    private void checkTrialEnd(boolean isTutorial) {
        long trialStartTime = PreferencesHelper.getTrialStartTime(this);

        if (!isPremium()) {
            if (trialStartTime > 0) {
                long timeDiff = AppUtils.currentTimeMillis() - trialStartTime;
                // Integer division counts whole days. A trial started 36 h ago gives 129600000 /
                // 86400000 = 1, so the dialog shows. One started 20 h ago gives 0, so nothing
                // happens.
                int trialPeriodsOver = (int) (timeDiff / 86400000L);
                if (trialPeriodsOver > 0) {
                    // A previous end dialog is dismissed before a new one is built, so a rotation
                    // rebuild shows only one.
                    if (trialEndDialog != null)
                        trialEndDialog.dialog.dismiss();
                    trialEndDialog = new TrialEndDialog(this);
                    trialEndDialogShowing = true;
                    trialEndDialog.show(isTutorial);
                    trialEndDialog.setListener(new TrialEndDialog.Listener() {
                        @Override
                        public boolean onClose() {
                            trialEndDialogShowing = false;
                            // Closing and subscribing both reset the start time to -1, so the end
                            // dialog does not come back on the next launch.
                            PreferencesHelper.setTrialStartTime(MainActivity.this, -1);
                            return false;
                        }

                        @Override
                        public boolean onSubscribe() {
                            trialEndDialogShowing = false;
                            PreferencesHelper.setTrialStartTime(MainActivity.this, -1);
                            // onSubscribe also switches tabs through selectCoursesTab, which
                            // selects the profile item on the bar.
                            selectCoursesTab();
                            return false;
                        }
                    });
                }
            }
        } else if(trialStartTime != -1) {
            PreferencesHelper.setTrialStartTime(this, -1);
        }
    }

    /**
     * Restores the dashboard look on every call: scroll-hide behavior attached, flag and side menu
     * visible, toolbar shown, back flag hidden. The fragment work runs only when the dashboard is
     * not already the current, selected tab. This method is also the target of back presses from
     * other tabs.
     */
    public final void showDashboard() {
        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.main_bottom_navigation);
        if (navigation != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) navigation.getLayoutParams();
            layoutParams.setBehavior(new BottomNavigationBehavior());
        }

        RelativeLayout flagLayout = (RelativeLayout) findViewById(R.id.flag_layout);
        if (flagLayout != null)
            flagLayout.setVisibility(View.VISIBLE);

        RelativeLayout sidemenuLayout = (RelativeLayout) findViewById(R.id.side_menu_layout);
        if (sidemenuLayout != null)
            sidemenuLayout.setVisibility(View.VISIBLE);

        CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.toolbar_layout);
        toolbarLayout.setVisibility(View.VISIBLE);
        int tabId = R.id.main_bottom_menu_tab_dashboard;
        // With the dashboard already current and tabSelected true, only the view state above and
        // the toolbar text are refreshed.
        if ((selectedTabId != tabId) || (!tabSelected)) {
            hideFragments();

            gd fm = getSupportFragmentManager();
            if (fm != null) {
                hideFragments();
                String tag = "dash_bottom_fragment_" + tabId;
                fy fragment = fm.a(tag);
                // A fresh or cached DashboardFragment goes into main_fragment when any of these
                // checks fails. Otherwise the added fragment is passed to a transaction and
                // dashboardFragment.onResume() is invoked directly.
                if ((dashboardFragment == null) || (fm.a(tag) == null) || (fragment == null) || (!fragment.isAdded())) {
                    if (dashboardFragment == null)
                        dashboardFragment = new DashboardFragment();
                    fm.a().b(R.id.main_fragment, dashboardFragment, tag).d();
                } else {
                    fm.a().c(fragment).c();
                    dashboardFragment.onResume();
                }
                // Setting selectedTabId and checking the menu item here keeps the bar in step when
                // the dashboard is reached from onBackPressed rather than from a tap.
                selectedTabId = tabId;

                if (navigation != null)
                    navigation.getMenu().findItem(selectedTabId).setChecked(true);
            }
        }

        ImageView backFlag = (ImageView) findViewById(R.id.back_flag);
        if (backFlag != null) {
            backFlag.setVisibility(View.INVISIBLE);
        }

        updateToolbarVisibility();
    }

    /**
     * Walks the tags of the settings, profile, courses and learn tabs and runs a transaction on
     * each fragment that is added. The settings, profile and learn entries also require their
     * field to be non-null; the courses entry does not. The dashboard tag is handled by the
     * callers, not here.
     */
    public final void hideFragments() {
        gd fm = getSupportFragmentManager();
        if (fm != null) {
            String tag = "dash_bottom_fragment_1";
            fy fragment = fm.a(tag);
            if (settingsFragment != null && (fragment != null) && (fragment.isAdded())) {
                fm.a().a(fragment).c();
            }
            tag = "dash_bottom_fragment_" + R.id.main_bottom_menu_tab_profile;
            fragment = fm.a(tag);
            if (profileFragment != null && (fragment != null) && (fragment.isAdded())) {
                fm.a().a(fragment).c();
            }
            tag = "dash_bottom_fragment_" + R.id.main_bottom_menu_tab_courses;
            fragment = fm.a(tag);
            if (fragment != null && fragment.isAdded()) {
                fm.a().b(fragment).c();
            }
            tag = "dash_bottom_fragment_" + R.id.main_bottom_menu_tab_learn;
            fragment = fm.a(tag);
            if (learnFragment != null && (fragment != null) && (fragment.isAdded())) {
                fm.a().a(fragment).c();
            }
        }
    }

    /**
     * Clears and re-inflates the menu each time, so a call after a language change (action 8)
     * rebuilds labels in the new locale. restored=true reselects selectedTabId; false selects the
     * dashboard.
     */
    private void setupBottomNavigation(final boolean restored) {
        final BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.main_bottom_navigation);
        navigation.getMenu().clear();
        navigation.inflateMenu(R.menu.bottom_nav);

        // ColorStateList takes the first matching state set. Selected items get the active color,
        // and the second entry, with state_empty negated, matches almost every other item and
        // gives the inactive color. Swapping the order would paint every item with the inactive
        // color.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected},
                new int[]{-android.R.attr.state_empty},
        };
        int[] colors = new int[]{
                getResources().getColor(R.color.bottom_nafigation_active_text_icon),
                getResources().getColor(R.color.bottom_nafigation_not_active_text_icon),
        };
        ColorStateList navList = new ColorStateList(states, colors);
        navigation.setItemIconTintList(navList);
        navigation.setItemTextColor(navList);

        // Label sizes must be set after inflateMenu, because the item views are created by
        // inflation.
        updateTabTextSizes(navigation);

        // Every branch runs only if its tab is not already current with tabSelected true. Each one
        // first clears tabSwitchAllowed and calls resetBottomBehavior. At that point selectedTabId
        // still holds the previous tab, because it is updated later in the branch.
        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                if (tabSwitchAllowed) {
                    switch (item.getItemId()) {
                        case R.id.main_bottom_menu_tab_dashboard:
                            if (!((selectedTabId == R.id.main_bottom_menu_tab_dashboard) && (tabSelected))) {
                                tabSwitchAllowed = false;
                                resetBottomBehavior();
                                showDashboard();
                            }
                            break;
                        // Profile tab: no scroll behavior, flag visible, side menu hidden, back
                        // flag shown, collapsing toolbar hidden.
                        case R.id.main_bottom_menu_tab_profile:
                            if (!((selectedTabId == R.id.main_bottom_menu_tab_profile) && (tabSelected))) {
                                tabSwitchAllowed = false;
                                resetBottomBehavior();

                                BottomNavigationView navigationView = (BottomNavigationView) findViewById(R.id.main_bottom_navigation);
                                if (navigationView != null) {
                                    CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) navigationView.getLayoutParams();
                                    layoutParams.setBehavior(null);
                                }

                                RelativeLayout flagLayout = (RelativeLayout) findViewById(R.id.flag_layout);
                                if (flagLayout != null)
                                    flagLayout.setVisibility(View.VISIBLE);

                                RelativeLayout sidemenuLayout = (RelativeLayout) findViewById(R.id.side_menu_layout);
                                if (sidemenuLayout != null)
                                    sidemenuLayout.setVisibility(View.INVISIBLE);

                                ImageView backFlag = (ImageView) findViewById(R.id.back_flag);
                                if (backFlag != null) {
                                    backFlag.setVisibility(View.VISIBLE);
                                }

                                CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.toolbar_layout);
                                toolbarLayout.setVisibility(View.INVISIBLE);

                                if ((selectedTabId != R.id.main_bottom_menu_tab_profile) || (!tabSelected)) {
                                    gd fm = getSupportFragmentManager();
                                    if (fm != null) {
                                        // Like the other branches, the dashboard fragment is
                                        // processed separately because hideFragments never touches
                                        // the dashboard tag.
                                        String tag = "dash_bottom_fragment_" + R.id.main_bottom_menu_tab_dashboard;
                                        fy fragment = fm.a(tag);
                                        if (dashboardFragment != null && (fragment != null) && (fragment.isAdded())) {
                                            fm.a().b(fragment).c();
                                        }

                                        hideFragments();

                                        // A new ProfileFragment is built on every visit to this
                                        // tab, so profile content is rebuilt from scratch each
                                        // time.
                                        profileFragment = new ProfileFragment();
                                        tag = "dash_bottom_fragment_" + R.id.main_bottom_menu_tab_profile;
                                        fm.a().b(R.id.main_second_fragment, profileFragment, tag).d();

                                        selectedTabId = R.id.main_bottom_menu_tab_profile;
                                    }
                                }
                                updateToolbarVisibility();
                            }
                            break;
                        // Courses tab: search text cleared, scroll-hide behavior attached, flag
                        // and side menu hidden, collapsing toolbar visible.
                        case R.id.main_bottom_menu_tab_courses:
                            if (!((selectedTabId == R.id.main_bottom_menu_tab_courses) && (tabSelected))) {
                                tabSwitchAllowed = false;
                                resetBottomBehavior();
                                clearSearchText();

                                BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.main_bottom_navigation);
                                if (navigation != null) {
                                    CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) navigation.getLayoutParams();
                                    layoutParams.setBehavior(new BottomNavigationBehavior());
                                }

                                RelativeLayout flagLayout = (RelativeLayout) findViewById(R.id.flag_layout);
                                if (flagLayout != null)
                                    flagLayout.setVisibility(View.INVISIBLE);

                                RelativeLayout sideMenuLayout = (RelativeLayout) findViewById(R.id.side_menu_layout);
                                if (sideMenuLayout != null)
                                    sideMenuLayout.setVisibility(View.INVISIBLE);

                                ImageView backFlag = (ImageView) findViewById(R.id.back_flag);
                                if (backFlag != null)
                                    backFlag.setVisibility(View.INVISIBLE);

                                CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.toolbar_layout);
                                if (toolbarLayout != null)
                                    toolbarLayout.setVisibility(View.VISIBLE);

                                if ((selectedTabId != R.id.main_bottom_menu_tab_courses) || (!tabSelected)) {
                                    gd fm = getSupportFragmentManager();
                                    if (fm != null) {
                                        String tag = "dash_bottom_fragment_" + R.id.main_bottom_menu_tab_dashboard;
                                        fy fragment = fm.a(tag);
                                        if (dashboardFragment != null && (fragment != null) && (fragment.isAdded())) {
                                            fm.a().b(fragment).c();
                                        }

                                        hideFragments();

                                        tag = "dash_bottom_fragment_" + R.id.main_bottom_menu_tab_courses;
                                        fragment = fm.a(tag);
                                        // Reuse path, taken only when both the field and an added
                                        // fragment under the courses tag exist.
                                        if ((coursesFragment != null) && (fragment != null) && (fragment.isAdded())) {
                                            fm.a().c(fragment).c();

                                            CoursesFragment coursesFragment = MainActivity.this.coursesFragment;
                                            coursesFragment.updateLayout();

                                            // If the course and native language are unchanged
                                            // since the fragment was loaded, both lists are
                                            // scrolled back to the top, and only when they have
                                            // items. A change of either id instead resets the
                                            // pager's page references and calls reloadCourses.
                                            if ((coursesFragment.courseId == AppUtils.getCourseId(coursesFragment.getActivity()))
                                                    && (coursesFragment.nativeLanguageId == PreferencesHelper.getNativeLanguage(coursesFragment.getActivity()))) {
                                                if ((coursesFragment.pager != null) && (coursesFragment.pager.coursesPage != null) && (coursesFragment.pager.coursesPage.recyclerView != null) && (coursesFragment.pager.coursesPage.adapter != null) && (coursesFragment.pager.coursesPage.adapter.getItemCount() > 0)) {
                                                    coursesFragment.pager.coursesPage.recyclerView.scrollToPosition(0);
                                                }
                                                if ((coursesFragment.pager != null) && (coursesFragment.pager.classesPage != null) && (coursesFragment.pager.classesPage.recyclerView != null) && (coursesFragment.pager.classesPage.adapter != null) && (coursesFragment.pager.classesPage.adapter.getItemCount() > 0)) {
                                                    coursesFragment.pager.classesPage.recyclerView.scrollToPosition(0);
                                                }
                                            } else {
                                                coursesFragment.courseId = AppUtils.getCourseId(coursesFragment.getActivity());
                                                coursesFragment.nativeLanguageId = PreferencesHelper.getNativeLanguage(coursesFragment.getActivity());
                                                if (coursesFragment.pager != null) {
                                                    CoursesPager coursesListAdapter = coursesFragment.pager;
                                                    coursesListAdapter.coursesPage = null;
                                                    coursesListAdapter.classesPage = null;
                                                }
                                                coursesFragment.reloadCourses();
                                            }
                                        } else {
                                            // First visit, or the tagged fragment is gone: the
                                            // cached or new CoursesFragment goes into
                                            // main_third_fragment.
                                            if (coursesFragment == null)
                                                coursesFragment = new CoursesFragment();
                                            fm.a().b(R.id.main_third_fragment, coursesFragment, tag).d();
                                        }

                                        selectedTabId = R.id.main_bottom_menu_tab_courses;
                                    }
                                }
                                updateToolbarVisibility();
                            }
                            break;
                        // Learn tab. The optional "action" extra on the menu item's intent
                        // defaults to -1. Action 3 is removed after reading, so a later plain tap
                        // does not repeat it.
                        case R.id.main_bottom_menu_tab_learn:
                            if (!((selectedTabId == R.id.main_bottom_menu_tab_learn) && (tabSelected))) {
                                tabSwitchAllowed = false;
                                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) navigation.getLayoutParams();
                                resetBottomBehavior();
                                layoutParams.setBehavior(null);

                                int action = -1;
                                if (item.getIntent() != null) {
                                    if (item.getIntent().getExtras() != null) {
                                        action = item.getIntent().getExtras().getInt("action", -1);
                                    }
                                }
                                if (action == 3) {
                                    item.getIntent().removeExtra("action");
                                }
                                new StringBuilder()
                                        .append(action)
                                        .append(" ");

                                // While the course picker overlay ("courses_main_fragment") is
                                // present, a plain learn tap does nothing beyond the behavior
                                // reset above. Action 3 overrides this check.
                                if (getSupportFragmentManager().a("courses_main_fragment") == null || action == 3) {

                                    BottomNavigationView navigationView = (BottomNavigationView) findViewById(R.id.main_bottom_navigation);
                                    if (navigationView != null) {
                                        CoordinatorLayout.LayoutParams navigationParams = (CoordinatorLayout.LayoutParams) navigationView.getLayoutParams();
                                        navigationParams.setBehavior(null);
                                    }

                                    RelativeLayout flagLayout = (RelativeLayout) findViewById(R.id.flag_layout);
                                    if (flagLayout != null)
                                        flagLayout.setVisibility(View.INVISIBLE);

                                    RelativeLayout sideMenuLayout = (RelativeLayout) findViewById(R.id.side_menu_layout);
                                    if (sideMenuLayout != null)
                                        sideMenuLayout.setVisibility(View.INVISIBLE);

                                    ImageView backFlag = (ImageView) findViewById(R.id.back_flag);
                                    if (backFlag != null)
                                        backFlag.setVisibility(View.VISIBLE);

                                    CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.toolbar_layout);
                                    toolbarLayout.setVisibility(View.INVISIBLE);

                                    if ((selectedTabId == R.id.main_bottom_menu_tab_learn) && (tabSelected)) {
                                        if ((action == 3) && (learnFragment != null)) {
                                            learnFragment.showSection(1, 1);
                                        }
                                    } else {
                                        gd fm = getSupportFragmentManager();
                                        if (fm != null) {
                                            String tag = "dash_bottom_fragment_" + R.id.main_bottom_menu_tab_dashboard;
                                            fy fragment = fm.a(tag);
                                            if ((dashboardFragment != null) && (fm.a(tag) != null) && (fragment != null) && (fragment.isAdded())) {
                                                fm.a().b(fragment).c();
                                            }

                                            hideFragments();

                                            // A new LearnFragment is built on each switch. It
                                            // receives the action through its arguments, for
                                            // example action 3 as {"action": 3}, and goes into
                                            // main_fourth_fragment.
                                            learnFragment = new LearnFragment();
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("action", action);
                                            learnFragment.setArguments(bundle);
                                            tag = "dash_bottom_fragment_" + R.id.main_bottom_menu_tab_learn;
                                            fm.a().b(R.id.main_fourth_fragment, learnFragment, tag).d();

                                            selectedTabId = R.id.main_bottom_menu_tab_learn;
                                        }
                                    }
                                    updateToolbarVisibility();
                                }
                            }
                            break;
                    }

                    // Re-enables taps 300 ms after a processed tap. This is posted only when
                    // tabSwitchAllowed was true on entry, so ignored taps do not extend the
                    // window.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tabSwitchAllowed = true;
                        }
                    }, 300);
                }
                // Returning true lets the bar mark the tapped item as selected.
                return true;
            }

        });

        // setSelectedItemId invokes the listener above, which builds the initial tab. On restore,
        // tabSelected is still false, so the branch runs even though selectedTabId already equals
        // the target.
        if (!restored) {
            navigation.setSelectedItemId(R.id.main_bottom_menu_tab_dashboard);
        } else {
            navigation.setSelectedItemId(selectedTabId);
        }

        AppBarLayout appBarLayout = findViewById(R.id.toolbar_app_bar_layout);
        if (appBarLayout != null) {
            // Fades dashboard_toolbar_layout over the first half of the app bar's collapse, with
            // alpha equal to (half - |offset|) / half. With a total range of 200, half is 100:
            // offset -40 gives alpha 0.6, and offset -100 gives 0. Larger offsets produce negative
            // values, which are clamped to 0.
            appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    LinearLayout dashboardToolbarLayout = findViewById(R.id.dashboard_toolbar_layout);
                    if (dashboardToolbarLayout != null) {
                        float scrollRangeHalf = appBarLayout.getTotalScrollRange() * 0.5f;
                        float valuePersents = 100f / scrollRangeHalf;
                        float delta = scrollRangeHalf - Math.abs(verticalOffset);
                        float alpha = (valuePersents * delta) / 100f;
                        if (alpha >= 0) {
                            dashboardToolbarLayout.setAlpha(alpha);
                        } else {
                            dashboardToolbarLayout.setAlpha(0);
                        }
                    }
                }
            });
        }
    }

    /**
     * Selects the profile item id, which runs the profile branch of the navigation listener. The
     * trial-end dialog's onSubscribe calls this.
     */
    public final void selectCoursesTab() {
        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.main_bottom_navigation);
        if (navigation != null) {
            navigation.setSelectedItemId(R.id.main_bottom_menu_tab_profile);
        }
    }

    /**
     * Scales both label sizes of each item by 1.2, or by 1.0 when text size mode is 1. The pixel
     * dimension is first converted to sp, because TextView.setTextSize(float) takes sp. For
     * example, a 14sp dimension becomes 16.8sp.
     */
    private void updateTabTextSizes(BottomNavigationView bottomNavigationView) {
        for (int i = 0; i < bottomNavigationView.getMenu().size(); i++) {
            cj tab = bottomNavigationView.findViewById(bottomNavigationView.getMenu().getItem(i).getItemId());
            float textSizeCoeff = 1.2f;
            if (PreferencesHelper.getTextSizeMode(this) == 1)
                textSizeCoeff = 1.0f;

            if (tab != null) {
                TextView tabTextView = tab.findViewById(R.id.largeLabel);
                if (tabTextView != null)
                    tabTextView.setTextSize(AppUtils.pxToSp(getResources().getDimensionPixelSize(R.dimen.text_size_menu)) * textSizeCoeff);

                tabTextView = tab.findViewById(R.id.smallLabel);
                if (tabTextView != null)
                    tabTextView.setTextSize(AppUtils.pxToSp(getResources().getDimensionPixelSize(R.dimen.text_size_description)) * textSizeCoeff);
            }
        }
    }

    /**
     * Makes the bar visible again and leaves the scroll-hide behavior attached only if the current
     * tab is the dashboard. This inverts clearBottomBehavior after overlays close and at the start
     * of each tab switch.
     */
    public final void resetBottomBehavior() {
        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.main_bottom_navigation);
        if (navigation != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) navigation.getLayoutParams();
            // A behavior is attached when none is present, so showBottomNavigation can run through
            // it. Without this, a bar hidden by clearBottomBehavior, which leaves no behavior,
            // would stay hidden.
            if (layoutParams.getBehavior() == null) {
                layoutParams.setBehavior(new BottomNavigationBehavior());
            }
            if (layoutParams.getBehavior() instanceof BottomNavigationBehavior) {
                BottomNavigationBehavior.showBottomNavigation(navigation);
            }
            // This test sees selectedTabId before any caller updates it. Callers switching tabs
            // then set the behavior they need themselves.
            if (selectedTabId != R.id.main_bottom_menu_tab_dashboard) {
                layoutParams.setBehavior(null);
            }
            // Reapplying the params is what makes the behavior change take effect on the view.
            navigation.setLayoutParams(layoutParams);
        } else {
            // If the bar view is missing, the whole navigation is rebuilt with restored=true,
            // which also reselects selectedTabId.
            setupBottomNavigation(true);
        }
    }

    /**
     * Hides the bar and then removes the behavior, so scrolling cannot bring it back while an
     * overlay or popup is open. resetBottomBehavior, action 7 and onBackPressed bring it back.
     */
    public final void clearBottomBehavior() {
        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.main_bottom_navigation);
        if (navigation != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) navigation.getLayoutParams();

            if (layoutParams.getBehavior() == null) {
                layoutParams.setBehavior(new BottomNavigationBehavior());
            }
            if (layoutParams.getBehavior() instanceof BottomNavigationBehavior) {
                BottomNavigationBehavior.hideBottomNavigation(navigation);
            }

            layoutParams.setBehavior(null);
            navigation.setLayoutParams(layoutParams);
        }
    }

    /**
     * The flag drawable name is "flag_" plus the course id, for example course 12 gives "flag_12".
     * Action 9 calls this method again to refresh the flag after the course changes, and that also
     * installs a fresh click listener.
     */
    private void setupFlagButton() {
        final RelativeLayout flagButton = (RelativeLayout) findViewById(R.id.flag_layout);
        flagView = (ImageView) findViewById(R.id.current_flag);
        int flagId = AppUtils.getCourseId(this);
        int resIdFlag = AppUtils.getDrawableId(this, "flag_" + flagId);
        flagView.setImageResource(resIdFlag);

        flagButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is unclickable for 500 ms, so a quick second tap cannot add a second
                // picker overlay on top of the first.
                flagButton.setClickable(false);

                gj ft = getSupportFragmentManager().a();
                ft.a(R.anim.open_drawer, R.anim.close_drawer);
                // The tag "courses_main_fragment" is what onBackPressed, the learn branch and
                // restoreTabSelection's caller look for.
                ft.a(R.id.main_overlay_fragment, new CoursesMainFragment(), "courses_main_fragment").c();

                clearBottomBehavior();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        flagButton.setClickable(true);
                    }
                }, 500);
            }
        });
    }

    /**
     * Called after the picker overlay closes. It reselects the current tab (-1 is mapped to 0) and
     * redraws the flag, because the course may have changed while the picker was open.
     */
    public final void restoreTabSelection() {
        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.main_bottom_navigation);
        if (navigation != null) {
            navigation.setSelectedItemId(selectedTabId == -1 ? 0 : selectedTabId);
        }
        if (flagView != null) {
            int flagId = AppUtils.getCourseId(this);
            int resIdFlag = AppUtils.getDrawableId(this, "flag_" + flagId);
            flagView.setImageResource(resIdFlag);
        }
    }

    /**
     * Returns early if any of the three views is missing. The badge shows the number of course
     * items, for example 4 items shows "4", and is hidden for zero or a null list. onResume's
     * Support callback calls this again, which refreshes the badge and installs a new TouchEffect
     * listener.
     */
    final void setupSideMenu() {
        final RelativeLayout infoLayout = (RelativeLayout) findViewById(R.id.side_menu_layout);
        final RelativeLayout newCourseBadge = (RelativeLayout) findViewById(R.id.new_course_badge);
        final TextViewCustom newCourseText = (TextViewCustom) findViewById(R.id.new_course_text);

        if ((infoLayout == null) || (newCourseBadge == null) || (newCourseText == null))
            return;

        int coursesCount = getCoursesCount();

        if (coursesCount > 0) {
            newCourseBadge.setVisibility(View.VISIBLE);
            newCourseText.setText(String.valueOf(coursesCount));
        } else {
            newCourseBadge.setVisibility(View.INVISIBLE);
        }

        TouchEffect sideMenuInteraction = new TouchEffect(infoLayout, true);
        sideMenuInteraction.setListener(new TouchEffect.Listener() {
            @Override
            public boolean onClick(View subView) {
                // On each click the badge is hidden. If a popup tagged "poump_menu_dashboard"
                // exists along with the fragment found for side_menu_fragment, that fragment goes
                // through a transaction and the field is cleared. Otherwise the bar is hidden and
                // a new PopupMenuFragment is placed under that tag.
                gd fm = getSupportFragmentManager();
                if (fm != null) {
                    newCourseBadge.setVisibility(View.INVISIBLE);
                    fy fragment = fm.a(R.id.side_menu_fragment);
                    if (fm.a("poump_menu_dashboard") != null && (fragment != null)) {
                        fm.a().a(fragment).c();
                        sideMenuFragment = null;
                    } else {
                        clearBottomBehavior();
                        sideMenuFragment = new PopupMenuFragment();
                        String tag = "poump_menu_dashboard";
                        fm.a().b(R.id.side_menu_fragment, sideMenuFragment, tag).c();
                    }
                }
                return false;
            }
        });
    }

    /**
     * A null list from AppUtils counts as zero courses.
     */
    private int getCoursesCount() {
        int count;

        ArrayList<CourseItem> courses = AppUtils.getCourseItems(this);
        if (courses != null) {
            count = courses.size();
        } else {
            count = 0;
        }
        return count;
    }

    /**
     * Called for actions 5, 10 and 11 with different theme and withClasses values. The flag is
     * tagged "add_course", and the list overlay gets the tag "courses_all_list_fragment", which
     * onBackPressed checks before anything else. The side menu loses its click listener and its
     * icon becomes a back arrow.
     */
    public final void showCourseList(final Integer levelId, final Integer theme, final boolean editable, final boolean withClasses) {
        flagView.setTag("add_course");
        gj ft = getSupportFragmentManager().a();
        ft.a(R.anim.open_drawer, R.anim.close_drawer);
        CourseListFragment addCourseFragment = CourseListFragment.newInstance(levelId, theme, editable, withClasses);
        ft.a(R.id.main_overlay_fragment, addCourseFragment, "courses_all_list_fragment").c();

        RelativeLayout mapLayout = (RelativeLayout) findViewById(R.id.side_menu_layout);
        if (mapLayout != null) {
            mapLayout.setOnClickListener(null);

            ImageView mapIcon = (ImageView) findViewById(R.id.info_layout_icon);
            mapIcon.setImageResource(R.drawable.ic_arrow_back);
        }
    }

    /**
     * The info page goes into the overlay without a tag, so neither tag lookup in onBackPressed
     * matches it.
     */
    public final void showInfoFragment(final int levelId) {
        InfoFragment infoFragment = new InfoFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(InfoFragment.ARG_ACTIVE, true);
        bundle.putInt(InfoFragment.ARG_LEVEL_ID, levelId);
        infoFragment.setArguments(bundle);

        gj ft = getSupportFragmentManager().a();
        ft.a(R.animator.open_frag, R.animator.close_frag);
        ft.a(R.id.main_overlay_fragment, infoFragment, null).c();
    }

    /**
     * getLevelState decides, using the cached subscription flag. Code 5 starts a download and code
     * 3 cancels one; any other code does nothing. The Integer parameters are unboxed, so passing
     * null throws NullPointerException.
     */
    public final void handleCourseAction(int action, Integer levelId, Integer lessonType, Integer themeId) {
        CourseDataAdapter db = new CourseDataAdapter(this);
        int are_level_avalilable = db.getLevelState(action, levelId.intValue(), lessonType.intValue(), themeId.intValue(), subscribed);
        switch (are_level_avalilable) {
            case 5:
                CourseDownloader.getInstance(this, subscribed).download(levelId.intValue(), action, lessonType.intValue(), themeId.intValue());
                break;

            case 3:
                CourseDownloader downloadCourseHelper = CourseDownloader.getInstance(this, subscribed);
                downloadCourseHelper.cancelDownload(levelId, action, lessonType, themeId);
                break;
        }
    }

    /**
     * Back handling in priority order. An open course list is removed first and the picker beneath
     * it is told via onListClosed. Otherwise an open picker is removed and the bar and tab are
     * restored. With no overlay, the dashboard tab finishes normally and any other tab returns to
     * the dashboard.
     */
    public void onBackPressed() {
        boolean canceled = false;
        fy addCourseFragment = getSupportFragmentManager().a("courses_all_list_fragment");
        CoursesMainFragment fragment = (CoursesMainFragment) getSupportFragmentManager().a("courses_main_fragment");

        if (addCourseFragment != null) {
            AppUtils.removeFragment(this, addCourseFragment);
            canceled = true;

            if (fragment != null) {
                fragment.onListClosed();
            }
        } else if (fragment != null) {
            AppUtils.removeFragment(this, fragment);
            canceled = true;
            resetBottomBehavior();
            restoreTabSelection();
        }

        if (!canceled) {
            if (selectedTabId == R.id.main_bottom_menu_tab_dashboard) {
                super.onBackPressed();
            } else {
                showDashboard();
            }
        }
    }

    /**
     * On each resume, subscription is re-read, the downloader is re-attached to this activity, and
     * Support updates are polled asynchronously.
     */
    @Override
    public void onResume() {
        needsRefresh = true;
        super.onResume();

        PurchaseController purchaseController = new PurchaseController(this);
        subscribed = purchaseController.isSubscribed(AppUtils.getCourseId(MainActivity.this));

        CourseDownloader downloadCourseHelper = CourseDownloader.getInstance(this, subscribed);
        downloadCourseHelper.attach((Activity) this);

        // The ZendeskHelper is created once and kept across resumes.
        if (zendeskHelper == null)
            zendeskHelper = new ZendeskHelper(this);

        try {
            // If Support has no provider, polling is skipped for this resume.
            if (Support.INSTANCE.provider() == null)
                return;

            Support.INSTANCE.provider().requestProvider().getUpdatesForDevice(new dvy() {
                @Override
                public void onSuccess(Object result) {
                    RequestUpdates updates = (RequestUpdates) result;
                    // No updates, or none marked as updated, clears the pending request state.
                    if ((updates == null) || (!updates.hasUpdatedRequests())) {
                        pendingRequestCount = -1;
                        pendingRequestId = null;
                        return;
                    }
                    try {
                        Set<String> requestIds = updates.getRequestUpdates().keySet();
                        // The count is the number of updated request ids. Only the first id the
                        // iteration yields is stored, and only when none is stored yet. For
                        // example, two updated requests give count 2 and one id.
                        if (requestIds.size() > 0) {
                            pendingRequestCount = requestIds.size();
                            for (String requestId : requestIds) {
                                if (pendingRequestId == null)
                                    pendingRequestId = requestId;
                            }
                            String title = getResources().getString(R.string.hiring_not_title);
                            Database db = DatabaseHelper.getInstance(MainActivity.this);
                            if (db != null) {
                                // A single notification row with type 3 and id 1 is written,
                                // whatever the count. The update runs first, and an insert happens
                                // only when the update returns 0.
                                ContentValues cv = new ContentValues();
                                cv.put("type", 3);
                                cv.put("id", 1);
                                cv.put("title", "");
                                cv.put("message", (title != null ? title : ""));
                                if (db.update("Notifications", cv, "type=? AND id=?", new String[]{"3", "1"}) == 0)
                                    db.insert("Notifications", null, cv);
                            }
                            setupSideMenu();
                        }
                    } catch (Exception e) {
                        // Any failure while reading the updates resets the state to "no pending
                        // request".
                        pendingRequestCount = -1;
                        pendingRequestId = null;
                    }
                }

                @Override
                public void onError(dvt errorResponse) {
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Request code 888 writes the offer preferences and the offer time, passes a MessageEvent with
     * action 3 to egc, and returns. Any other result may show the rate dialog, and only if that
     * did not happen, the share dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 888) {
            PreferencesHelper.putInt(MainActivity.this, "offer", 30);
            PreferencesHelper.putInt(MainActivity.this, "show_offer", 60);
            PreferencesHelper.setOfferTime(MainActivity.this, AppUtils.currentTimeMillis());
            egc.a().c(new MessageEvent(3));
            return;
        }

        // When "rate_app_state" is true, the rate dialog is skipped entirely.
        boolean canceled = getSharedPreferences("languages_preferences", 0) != null
                ? getSharedPreferences("languages_preferences", 0).getBoolean("rate_app_state", false) : false;
        boolean rateDialogShown = false;
        int numOdLessons = 0;
        if (!canceled) {
            new LessonCounter();
            // values[1] picks a tier: 500–999 gives 100, 1000–4999 gives 1000, 5000–9999 gives
            // 5000, and 10000 or more gives 10000. Below 500 there is no tier. For example, 1200
            // gives tier 1000, and the dialog shows unless "rate_app_state_1000" is true.
            int[] values = LessonCounter.getCounts(this, AppUtils.getCourseId(this));
            if ((values[1] >= 500) && (values[1] < 1000)) {
                numOdLessons = 100;
            } else if ((values[1] >= 1000) && (values[1] < 5000)) {
                numOdLessons = 1000;
            } else if ((values[1] >= 5000) && (values[1] < 10000)) {
                numOdLessons = 5000;
            } else if (values[1] >= 10000) {
                numOdLessons = 10000;
            }
            if (numOdLessons > 0) {
                boolean notRated = getSharedPreferences("languages_preferences", 0) != null
                        ? !getSharedPreferences("languages_preferences", 0).getBoolean("rate_app_state_" + numOdLessons, false) : true;
                if (notRated) {
                    RateAppDialog dialog = new RateAppDialog(MainActivity.this);
                    dialog.show(values[1], numOdLessons);
                    rateDialogShown = true;
                }
            }
        }
        boolean shareDialogNeedsCall = false;

        if (!rateDialogShown) {
            // The share dialog needs the preference still at its default true, a trial dialog
            // shown more than one day (86400000 ms) ago, and no subscription. After showing once,
            // the preference is set to false, so it never appears again.
            if (getSharedPreferences("languages_preferences", 0).getBoolean("pref_user_show_share_dialog", true)) {
                long trialStartedTime = getSharedPreferences("languages_preferences", 0).getLong("pref_trial_dialog_showed_time", 0);
                boolean trialOver = (trialStartedTime > 0) && (AppUtils.currentTimeMillis() - trialStartedTime > 86400000L);
                PurchaseController purchaseController = new PurchaseController(this);
                boolean isSubscribed = purchaseController.isSubscribed(AppUtils.getCourseId(MainActivity.this));
                shareDialogNeedsCall = trialOver && (!isSubscribed);
                if (shareDialogNeedsCall) {
                    shareDialog = new ShareAppDialog(this);
                    shareDialog.show();
                    SharedPreferences sp = getSharedPreferences("languages_preferences", 0);
                    if (sp != null) {
                        SharedPreferences.Editor spEditor = sp.edit();
                        if (spEditor != null) {
                            spEditor.putBoolean("pref_user_show_share_dialog", false);
                            spEditor.apply();
                        }
                    }
                }
            }
        }
    }

    /**
     * Re-reads the subscription flag without waiting for the next onResume.
     */
    public final void refreshSubscription() {
        PurchaseController purchaseController = new PurchaseController(MainActivity.this);
        subscribed = purchaseController.isSubscribed(AppUtils.getCourseId(MainActivity.this));
    }

    @Override
    public void onRestart() {
        needsRefresh = true;
        super.onRestart();
    }

    @Override
    public void onDestroy() {
        // After the superclass teardown, getInstance and then closeInstance are called on each of
        // the three database helpers in turn.
        super.onDestroy();
        ContentDatabaseHelper.getInstance(this);
        ContentDatabaseHelper.closeInstance();
        UserDatabaseHelper.getInstance(this);
        UserDatabaseHelper.closeInstance();
        DatabaseHelper.getInstance(this);
        DatabaseHelper.closeInstance();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onStop() {
        // onStart hands this activity to egc.a().a and onStop hands it to egc.a().b, so the two
        // calls bracket the visible period in which onMessageEvent is used.
        egc.a().b(this);
        super.onStop();
    }

    @Override
    public void onStart() {
        needsRefresh = true;
        egc.a().a(this);
        super.onStart();
    }

    /**
     * Dispatches on event.action. Actions 5, 10 and 11 open the course list with different theme
     * and class options. 0 marks the pending Support request read, and 1 opens support. 3 shows
     * the info page, 4 opens the picker with a back flag, and 9 refreshes the flag. 6 and 7 hide
     * and show the bar, and 8 re-applies the language. Unknown actions and a null event do
     * nothing.
     */
    @egm(a = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event != null) {
            switch (event.action) {
                case 5:
                    showCourseList(AppUtils.getCourseId(this), 2, true, false);
                    clearBottomBehavior();
                    break;
                case 10:
                    showCourseList(AppUtils.getCourseId(this), 2, true, true);
                    clearBottomBehavior();
                    break;
                case 11:
                    showCourseList(AppUtils.getCourseId(this), 3, true, true);
                    clearBottomBehavior();
                    break;
                case 0:
                    if (Support.INSTANCE.provider() != null) {
                        RequestProvider requestProvider = Support.INSTANCE.provider().requestProvider();
                        if (requestProvider != null)
                            requestProvider.markRequestAsRead(pendingRequestId, pendingRequestCount);
                    }
                    break;
                case 1:
                    if (zendeskHelper != null) {
                        // A network type of 0 leads to the offline dialog and nothing else.
                        if (AppUtils.getNetworkType(this) == 0) {
                            InfoDialog infoDialog = new InfoDialog();
                            infoDialog.show((Activity) this, getResources().getString(R.string.contact_dialog_while_offline_title_string), getResources().getString(R.string.contact_dialog_while_offline_subtitle_string));
                        } else {
                            // A pending request is opened directly and then forgotten. Without
                            // one, the general support screen opens.
                            if (pendingRequestCount != -1) {
                                zendeskHelper.openRequest((Activity) this, pendingRequestId, pendingRequestCount);
                                pendingRequestCount = -1;
                                pendingRequestId = null;
                            } else {
                                ZendeskHelper.openSupport((Activity) this);
                            }
                        }
                    } else {
                        // When the helper is missing, this event only creates it and opens
                        // nothing, so the user must trigger action 1 again.
                        zendeskHelper = new ZendeskHelper(this);
                    }
                    break;
                case 3:
                    showInfoFragment(1);
                    clearBottomBehavior();
                    break;
                case 9:
                    setupFlagButton();
                    break;
                case 4:
                    // The flag becomes a back icon tagged "back", and the picker overlay opens
                    // exactly as a flag tap would.
                    flagView.setImageResource(R.drawable.back_icon);
                    flagView.setTag("back");

                    gj ft = getSupportFragmentManager().a();
                    ft.a(R.anim.open_drawer, R.anim.close_drawer);
                    ft.a(R.id.main_overlay_fragment, new CoursesMainFragment(), "courses_main_fragment").c();
                    clearBottomBehavior();

                    break;
                case 6:
                    clearBottomBehavior();
                    break;
                case 7:
                    resetBottomBehavior();
                    break;
                case 8:
                    // The title is looked up again, because the view may have changed.
                    // onConfigurationChanged then receives the native-language configuration, and
                    // the menu is rebuilt with restored=true so the current tab stays selected.
                    titleView = (TextViewCustom) findViewById(R.id.toolbar_title);
                    if (titleView != null)
                        titleView.refresh();
                    onConfigurationChanged(AppUtils.getLocaleConfiguration(this, PreferencesHelper.getNativeLanguage(this)));
                    setupBottomNavigation(true);
                    updateToolbarVisibility();
                    break;
            }
        }
    }

    /**
     * Both views are looked up lazily, because this can run before onCreate assigns titleView. The
     * courses tab shows empty_state_layout in place of the title, the learn tab keeps the title
     * visible but empty, and -1 matches no case.
     */
    final void updateToolbarVisibility() {
        if (titleView == null)
            titleView = (TextViewCustom) findViewById(R.id.toolbar_title);

        if (emptyStateLayout == null)
            emptyStateLayout = (LinearLayout) findViewById(R.id.empty_state_layout);

        switch (selectedTabId) {
            case R.id.main_bottom_menu_tab_dashboard:
                if (titleView != null) {
                    emptyStateLayout.setVisibility(View.GONE);
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setText(getResources().getString(R.string.toolbar_title_dashboard));
                }
                break;
            case R.id.main_bottom_menu_tab_profile:
                if (titleView != null) {
                    emptyStateLayout.setVisibility(View.GONE);
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setText(getResources().getString(R.string.toolbar_title_profile));
                }
                break;
            case R.id.main_bottom_menu_tab_courses:
                if (titleView != null) {
                    titleView.setVisibility(View.GONE);
                    emptyStateLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.main_bottom_menu_tab_learn:
                if (titleView != null) {
                    emptyStateLayout.setVisibility(View.GONE);
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setText("");
                }
                break;
        }
    }

    /**
     * Does nothing until getSearchField has looked the field up.
     */
    public final void clearSearchText() {
        if (searchField != null) {
            searchField.setText("");
        }
    }

    /**
     * The field and its clear button are looked up once. The clear listener is attached on that
     * first call only.
     */
    public final EditText getSearchField() {
        if (searchField == null) {
            searchField = (EditText) findViewById(R.id.search_edittext);
            ImageView clearSearchText = (ImageView) findViewById(R.id.clear_search_text);

            clearSearchText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearSearchText();
                }
            });
        }
        return searchField;
    }

    /**
     * The billing callbacks do nothing here; subscription state is read from PurchaseController in
     * onCreate, onResume and refreshSubscription instead.
     */
    @Override
    public final void onPurchaseResult(String purchaseResult) {

    }

    @Override
    public final void onBillingReady() {
    }

    @Override
    public final void onBillingUnavailable() {

    }

    /**
     * Returns true without inflating anything, so the options menu has no items.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * The locale configuration is rebuilt before the superclass call. The remaining work runs only
     * on a real orientation change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        AppUtils.getLocaleConfiguration(this, PreferencesHelper.getNativeLanguage(this));
        super.onConfigurationChanged(newConfig);

        if (orientation != newConfig.orientation) {
            orientation = newConfig.orientation;

            LinearLayout searchLayout = findViewById(R.id.search_layout);
            if (searchLayout != null) {

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) searchLayout.getLayoutParams();
                // The search bar's height is re-read from the dimension resource after the change,
                // so the value for the new orientation is applied.
                layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.courses_toolbar_height);
                searchLayout.setLayoutParams(layoutParams);
            }

            // Only one dialog is rebuilt, in priority order: trial, then trial end, then share.
            // The trial dialog is rebuilt with false, so it reappears without the 1500 ms delay.
            if (trialDialogShowing) {
                showTrialDialog(false);
            } else if (trialEndDialogShowing) {
                checkTrialEnd(false);
            } else if ((shareDialog != null) && shareDialog.dialog.isShowing()) {
                shareDialog.dialog.dismiss();
                shareDialog = new ShareAppDialog(this);
                shareDialog.show();
            }
        }
    }
}
