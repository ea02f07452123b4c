/*
 * Runs the app's main dashboard: a bottom navigation bar switches between the Learn, You, Tools,
 * Store and More screens in one frame container, while a toolbar shows the course flag, the streak
 * and the flower count. Almost all outside requests arrive as EventBus events: a RefreshEvent, or
 * a sticky Event3 whose type byte picks one action in a large switch. Those actions open
 * fragments, move to a tab, show the subscription warning or refresh the level progress bar. The
 * shared PromoDialogManager in offerManager queues and guards the dashboard's popups (referral,
 * sign-up, streak, shields, hot, reverse-trial and shake offers). Flags such as overlayShowing,
 * inBackground, applyAppearance and firstLaunch decide whether those popups may appear. The
 * lifecycle methods set up analytics, billing, update checks and downloads in onCreate, check
 * levels and dialogs again in onResume, and plan the next reminder notifications in onStop.
 */
package com.norvotix.activities;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.norvotix.utils.InAppNotificationService;
import com.norvotix.utils.NotificationPublisher;
import com.norvotix.widgets.BottomNavigationBehavior;
import com.norvotix.widgets.CustomProgressBar;
import com.norvotix.widgets.avi.AVLoadingIndicatorView;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.perf.metrics.Trace;

import io.fenbelor.sdk.FenbelorJava;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ResultDialogListener;
import unnamed.ActivityTask;
import unnamed.DelayProvider;
import org.greenrobot.eventbus.Subscribe;
import unnamed.BillingStatus;
import unnamed.Analytics;
import unnamed.LevelItem;
import unnamed.MainCoursesFragment;
import unnamed.FragmentTransactionFactory;
import unnamed.BaseActivity;
import unnamed.TaggedDispatcher;
import unnamed.FileInfo;
import unnamed.Activities;
import unnamed.MultiListener;
import unnamed.TaggedDelegate;
import unnamed.TaskCallable;
import unnamed.EventBus;
import unnamed.FirebaseAppProvider;
import unnamed.HideKeyboardTask;
import unnamed.TaggedDelegate2;
import unnamed.DelayedViewAction;
import unnamed.WordsDatabaseHelper;
import unnamed.AnalyticsHost;
import unnamed.ValueRange;
import unnamed.LevelsFromCourseFragment;
import unnamed.ClickAndTouchHandler;
import unnamed.AppUtils;
import unnamed.MoreSettingsFragment;
import unnamed.Resetter4;
import unnamed.PromoDialogManager;
import unnamed.ClickActionListener;
import unnamed.StreakCalendarFragment;
import unnamed.BuyShieldsDialog;
import unnamed.AnalyticsAction;
import unnamed.ActionDispatcher2;
import unnamed.ListenerHolder;
import unnamed.AnimatorBuilder;
import unnamed.LearnFragment;
import unnamed.AppPreferences;
import unnamed.PerformanceShowPhotoFragment;
import unnamed.PlayCoreUpdateManager;
import unnamed.PrefetchPipeline;
import unnamed.AppRatingHelper;
import unnamed.Counter;
import unnamed.PurchaseManager2;
import unnamed.YouFragment;
import unnamed.ActionHandler;
import unnamed.BaseFragment3;
import unnamed.TaggedCallback;
import unnamed.PressHandler;
import unnamed.AppManager;
import unnamed.AnimatorDispatcher;
import unnamed.SupportReporter;
import unnamed.UpdatesCallback;
import unnamed.RemoteConfigReader;
import unnamed.RefreshEvent;
import unnamed.NpsOfferListener;
import unnamed.ConfigDismissListener;
import unnamed.AlertDialogBuilder;
import unnamed.FragmentManager;
import unnamed.ShakeOfferFragment;
import unnamed.SubscriptionManager;
import unnamed.PerformanceTracer;
import unnamed.Callback2;
import unnamed.ActionTask2;
import unnamed.StreakData;
import unnamed.CourseProgressUtil;
import unnamed.UserSettings;
import unnamed.OpenMenuTask;
import unnamed.TaskOptions;
import unnamed.StateHolder3;
import unnamed.MultiActionHandler2;
import unnamed.AsyncInflater;
import unnamed.SubscriptionStatus;
import unnamed.CollectionEnabledAction;
import unnamed.StringUtils;
import unnamed.CallbackDispatcher;
import unnamed.StreakShieldClickHandler;
import unnamed.EarningRecord;
import unnamed.SqliteSchemaHelper;
import unnamed.StreamCacheHelper;
import unnamed.ActionHandler2;
import unnamed.StreakBinding;
import unnamed.OfferHandler;
import unnamed.StreakManager;
import unnamed.SuccessCallback;
import unnamed.BillingConnection;
import unnamed.MultiTypeHolder4;
import unnamed.TaggedHolder;
import unnamed.DialogChromeClient;
import unnamed.FileReference;
import unnamed.TaggedDelegate3;
import unnamed.CloudSyncHelper;
import unnamed.WebClientFactory;
import unnamed.InfoDialog;
import unnamed.LevelStateStore;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import unnamed.OffsetChangedListener;
import unnamed.PhraseDatabase;
import unnamed.PrefsHelper;
import unnamed.FailureHandler2;
import unnamed.TaggedDispatcher2;
import unnamed.PurchaseResultReceiver;
import unnamed.ColorAnimListener;
import unnamed.PressFeedbackListener;
import unnamed.ApiClient;
import unnamed.ConfigSuccessListener;
import unnamed.DialogCallback;
import unnamed.GenericDispatcher;
import unnamed.DelayedScrollRunnable;
import unnamed.AbstractDatabaseHelper;
import unnamed.DelayedTask4;
import unnamed.Event3;
import unnamed.EdgeToEdgeHelper;
import unnamed.Logger7;
import unnamed.DismissCallback;
import unnamed.ReferralManager;
import unnamed.ChallengeWords;
import unnamed.ActionDispatcher6;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import unnamed.DialogController;
import unnamed.BackStackRecord;
import unnamed.DashboardOffers;
import unnamed.FavoritesDatabase;
import unnamed.RunnableTask2;
import unnamed.BillingResult;
import unnamed.DatabaseHelper2;
import unnamed.DelayedSetupRunnable;
import unnamed.FamilyOfferPresenter;
import unnamed.BackPressCallback;
import unnamed.AppUpdateFactory;
import unnamed.CourseListLoader;
import unnamed.InAppNotifier;
import unnamed.AppHelper;
import unnamed.ProgressCallback;
import unnamed.TaskCompleteCallback;
import unnamed.WelcomeStreakFragment;
import unnamed.WindowFlagHelper;
import unnamed.DashboardEvent;
import unnamed.ResourceDownloader;
import unnamed.DiscountInfo;
import unnamed.ProgressDatabaseHelper;
import unnamed.TaskFailureListener2;
import unnamed.ChoiceListener;
import unnamed.CourseDatabaseHelper;
import unnamed.DismissListener;
import unnamed.NavigationItemListener;
import unnamed.DashFragmentTask;
import unnamed.BillingLogCodes;
import unnamed.ShieldCallback;
import unnamed.ShieldsRefreshHolder;
import unnamed.ExamListener;

import zendesk.core.Zendesk;
import zendesk.support.RequestProvider;
import zendesk.support.Support;
import zendesk.support.request.RequestActivity;

/**
 * Also a ComponentCallbacks2, and the BottomNavigationView's item listener: onCreate registers
 * this activity with setOnNavigationItemSelectedListener, so every setSelectedItemId call in this
 * class ends up in onNavigationItemSelected.
 */
public class MainActivity extends BaseActivity implements NavigationItemListener, ComponentCallbacks2 {

    public static final int defaultFlag = 0;
    /**
     * Set to the current time in onCreate; nothing else in this class reads or changes it.
     */
    public long lastResumeTime;
    public LearnFragment learnFragment;
    public ImageView courseImage;
    /**
     * Whether the current course has premium access; updated in onCreate, onResume and
     * refreshPremiumState, and copied into the PrefetchPipeline during onCreate.
     */
    public boolean premiumActive;
    /**
     * Created in onCreate, or lazily by showReferralOrTrial. Most dialog paths return early while
     * it is null, so no popup can appear before it exists.
     */
    public PromoDialogManager offerManager;
    /**
     * The orientation and layout direction last seen; onConfigurationChanged rebuilds the toolbar
     * only when one of them differs.
     */
    public int lastOrientation, lastLayoutDirection;
    public BottomNavigationView bottomNavigation;
    // Handles the Play Core in-app update check
    public PlayCoreUpdateManager appUpdateManager;
    /**
     * Resource id of the chosen bottom tab, or -1 before any tab is chosen. Several checks treat
     * -1 like Learn. onSaveInstanceState stores it under "main_argument_1" and onCreate reads it
     * back.
     */
    public int selectedMenuId = -1;
    /**
     * updateAvailable is consumed once by showInAppUpdateDialog. inBackground is true between
     * onPause and onResume and stops games and dialogs from opening. showWelcomeOnStart makes
     * showLearnMenu post a one-time DashboardEvent.
     */
    public boolean updateAvailable = false, inBackground = false, showWelcomeOnStart = false;
    /**
     * skipNextTransition is set by event type 24. overlayShowing is set when a full-screen overlay
     * (streak calendar, welcome streak) is placed over the dashboard, and while it is true no
     * dashboard dialog is shown.
     */
    public boolean skipNextTransition = false, overlayShowing = false;
    /**
     * A support ticket waiting to be opened; the Event3 types 0 and 1 use it, and type 1 resets
     * both fields to -1 and null once it has acted on them.
     */
    public int pendingTicketAction = -1;
    public String pendingTicketId = null;
    /**
     * firstLaunch lets showLearnMenu and onNavigationItemSelected rebuild a tab that is already
     * selected. applyAppearance (set by event 38, cleared at the end of onResume) stops the
     * dashboard dialogs. showAdShakeOffer asks showDialogsIfNeeded for the shake offer once.
     * analyticsSent makes the first activity result start the downloads only once. menuOpening
     * guards openMenuFragment.
     */
    public boolean firstLaunch = true, applyAppearance = false, showAdShakeOffer = false, analyticsSent = false, menuOpening = false;
    /**
     * The MenuID that openMenuFragment is opening; together with menuOpening it drops a second
     * request for the same target until clearPendingMenu releases it.
     */
    public int pendingMenuId = -1;
    /**
     * True when the last binding of the offer cards showed the big discount card; hideOfferCards
     * leaves the cards alone in that case.
     */
    public boolean bigOfferShown = false;
    // Set by the first back press on the dashboard; a second one within two seconds closes the app.
    public boolean backPressedOnce = false;
    // While set, onResume leaves the dashboard dialogs for later.
    public boolean dialogsSuppressed = false;
    // How the dashboard was opened (2: the normal start from the splash).
    public int openMode;
    // The rate-the-app popup that the dashboard offers after a while.
    public DelayProvider delayProvider = new DelayProvider();
    // Set by a game when the store's in-app review is due; cleared once it is asked for.
    public boolean needShowInAppReview;

    /**
     * Delivered on the main thread by EventBus; only RefreshEvents of type 1 do anything here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        if (event != null && event.type == 1) {
            // Checks again which resources still need downloading, using the current course's
            // premium access; the false argument goes unchanged to checkDownloads.
            ResourceDownloader.getInstance(this, SubscriptionManager.getInstance(this).hasPremiumAccess(AppUtils.getCourseId(this)))
                    .checkDownloads(false);
            // The premium offer appears only when no overlay covers the dashboard, the manager
            // exists with no dialog pending, the Learn tab (or no tab yet) is showing, and the
            // activity was not opened with the reverse-trial action.
            if (!overlayShowing) {
                if (offerManager != null && !offerManager.hasPendingDialog()) {
                    if ((selectedMenuId == R.id.dash_menu_learn || selectedMenuId == -1) && !isReverseTrialIntent()) {
                        offerManager.showPremiumOffer(this);
                    }
                }
            }
        }
    }

    /**
     * Closes each cached static database helper and sets its field to null. onCreate calls it
     * before super.onCreate and onDestroy calls it last, so no connection from an earlier
     * dashboard carries over into a new one.
     */
    public static void clearCaches() {
        // Resets the id tied to DatabaseHelper2 before its instance is closed.
        DatabaseHelper2.currentId = -1;
        if (DatabaseHelper2.instance != null) {
            DatabaseHelper2.instance.close();
            DatabaseHelper2.instance = null;
        }

        if (CourseDatabaseHelper.instance != null) {
            CourseDatabaseHelper.instance.close();
            CourseDatabaseHelper.instance = null;
        }

        if (FavoritesDatabase.userDataDatabase != null) {
            FavoritesDatabase.userDataDatabase.close();
            FavoritesDatabase.userDataDatabase = null;
        }

        // ProgressDatabaseHelper handles its own instances, so it is closed with one static call
        // instead of a null check.
        ProgressDatabaseHelper.closeAll();

        if (WordsDatabaseHelper.instance != null) {
            WordsDatabaseHelper.instance.close();
            WordsDatabaseHelper.instance = null;
        }

        if (PhraseDatabase.instance != null) {
            PhraseDatabase.instance.close();
            PhraseDatabase.instance = null;
        }

        if (FavoritesDatabase.secondaryInstance != null) {
            FavoritesDatabase.secondaryInstance.close();
            FavoritesDatabase.secondaryInstance = null;
        }
    }

    /**
     * Animates a view's height between two values over 500 ms. The update listener receives start
     * and end, and the end listener is added only when the view collapses to zero.
     */
    public static void animateHeight(View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(500);
        // Growing from zero uses an overshoot, so the view springs slightly past its target
        // height; any other start uses an anticipate curve, which first moves back a little before
        // it shrinks.
        animator.setInterpolator(start == 0 ? new OvershootInterpolator() : new AnticipateInterpolator());

        animator.addUpdateListener(new ColorAnimListener(view, start, end, (byte) 0));

        // Only a collapse to zero height gets the extra AnimatorDispatcher (mode 2) as a listener;
        // expanding animations have just the update listener.
        if (end == 0) {
            animator.addListener(new AnimatorDispatcher(view, (byte) 2));
        }

        animator.start();
    }

    /**
     * Turns a progress value in tenths of a percent (0–1000, as setLevelProgress produces) into a
     * whole-percent label. Example: 555 gives 55.5, which rounds to 56, so "56%".
     */
    public static String formatPercent(int p) {
        float raw = p / 10f;

        int rounded = Math.round(raw);

        // Keeps any progress above zero from showing as "0%". Example: 4 gives 0.4, which rounds
        // to 0 and is then raised to 1, so "1%". Zero itself stays "0%".
        if (p > 0 && rounded == 0) {
            rounded = 1;
        }

        return rounded + "%";
    }

    /**
     * Slides the bottom bar back into view. It also repaints the background, because the color
     * resource may have changed after a theme switch, and then updates the You icon.
     */
    public final void showBottomNavigation() {
        Logger7.getInstance().log("dnvskvj", "showBottomNavigation");
        bottomNavigation = findViewById(R.id.bottom_navigation);
        if (bottomNavigation != null) {
            bottomNavigation.setBackgroundColor(getColor(R.color.dash_bottom_menu_background));
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bottomNavigation.getLayoutParams();
            // A BottomNavigationBehavior is attached when none is set, so the instanceof check
            // that follows passes and the bar is animated back to translationY 0.
            if (params.getBehavior() == null)
                params.setBehavior(new BottomNavigationBehavior());
            if (params.getBehavior() instanceof BottomNavigationBehavior) {
                bottomNavigation.animate().translationY(0.0F);
            }

            // On the More tab the behavior is taken off again after the slide has started, and
            // setLayoutParams below applies that change.
            if (selectedMenuId == R.id.dash_menu_more) {
                params.setBehavior(null);
            }

            bottomNavigation.setLayoutParams(params);
        }

        updateYouIcon();
    }

    /**
     * Starts the word game activity with gameTypeFlag 13 and request code 777. The result comes
     * back through onActivityResult, where 777 falls into the default branch. Nothing starts while
     * the activity is finishing or in the background.
     */
    public final void openWpGame() {
        if (!isFinishing() && !inBackground) {
            Intent openWpGame = new Intent(this, wpActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("gameTypeFlag", 13);

            openWpGame.putExtras(bundle);
            startActivityForResult(openWpGame, 777);
            // Android 14 (TIRAMISU here) and later accept a third argument, the background color
            // shown behind the transition; older versions use the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                overridePendingTransition(AppUtils.getEnterAnimation(this),
                        AppUtils.getExitAnimation(this), getColor(R.color.app_background));
            } else {
                overridePendingTransition(AppUtils.getEnterAnimation(this), AppUtils.getExitAnimation(this));
            }
        }
    }

    /**
     * Shows the Learn tab. It reuses the Learn fragment that is already added when it can;
     * otherwise it puts a new one into the dashboard frame. It then sets the store warning, the
     * toolbar and the welcome-streak overlay, and at last the level warning and the dashboard
     * dialogs.
     */
    public final void showLearnMenu() {
        bottomNavigation = findViewById(R.id.bottom_navigation);
        if (bottomNavigation != null) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bottomNavigation.getLayoutParams();
            // A new behavior is attached every time, so Learn always scrolls with the bar even
            // after hideBottomNavigation or the More tab removed it.
            params.setBehavior(new BottomNavigationBehavior());
        }

        // Runs the fragment work only when switching to Learn from another tab, or on the first
        // launch; a repeat tap on Learn skips to the warning and dialog checks further down.
        if (selectedMenuId != R.id.dash_menu_learn || firstLaunch) {
            selectedMenuId = R.id.dash_menu_learn;
            FragmentManager fragmentManager = MainActivity.this.getSupportFragmentManager();
            // removeBottomFragments handles only the You, Tools, Store and More tags, so the Learn
            // fragment survives and can be found by its tag right after.
            removeBottomFragments();
            BaseFragment3 fragment = fragmentManager.findFragmentByTag("dash_bottom_fragment_" + R.id.dash_menu_learn);
            // The cached learnFragment, the tag lookup and isAdded must all agree before the
            // fragment is reused; if one of them fails, the else branch replaces the container.
            if (learnFragment != null && fragmentManager.findFragmentByTag("dash_bottom_fragment_" + R.id.dash_menu_learn) != null && fragment != null && fragment.isAdded()) {
                // Learn fragment is already added: bring it back and resume it
                BackStackRecord ft = new BackStackRecord(fragmentManager);
                // The found fragment goes through a one-letter-named transaction call;
                // commitInternal(true) is used, the same flag as the tab switches.
                ft.m(fragment);
                ft.commitInternal(true);
                // onResume is called directly so the reused fragment reloads its content even
                // though the fragment manager does not restart it.
                learnFragment.onResume();

                // Refresh offer cards when returning
                DashboardOffers offerHandler = new DashboardOffers();
                // bindOfferCards returns whether the big discount card is shown; the result goes
                // into bigOfferShown, which hideOfferCards reads later.
                boolean hasDiscount = offerHandler.bindOfferCards(this, findViewById(R.id.bigCardOffer), findViewById(R.id.smallCardOffer));
                // Track if big offer is showing
                bigOfferShown = hasDiscount;

                // On the first launch onCreate and the later checks show the dialogs; here only
                // later returns to Learn refresh and show the queued dialog.
                if (!firstLaunch && offerManager != null) {
                    offerManager.refreshDialogs(this);
                    offerManager.showQueuedDialog(this);
                }

                View toolbar = findViewById(R.id.toolbarContainerMain);
                View appBar = findViewById(R.id.appBar);
                View dashFrame = findViewById(R.id.DashboardFrameContainer);

                // All three views must exist; each then gets its own 360 ms animator set with
                // factor 1, and the three sets start at the same time with no delay.
                if (toolbar != null && appBar != null && dashFrame != null) {
                    ArrayList<Animator> animators = new ArrayList<Animator>();
                    ArrayList<AnimatorBuilder> before = new ArrayList<>();

                    AnimatorBuilder animBuilder = new AnimatorBuilder((byte) 0);
                    animBuilder.durationMillis = 360;
                    animBuilder.factor = 1;

                    // The list was created just above and is empty, so the check passes and the
                    // toolbar's animators are always added.
                    if (!(before.contains(animBuilder))) {
                        before.add(animBuilder);
                        animators.addAll(Arrays.asList(animBuilder.createAnimators(toolbar)));
                    }

                    ArrayList<AnimatorBuilder> before3 = new ArrayList<>();
                    ArrayList<Animator> withGroup3 = new ArrayList<>();

                    AnimatorSet animatorSet3 = new AnimatorSet();
                    animatorSet3.setStartDelay(0);

                    before3.addAll(before);
                    withGroup3.addAll(animators);

                    // Rotations are reset and the pivot is set to the center of the measured size,
                    // so the animators start from an upright view that turns around its middle.
                    toolbar.setRotation(0);
                    toolbar.setRotationY(0);
                    toolbar.setRotationX(0);
                    toolbar.setPivotX(toolbar.getMeasuredWidth() / 2.0f);
                    toolbar.setPivotY(toolbar.getMeasuredHeight() / 2.0f);

                    animatorSet3.playTogether(withGroup3);

                    animatorSet3.start();

                    ArrayList<Animator> animators2 = new ArrayList<Animator>();
                    ArrayList<AnimatorBuilder> before2 = new ArrayList<>();

                    AnimatorBuilder animBuilder2 = new AnimatorBuilder((byte) 0);
                    animBuilder2.durationMillis = 360;
                    animBuilder2.factor = 1;

                    if (!(before2.contains(animBuilder2))) {
                        before2.add(animBuilder2);
                        animators2.addAll(Arrays.asList(animBuilder2.createAnimators(appBar)));
                    }

                    ArrayList<AnimatorBuilder> before22 = new ArrayList<>();
                    ArrayList<Animator> withGroup22 = new ArrayList<>();

                    AnimatorSet animatorSet22 = new AnimatorSet();
                    animatorSet22.setStartDelay(0);

                    before22.addAll(before2);
                    withGroup22.addAll(animators2);

                    // The same reset as for the toolbar, applied to the app bar before its
                    // animator set starts.
                    appBar.setRotation(0);
                    appBar.setRotationY(0);
                    appBar.setRotationX(0);
                    appBar.setPivotX(appBar.getMeasuredWidth() / 2.0f);
                    appBar.setPivotY(appBar.getMeasuredHeight() / 2.0f);

                    animatorSet22.playTogether(withGroup22);

                    animatorSet22.start();

                    ArrayList<Animator> animators4 = new ArrayList<Animator>();
                    ArrayList<AnimatorBuilder> before4 = new ArrayList<>();

                    AnimatorBuilder animBuilder4 = new AnimatorBuilder((byte) 0);
                    animBuilder4.durationMillis = 360;
                    animBuilder4.factor = 1;

                    if (!(before4.contains(animBuilder4))) {
                        before4.add(animBuilder4);
                        animators4.addAll(Arrays.asList(animBuilder4.createAnimators(dashFrame)));
                    }

                    ArrayList<AnimatorBuilder> before42 = new ArrayList<>();
                    ArrayList<Animator> withGroup42 = new ArrayList<>();

                    AnimatorSet animatorSet42 = new AnimatorSet();
                    animatorSet42.setStartDelay(0);

                    before42.addAll(before4);
                    withGroup42.addAll(animators4);

                    // The same reset again for the dashboard frame container, the third view
                    // animated on return to Learn.
                    dashFrame.setRotation(0);
                    dashFrame.setRotationY(0);
                    dashFrame.setRotationX(0);
                    dashFrame.setPivotX(dashFrame.getMeasuredWidth() / 2.0f);
                    dashFrame.setPivotY(dashFrame.getMeasuredHeight() / 2.0f);

                    animatorSet42.playTogether(withGroup42);

                    animatorSet42.start();
                }

                // Pulls the streak from the cloud on each return to Learn, without a callback, so
                // the streak UI can pick up changes made on other devices.
                new StreakManager((byte) 19).syncStreakFromCloud(MainActivity.this, false, true, null);
            } else {
                // The first visit creates the Learn fragment once and keeps it in learnFragment
                // for later reuse.
                if (learnFragment == null)
                    learnFragment = new LearnFragment();
                BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
                // The tag "dash_bottom_fragment_" plus the menu id is the same pattern every tab
                // uses, which is how removeBottomFragments and the reuse branch above find the
                // fragments again.
                fragmentTransaction.replace(R.id.DashboardFrameContainer, learnFragment, "dash_bottom_fragment_" + R.id.dash_menu_learn);
                fragmentTransaction.commitInternal(true);

                refreshOfferCards();
            }

            // Marks Learn as checked in the bar, because this method can be reached without a tap,
            // for example from restoreBottomSelection.
            if (bottomNavigation != null)
                bottomNavigation.getMenu().findItem(selectedMenuId).setChecked(true);
        }

        SharedPreferences pref = AppPreferences.getPreferences(this);
        // Once the timestamp warning flag is set, the warning strip stays hidden; otherwise the
        // current subscription status decides whether an Event3 is posted to show it.
        if (pref != null && pref.getBoolean("info_toolbar_timestamp_warning", false)) {
            View warningContainer = findViewById(R.id.warningContainer);
            if (warningContainer != null) {
                warningContainer.setVisibility(View.GONE);
            }
        } else {
            SubscriptionStatus subStatus = SubscriptionManager.getInstance(this).loadCurrentStatus(AppUtils.getCourseId(this));
            if (AppUtils.shouldShowStoreWarning(this, subStatus)) {
                // The warning is shown through the EventBus with the subscription state and renew
                // date, not drawn here; the sticky Event3 subscriber lays it out.
                EventBus.getDefault().post(new Event3(subStatus.state, subStatus.renewDate));
            } else {
                View warningContainer = findViewById(R.id.warningContainer);
                if (warningContainer != null) {
                    warningContainer.setVisibility(View.GONE);
                }
            }
        }

        updateToolbarVisibility();

        // Consumed once: the flag is cleared before the welcome DashboardEvent (code 103, for the
        // last app used) is posted.
        if (showWelcomeOnStart) {
            showWelcomeOnStart = false;
            EventBus.getDefault().post(new DashboardEvent(AppPreferences.getLastApp(MainActivity.this), 103));
        }

        SharedPreferences languagePrefs = getSharedPreferences("languages_preferences", MODE_PRIVATE);
        // The welcome-streak overlay is shown at most on days after the last stored day; for
        // example a stored day of 19999 and a today of 20000 shows it, while equal days do not.
        // This method only reads the stored day.
        if (languagePrefs != null && languagePrefs.getBoolean("show_welcome_streak_ui", false)) {
            SharedPreferences streakPrefs = getSharedPreferences("languages_preferences", MODE_PRIVATE);
            int lastShownDay = streakPrefs != null ? streakPrefs.getInt("show_welcome_streak_ui_last_day", 0) : 0;
            int today = AppUtils.getTodayEpochDay();
            if (lastShownDay < today) {
                // overlayShowing blocks the dashboard dialogs while the overlay covers the screen;
                // the early return below also skips the level warning and dialogs for this call.
                overlayShowing = true;
                WelcomeStreakFragment wf = new WelcomeStreakFragment();
                wf.listener = new ActionHandler(this, (byte) 22);
                FragmentManager fm = getSupportFragmentManager();
                BackStackRecord ft = new BackStackRecord(fm);
                ft.replace(R.id.FirstFrameContainer, wf, "WelcomeStreakFragment");
                ft.commitInternal(true);
                Analytics.postFlag(6, EventBus.getDefault());
                return;
            }
        }

        // Reached only when no welcome overlay was opened, so the level warning and the queued
        // dialogs never start over it.
        showLevelWarning();
        showDialogsIfNeeded(false);
    }

    /**
     * Shows the in-app update message once per detected update. updateAvailable is cleared before
     * the dialog opens, so a second call returns false until the flag is set again. While the app
     * is in the background it returns false and the flag stays set.
     */
    public final boolean showInAppUpdateDialog() {
        if (updateAvailable && !inBackground) {
            updateAvailable = false;
            InfoDialog infoDialog = new InfoDialog();
            infoDialog.setListener(new DismissListener(this, (byte) 5));
            infoDialog.showDialog(this, getString(R.string.in_app_update_title), getString(R.string.in_app_update_message), getString(R.string.in_app_update_button), null);
            return true;
        }

        return false;
    }

    /**
     * Adds the course list fragment over the courses container with the usual enter and exit
     * animations, then turns the notifications button into a cancel button by removing its click
     * listener and changing the right-hand image.
     */
    public final void showCoursesList(final Integer courseFrom, final Integer courseTo, final boolean closeSearch, final boolean fromAddCourse) {
        if (!isFinishing()) {
            // The course image's tag tells its state: "add_course" here, while Event3 type 4 sets
            // "back" when the main courses screen opens.
            courseImage.setTag("add_course");

            FragmentManager fm = MainActivity.this.getSupportFragmentManager();
            BackStackRecord ft = new BackStackRecord(fm);
            ft.setCustomAnimations(AppUtils.getEnterAnimation(this), AppUtils.getExitAnimation(this), 0, 0);
            // doAddOp with the tag "courses_all_list_fragment", the tag selectYouTab looks up to
            // close this list again.
            ft.doAddOp(R.id.CoursesContentContainer, LevelsFromCourseFragment.newInstance(courseFrom, courseTo), "courses_all_list_fragment", 1);
            ft.commitInternal(false);

            RelativeLayout notificationsBtn = findViewById(R.id.notificationsBtn);
            if (notificationsBtn != null) {
                notificationsBtn.setOnClickListener(null);

                ImageView rightBtn = findViewById(R.id.action_bar_right_image);
                rightBtn.setImageResource(R.drawable.cancel);
            }

        }
    }

    /**
     * Sets the level label from a comma-separated list of level ids. Blank entries are not
     * counted: for example "3, 7, " counts 2 and uses the 2–4 plural string with 2.
     */
    public final void setLevelLabel(TextViewCustom txtLevelName, int type, String levelIds) {
        if (txtLevelName == null || levelIds == null || levelIds.isEmpty()) {
            return;
        }

        try {
            String[] levelArray = levelIds.split(",");
            int selectedCount = 0;
            for (String level : levelArray) {
                if (!level.trim().isEmpty()) {
                    selectedCount++;
                }
            }

            // 2–4, 5–9 and exactly 10 selected levels each have their own plural string with the
            // count. A single level, or more than ten, shows the name of the first listed level
            // instead.
            if (selectedCount >= 2 && selectedCount <= 4) {
                txtLevelName.setText(getString(R.string.dash_tol_sel_lev_2_4, selectedCount));
            } else if (selectedCount >= 5 && selectedCount <= 9) {
                txtLevelName.setText(getString(R.string.dash_tol_sel_lev_5_9, selectedCount));
            } else if (selectedCount == 10) {
                txtLevelName.setText(R.string.dash_tol_sel_lev_10);
            } else {
                // The first entry must be a number; for a value like "abc" parseInt throws and the
                // catch below shows the raw string "abc" as the label.
                int firstLevel = Integer.parseInt(levelArray[0].trim());
                txtLevelName.setText(AppUtils.getLevelName(this, type, AppPreferences.getNativeLanguageCode(this), firstLevel));
            }
        } catch (NumberFormatException e) {
            txtLevelName.setText(levelIds);
        }
    }

    /**
     * Shows a 0–1 progress value on the bar, which works in thousandths, and in the percent label.
     * Example: 0.4567 becomes 457 on the bar and formatPercent turns it into "46%".
     */
    public final void setLevelProgress(TextViewCustom txtLevelPercent, CustomProgressBar progressBar, float progressFloat) {
        // Increase accuracy by multiplying by 1000
        int oldProgress = progressBar.getProgress(); // expecting value between 0 - 1000
        // Scales to thousandths for a smooth bar and clamps to 0–1000, so for example 1.3 becomes
        // 1000 and -0.2 becomes 0.
        int newProgress = Math.max(0, Math.min(1000, Math.round(progressFloat * 1000)));

        // With no change the bar and label are set at once; otherwise the bar animates from the
        // old to the new value with duration 150, and the ChoiceListener gets the percent label.
        if (oldProgress == newProgress) {
            progressBar.setProgress(newProgress);
            txtLevelPercent.setText(formatPercent(newProgress));
        } else {
            progressBar.animateProgress(oldProgress, newProgress, 150, new ChoiceListener(this, txtLevelPercent, (byte) 1));
        }
    }

    /**
     * Closes the course and menu fragments and selects the "You" tab.
     */
    public final void selectYouTab(boolean openAddStoreFromYou) {
        // Each of the three tagged fragments goes through its own transaction, and only when it
        // exists and is added, so missing fragments cost nothing.
        FragmentManager fm = MainActivity.this.getSupportFragmentManager();
        BaseFragment3 coursesListFragment = fm.findFragmentByTag("courses_all_list_fragment");
        if (coursesListFragment != null && coursesListFragment.isAdded()) {
            BackStackRecord ft = new BackStackRecord(fm);
            ft.i(coursesListFragment);
            ft.commitInternal(false);
        }

        BaseFragment3 coursesMainFragment = fm.findFragmentByTag("courses_main_fragment");
        if (coursesMainFragment != null && coursesMainFragment.isAdded()) {
            BackStackRecord ft = new BackStackRecord(fm);
            ft.i(coursesMainFragment);
            ft.commitInternal(false);
        }

        BaseFragment3 moreFragment = fm.findFragmentByTag("menu_without_menu");
        if (moreFragment != null && moreFragment.isAdded()) {
            BackStackRecord ft = new BackStackRecord(fm);
            ft.i(moreFragment);
            ft.commitInternal(false);
        }

        bottomNavigation = findViewById(R.id.bottom_navigation);
        if (bottomNavigation != null) {
            // When the You tab is locked, the tab is still selected below, but no action is passed
            // to it.
            if (!AppUtils.isYouTabLocked(this)) {
                BaseFragment3 fragment = fm.findFragmentByTag("dash_bottom_fragment_" + R.id.dash_menu_you);
                // An existing You fragment gets the request as a refresh event; otherwise the
                // action (18 with the add-store flag, else 17) rides on the menu item's intent,
                // which onNavigationItemSelected copies into the new fragment's arguments.
                if (fragment != null) {
                    YouFragment yf = (YouFragment) fragment;
                    YouFragment.postRefreshEvent(openAddStoreFromYou);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("action", openAddStoreFromYou ? 18 : 17);
                    if (bottomNavigation.getMenu().findItem(R.id.dash_menu_you) != null) {
                        bottomNavigation.getMenu().findItem(R.id.dash_menu_you).setIntent(intent);
                    }
                }
            }
            // Selecting the item calls onNavigationItemSelected through the listener set in
            // onCreate, which builds or keeps the You screen.
            bottomNavigation.setSelectedItemId(R.id.dash_menu_you);
        }
    }

    /**
     * Binds the offer cards again, but only while Learn is the selected tab, and stores whether
     * the big card showed so hideOfferCards can respect it.
     */
    public final void refreshOfferCards() {
        if (selectedMenuId != R.id.dash_menu_learn) return;
        DashboardOffers offerHandler = new DashboardOffers();
        boolean hasDiscount = offerHandler.bindOfferCards(this, findViewById(R.id.bigCardOffer), findViewById(R.id.smallCardOffer));
        bigOfferShown = hasDiscount;
    }

    /**
     * Opens the More settings fragment at a given menu target, such as 18, 16, 24 or 4 from the
     * Event3 handler, with an action id. It ignores requests for a target that is already open or
     * already being opened.
     */
    public final void openMenuFragment(int menuTarget, int action) {
        BaseFragment3 currentMenu = getSupportFragmentManager().findFragmentByTag("menu_without_menu");
        if (currentMenu instanceof MoreSettingsFragment) {
            Bundle currentArgs = currentMenu.getArguments();
            // The open More fragment already shows this MenuID, so no second copy is stacked on
            // it.
            if (currentArgs != null && currentArgs.getInt("MenuID", -1) == menuTarget) {
                return;
            }
        }

        // A second request for the same target while the first is still opening is dropped;
        // clearPendingMenu resets the pair once that target is handled.
        if (menuOpening && pendingMenuId == menuTarget) return;
        menuOpening = true;
        pendingMenuId = menuTarget;

        // Resets the stored menu state to 0 before the new menu opens.
        AppPreferences.setMenuState(this, 0);

        MoreSettingsFragment fragment = new MoreSettingsFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("session", AppUtils.currentTime());
        // openFrom 2 marks an opening from a request; the More tab itself passes openFrom 1 in
        // onNavigationItemSelected.
        bundle.putInt("openFrom", 2);
        bundle.putInt("MenuID", menuTarget);
        bundle.putInt("action", action);
        fragment.setArguments(bundle);

        FragmentManager fm = getSupportFragmentManager();
        BackStackRecord ft = new BackStackRecord(fm);
        ft.setCustomAnimations(AppUtils.getEnterAnimation(this), AppUtils.getExitAnimation(this), 0, 0);
        Handler handler = new Handler();
        // The transaction is not committed here: OpenMenuTask receives the target, the prepared
        // transaction and the fragment, and runs after 200 ms.
        handler.postDelayed(new OpenMenuTask(this, menuTarget, ft, fragment), 200);
    }

    /**
     * Picks the streak icon from the stored streak, the day of the last activity and the day of
     * the last shield, then shows the count and binds the shield button's click handler.
     */
    public final void updateStreakUi() {
        View streakShieldBtn = findViewById(R.id.streakShieldBtn);
        ImageView imgStreakState = findViewById(R.id.streakStateImg);
        TextViewCustom txtStreakNumber = findViewById(R.id.streakCountTxt);

        // Streak icon drawables for the active, shield and inactive states
        int imageRes;
        StreakData streakData = StreakManager.loadStreakData(this);
        int today = AppUtils.getTodayEpochDay();
        // Counted as active when the streak is positive and the later of the last active day and
        // the last shield day is today. Example: count 5 with lastActiveDay 20000 on day 20000 is
        // active; the same count with both days at 19999 is not.
        boolean activeToday = streakData.count > 0 && Math.max(streakData.lastActiveDay, streakData.lastShieldDay) == today;

        if (activeToday) {
            streakData = StreakManager.loadStreakData(this);
            if (streakData.count >= 7) {
                // With a streak of seven days or more, the first icon pair is used when no shield
                // was ever used, or when the last shield is older than the streak. Example:
                // lastActiveDay 20000, count 10, lastShieldDay 19985 is below 19990, so the first
                // pair. Each pair picks its first value in dark mode.
                if (streakData.lastShieldDay == 0 || streakData.lastShieldDay < (streakData.lastActiveDay - streakData.count)) {
                    imageRes = AppUtils.isDarkMode(this) ? 2131232224 : 2131232223;
                } else {
                    imageRes = AppUtils.isDarkMode(this) ? 2131232222 : 2131232221;
                }
            } else {
                imageRes = AppUtils.isDarkMode(this) ? 2131232222 : 2131232221;
            }
        } else {
            boolean shouldShowBuyShield = StreakManager.needsShield(streakData);
            // An inactive streak gets the first of the two icons when yesterday was covered by a
            // shield after the last active day, when the first value that getDayDurationAndXp
            // returns for today is below 3, or when a shield is needed. Example: lastActiveDay
            // 19998, lastShieldDay 19999, today 20000 picks it.
            if ((streakData.lastActiveDay < streakData.lastShieldDay && streakData.lastShieldDay == (today - 1))
                    || (StreakManager.getDayDurationAndXp(this, AppUtils.getTodayEpochDay())[0] < 3)
                    || shouldShowBuyShield) {
                imageRes = 2131232220;
            } else {
                imageRes = 2131232219;
            }
        }

        imgStreakState.setImageResource(imageRes);
        // Reloads the streak data for the number, so the count shown is read at the time of
        // display.
        txtStreakNumber.setText(AppUtils.formatNumber(StreakManager.loadStreakData(this).count, false));
        new PressFeedbackListener(streakShieldBtn, true)
                .setClickHandler(new StreakShieldClickHandler(this));
    }

    /**
     * Refreshes premiumActive for the current course, then posts the analytics flag 26 on the
     * default EventBus.
     */
    public final void refreshPremiumState() {
        premiumActive = SubscriptionManager.getInstance(this).hasPremiumAccess(AppUtils.getCourseId(this));
        Analytics.postFlag(26, EventBus.getDefault());
    }

    /**
     * Runs the ActionTask2 refresh (mode 19) on the UI thread, so it can be called from background
     * callbacks as well.
     */
    public final void refreshUiOnMain() {
        runOnUiThread(new ActionTask2(this, (byte) 19));
    }

    // Back from a game: the dashboard shows the new progress.
    public final void openDashboard() {
        refreshUiOnMain();
    }

    // The performance screen's sign-in or registration closed: the dashboard shows the user's state.
    public final void onPerformanceAuthClosed() {
        refreshUiOnMain();
    }

    // Set while the account is being removed.
    public boolean removingAccount;

    public final void setRemovingAccount(boolean removing) {
        removingAccount = removing;
    }

    // Animates a view's height from one value to another in 300 ms.
    public static void animateViewHeight(final View view, int from, int to) {
        android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(animation -> {
            view.getLayoutParams().height = (Integer) animation.getAnimatedValue();
            view.requestLayout();
        });
        animator.setDuration(300L);
        animator.start();
    }

    /**
     * Sets the toolbar's layout direction for RTL courses, shows the current course's flag
     * (drawable "flag_" plus the course id), binds the change-course button and then refreshes the
     * dashboard UI.
     */
    public final void setupCourseButton() {
        View toolbar = findViewById(R.id.toolbarContainerMain);
        if (toolbar != null) {
            toolbar.setLayoutDirection(AppUtils.isRtl(this) ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
            toolbar.invalidate();
        }

        View btnChangeCourse = findViewById(R.id.dashboard_course_button);
        courseImage = findViewById(R.id.dashboard_course_image);
        final int currentCourseID = AppUtils.getCourseId(this);
        // The flag drawable is looked up by name, so every course id needs a matching "flag_<id>"
        // drawable.
        courseImage.setImageResource(AppUtils.getDrawableId(this, "flag_" + currentCourseID));

        btnChangeCourse.setOnClickListener(new ClickActionListener(this, btnChangeCourse, (byte) 9));
        refreshUiOnMain();
    }

    /**
     * True when the activity's intent carries the action "open_reverse_trial_offer", compared
     * without regard to case; several dialog paths return early then, so the reverse-trial flow is
     * not covered by other popups.
     */
    public final boolean isReverseTrialIntent() {
        return getIntent() != null && getIntent().getAction() != null &&
                getIntent().getAction().equalsIgnoreCase("open_reverse_trial_offer");
    }

    /**
     * The third menu item (index 2) gets a fresh icon drawable each time; event 41,
     * showBottomNavigation and onResume call this.
     */
    public final void updateYouIcon() {
        bottomNavigation.getMenu().getItem(2)
                .setIcon(getDrawable(R.drawable.you_tab_icon));
    }

    /**
     * Places the streak calendar over the first frame container and marks the overlay as showing,
     * so dashboard dialogs wait; the calendar's listener is a StreakBinding that points back to
     * this activity.
     */
    public final void showStreakFragment() {
        overlayShowing = true;
        StreakCalendarFragment scf = new StreakCalendarFragment();
        StreakBinding binding = new StreakBinding();
        binding.activity = this;
        scf.listener = binding;

        FragmentManager fm = MainActivity.this.getSupportFragmentManager();
        BackStackRecord ft = FragmentTransactionFactory.newTransaction(fm, fm);
        ft.setCustomAnimations(AppUtils.getEnterAnimation(this), AppUtils.getExitAnimation(this), 0, 0);
        ft.replace(R.id.FirstFrameContainer, scf, "StreakFragment");
        ft.commitInternal(true);
    }

    /**
     * Handles the four non-Learn tab tags, You, Tools, Store and More; each found and added
     * fragment goes through its own transaction, and the Learn fragment is left in place on
     * purpose.
     */
    public final void removeBottomFragments() {
        BaseFragment3 fragment = getSupportFragmentManager().findFragmentByTag("dash_bottom_fragment_" + R.id.dash_menu_you);
        if (fragment != null && fragment.isAdded()) {
            BackStackRecord ft = new BackStackRecord(getSupportFragmentManager());
            ft.i(fragment);
            ft.commitInternal(true);
        }

        fragment = getSupportFragmentManager().findFragmentByTag("dash_bottom_fragment_" + R.id.dash_menu_tools);
        if (fragment != null && fragment.isAdded()) {
            BackStackRecord ft = new BackStackRecord(getSupportFragmentManager());
            ft.i(fragment);
            ft.commitInternal(true);
        }

        fragment = getSupportFragmentManager().findFragmentByTag("dash_bottom_fragment_" + R.id.dash_menu_store);
        if (fragment != null && fragment.isAdded()) {
            BackStackRecord ft = new BackStackRecord(getSupportFragmentManager());
            ft.i(fragment);
            ft.commitInternal(true);
        }

        fragment = getSupportFragmentManager().findFragmentByTag("dash_bottom_fragment_" + R.id.dash_menu_more);
        if (fragment != null && fragment.isAdded()) {
            BackStackRecord ft = new BackStackRecord(getSupportFragmentManager());
            ft.i(fragment);
            ft.commitInternal(true);
        }
    }

    // Opens the screen of the tapped bottom menu tab: Learn, You, Tools (review), Store or More.
    @Override
    public final boolean onNavigationItemSelected(android.view.MenuItem item) {
        int itemId = item.getItemId();
        // Learn is always handed to showLearnMenu, even when Learn is already selected, because
        // that method has its own guard and also refreshes the warning and dialogs.
        if (itemId == R.id.dash_menu_learn) {
            showLearnMenu();
            updateToolbarVisibility();
            return true;
        }
        // Tapping the current tab again does nothing after the first launch; returning true keeps
        // the item selected.
        if (itemId == selectedMenuId && !firstLaunch) {
            return true;
        }
        BaseFragment3 fragment;
        if (itemId == R.id.dash_menu_you) {
            fragment = new YouFragment();
        } else if (itemId == R.id.dash_menu_tools) {
            fragment = new unnamed.ReviewFragment();
        } else if (itemId == R.id.dash_menu_store) {
            fragment = new unnamed.MoreStoreFragment();
        } else if (itemId == R.id.dash_menu_more) {
            fragment = new MoreSettingsFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("openFrom", 1);
            fragment.setArguments(bundle);
        } else {
            // Unknown items return false, and the navigation view then leaves the selection
            // unchanged.
            return false;
        }
        // The intent that a caller put on the item (an action for the new screen) goes with it.
        if (item.getIntent() != null && item.getIntent().getExtras() != null) {
            // Existing arguments (openFrom for More) are kept and the caller's extras added on
            // top; the item's intent is then cleared so the action is used only once.
            Bundle arguments = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
            arguments.putAll(item.getIntent().getExtras());
            fragment.setArguments(arguments);
            item.setIntent(null);
        }
        // The new id is stored before the old fragments go, so updateToolbarVisibility below sees
        // the new tab.
        selectedMenuId = itemId;
        removeBottomFragments();
        // The offer cards belong to Learn (showLearnMenu binds them again): they leave with it, so that no page lies under them.
        findViewById(R.id.bigCardOffer).setVisibility(View.GONE);
        findViewById(R.id.smallCardOffer).setVisibility(View.GONE);
        FragmentManager fm = getSupportFragmentManager();
        BackStackRecord ft = new BackStackRecord(fm);
        // replace swaps whatever is in the dashboard frame, including the kept Learn fragment, for
        // the new tab's fragment under the shared tag pattern.
        ft.replace(R.id.DashboardFrameContainer, fragment, "dash_bottom_fragment_" + itemId);
        ft.commitInternal(true);
        updateToolbarVisibility();
        return true;
    }

    /**
     * Stores how the dashboard was opened; onCreate sets 2.
     */
    public final void setOpenMode(int mode) {
        openMode = mode;
    }

    // A dashboard dialog is open or waiting.
    public final boolean hasOpenDialog() {
        // A dialog counts as open when the manager has one pending, or when an active callback is
        // still set.
        return offerManager != null && (offerManager.hasPendingDialog() || offerManager.activeCallback != null);
    }

    // An overlay screen covers the dashboard, or its dialogs wait for later.
    public final boolean hasPendingPopup() {
        return overlayShowing || dialogsSuppressed;
    }

    public final boolean isUserLoggedIn() {
        // Delegates to the sign-in check inherited from BaseActivity.
        return isUserSignedIn();
    }

    public final String getUserUid() {
        // Null when no user is signed in or the user has no info record.
        unnamed.AuthUser user = getSignedInUser();
        return user != null && user.info != null ? user.info.uid : null;
    }

    // Applies the consent the user gave on the consent screen (1 analytics storage, 2 ad storage,
    // 3 ad user data, 4 ad personalization); what was never given counts as denied.
    public final void applyConsentSettings() {
        // All four consent categories are always put into the map, so analytics gets an explicit
        // granted or denied state for each one, never a missing key.
        java.util.EnumMap<unnamed.ConsentCategory, unnamed.ConsentState> consent = new java.util.EnumMap<>(unnamed.ConsentCategory.class);
        consent.put(unnamed.ConsentCategory.ANALYTICS_STORAGE, AppPreferences.isConsentGiven(this, 1) ? unnamed.ConsentState.GRANTED : unnamed.ConsentState.DENIED);
        consent.put(unnamed.ConsentCategory.AD_STORAGE, AppPreferences.isConsentGiven(this, 2) ? unnamed.ConsentState.GRANTED : unnamed.ConsentState.DENIED);
        consent.put(unnamed.ConsentCategory.AD_USER_DATA, AppPreferences.isConsentGiven(this, 3) ? unnamed.ConsentState.GRANTED : unnamed.ConsentState.DENIED);
        consent.put(unnamed.ConsentCategory.AD_PERSONALIZATION, AppPreferences.isConsentGiven(this, 4) ? unnamed.ConsentState.GRANTED : unnamed.ConsentState.DENIED);
        FirebaseAnalytics.getInstance(this).setConsent(consent);
    }

    // The dashboard's screen view, once analytics is set up.
    public final void onAnalyticsReady() {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "dashboard");
        // Uses the analytics field, so onCreate calls this only after that field has been set.
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    // A signed-in user's course progress is checked against the cloud copy.
    public final void syncUserProgress() {
        checkCourseProgress();
    }

    public final void restorePurchases() {
        // Asks the purchase manager for in-app products with mode 2; onCreate uses mode 1 for its
        // startup query.
        PurchaseManager2.getInstance(this).queryInAppProducts(2);
    }

    /**
     * Selects the stored tab again, falling back to Learn while no tab was chosen (-1), and
     * refreshes the course flag for the current course.
     */
    public final void restoreBottomSelection() {
        bottomNavigation = findViewById(R.id.bottom_navigation);
        if (bottomNavigation != null) {
            bottomNavigation.setSelectedItemId(selectedMenuId == -1 ? R.id.dash_menu_learn : selectedMenuId);
        }

        if (courseImage != null) {
            int currentCourseID = AppUtils.getCourseId(this);
            courseImage.setImageResource(AppUtils.getDrawableId(this, "flag_" + currentCourseID));
        }
    }

    /**
     * Learn and Tools show the course button, the notifications button and the collapsing toolbar.
     * You, Store and More make them INVISIBLE, which keeps their space in the layout. With no tab
     * chosen (-1) nothing is changed. The flower count and streak are always refreshed.
     */
    public final void updateToolbarVisibility() {
        View btnChangeCourse = findViewById(R.id.dashboard_course_button);
        View btnNotification = findViewById(R.id.notificationsBtn);
        CollapsingToolbarLayout collapsingToolbar = findViewById(R.id.collapsingToolbar);

        if (selectedMenuId == R.id.dash_menu_learn || selectedMenuId == R.id.dash_menu_tools) {
            if (btnChangeCourse != null) {
                btnChangeCourse.setVisibility(View.VISIBLE);
            }
            if (btnNotification != null) {
                btnNotification.setVisibility(View.VISIBLE);
            }
            if (collapsingToolbar != null) {
                collapsingToolbar.setVisibility(View.VISIBLE);
            }
        } else if (selectedMenuId == R.id.dash_menu_you || selectedMenuId == R.id.dash_menu_store || selectedMenuId == R.id.dash_menu_more) {
            if (btnChangeCourse != null) {
                btnChangeCourse.setVisibility(View.INVISIBLE);
            }
            if (btnNotification != null) {
                btnNotification.setVisibility(View.INVISIBLE);
            }
            if (collapsingToolbar != null) {
                collapsingToolbar.setVisibility(View.INVISIBLE);
            }
        }

        updateFlowerCount();
        updateStreakUi();
    }

    /**
     * Runs only in the foreground without an overlay. If the challenge words were never shown
     * (last shown time 0), it shows the trial offer when feature 3 is on and otherwise opens the
     * word game. Once they have been shown, it shows the completed-challenge dialog when the
     * course has a challenge alphabet.
     */
    public final void showReferralOrTrial() {
        if (!isFinishing() && !inBackground && !overlayShowing) {
            if (ChallengeWords.getLastShownTime(this) == 0L) {
                if (!isFinishing() && !inBackground && !overlayShowing) {
                    if (AppPreferences.isFeatureEnabled(this, 3)) {
                        if (offerManager == null) {
                            offerManager = new PromoDialogManager();
                        }
                        offerManager.showTrialOffer(this);
                        return;
                    }
                    openWpGame();
                }
            } else {
                if (offerManager == null) {
                    offerManager = new PromoDialogManager();
                }
                PromoDialogManager manager = offerManager;
                // The dialog is stored in the manager and activeCallback is set, so hasOpenDialog
                // reports it and onConfigurationChanged can lay it out again.
                if (AppUtils.hasChallengeAlphabet(this)) {
                    (manager.challengeDialog = new DialogController(this, (byte) 2)).showChallengeCompleted(true);
                    manager.activeCallback = new ActionDispatcher6(manager.challengeDialog, (byte) 24);
                    DialogController dialog = manager.challengeDialog;
                    ResultDialogListener listener = new ResultDialogListener(manager, this);
                    // Reuses the dialog's callback holder when it has one, otherwise installs a
                    // new one, then points its target at the result listener; the other dialogs in
                    // this class are wired in the same way.
                    StreamCacheHelper holder = (StreamCacheHelper) dialog.callbackHolder;
                    if (holder == null) {
                        holder = new StreamCacheHelper((byte) 27, false);
                        dialog.callbackHolder = holder;
                    }
                    holder.target = listener;
                }
            }
        }
    }

    /**
     * Runs the dashboard's popups in a fixed order: referral result, referral login, family offer,
     * streak, shields, then on Learn the referred-friends, hot, premium, reverse-trial and shake
     * offers. Each step checks the manager, so later popups wait while one is pending.
     * fromPrefetch lets the referral dialog skip the canShowDialog check.
     */
    public final void showDialogsIfNeeded(boolean fromPrefetch) {

        // No popups while an overlay is up, before the manager exists, during an appearance
        // change, or while the reverse-trial intent is being handled.
        if (overlayShowing || offerManager == null) return;
        if (applyAppearance) return;
        if (isReverseTrialIntent()) return;

        PromoDialogManager manager = offerManager;
        Object referralLock = ReferralManager.lock;
        // A referred user who is signed in and was not yet told gets the referral dialog.
        // Otherwise the stored referral id is checked for an error result.
        if (ReferralManager.isReferredNotInformed(this) && isUserLoggedIn()) {
            if (fromPrefetch || manager.canShowDialog(this)) {
                (manager.referralDialog = new DialogController(this, (byte) 13)).showTypedDialog(true);
                manager.activeCallback = new TaggedDispatcher(manager.referralDialog, (byte) 25);
                DialogController dialog = manager.referralDialog;
                TaggedDispatcher2 listener = new TaggedDispatcher2(manager, (byte) 4);
                TaggedDispatcher2 holder = (TaggedDispatcher2) dialog.callbackHolder;
                if (holder == null) {
                    holder = new TaggedDispatcher2((byte) 2);
                    dialog.callbackHolder = holder;
                }
                holder.target = listener;
            }
        } else {
            int errorCode;
            try {
                String referralCode = AppPreferences.getReferUserId(this);
                // A stored id such as "error_4" gives the code 4. Anything without "error_", or a
                // non-number like "error_x" (parseInt throws), gives -1 and shows nothing.
                if (referralCode != null && referralCode.contains("error_")) {
                    errorCode = Integer.parseInt(referralCode.replace("error_", ""));
                } else {
                    errorCode = -1;
                }
            } catch (Exception e) {
                errorCode = -1;
            }
            if (errorCode != -1 && manager.canShowDialog(this)) {
                // The id is replaced with "not_referred" before any message is chosen, so the
                // error dialog cannot show twice. Codes other than 2, 4 and 5 (for example 3)
                // reset the id without showing anything.
                AppPreferences.setReferUserId(this, "not_referred");
                Resources resources = getResources();
                String title = resources.getString(R.string.dialog_refer_error_title);
                String message;
                if (errorCode == 2) {
                    message = resources.getString(R.string.dialog_refer_error_2);
                } else if (errorCode == 4) {
                    message = resources.getString(R.string.dialog_refer_error_4);
                } else if (errorCode == 5) {
                    message = resources.getString(R.string.dialog_refer_error_5);
                } else {
                    message = null;
                }
                if (message != null) {
                    (manager.referErrorDialog = new InfoDialog()).showMessage(this, title, message);
                    manager.activeCallback = new ActionDispatcher6(manager.referErrorDialog, (byte) 27);
                    manager.referErrorDialog.setListener(new TaggedDelegate2(manager, (byte) 0));
                }
            }
        }

        PromoDialogManager loginManager = offerManager;
        Object loginLock = ReferralManager.lock;
        // At most one referral-login prompt: it is built only while the manager has none, the
        // stored referral status is valid and the user is not signed in.
        if (loginManager.referLoginDialog == null) {
            String referralCode = AppPreferences.getReferUserId(this);
            if (referralCode != null) {
                ReferralManager.isReferralStatusValid(referralCode);
                if (ReferralManager.isReferralStatusValid(referralCode) && !isUserLoggedIn()) {
                    String reward = ReferralManager.getRewardAmount(this);
                    // A numeric reward is formatted, for example "500" through formatNumber; a
                    // non-numeric reward stays as the raw string.
                    try {
                        reward = AppUtils.formatNumber(Integer.parseInt(reward), true);
                    } catch (NumberFormatException ignored) {
                    }
                    (loginManager.referLoginDialog = new AlertDialogBuilder(this))
                            .show(2131232314, getResources().getString(R.string.dialog_refer_login_title, reward),
                                    getResources().getString(R.string.dialog_refer_login_message, reward),
                                    getResources().getString(R.string.dialog_refer_login_button_no),
                                    getResources().getString(R.string.dialog_refer_login_button_login), true);
                    loginManager.activeCallback = new MultiActionHandler2(loginManager.referLoginDialog, (byte) 2);
                    loginManager.referLoginDialog.setListener(new MultiListener(loginManager, (byte) 0));
                }
            }
        }

        offerManager.showFamilyOffer(this);

        PromoDialogManager streakOwner = offerManager;
        // The streak sync gets a TaggedCallback only when no dialog is pending, so any streak
        // dialog starts from the callback and not on top of another popup.
        if (!streakOwner.hasPendingDialog()) {
            StreakManager streakManager = new StreakManager((byte) 19);
            streakManager.syncStreakFromCloud(this, false, true, new TaggedCallback(streakOwner, this, streakManager));
        }

        PromoDialogManager shieldsOwner = offerManager;
        if (!shieldsOwner.hasPendingDialog()) {
            StreakManager.shouldShowShieldsHint(this);
            if (StreakManager.shouldShowShieldsHint(this)) {
                // Today's day is written under "buy_shields_dashboard" before the dialog shows, so
                // the stored day already reflects this showing if the dialog is closed at once.
                int day = AppUtils.getTodayEpochDay();
                SharedPreferences sp = StreakManager.streakPrefs(this);
                if (sp != null) {
                    SharedPreferences.Editor editor = sp.edit();
                    if (editor != null) {
                        editor.putInt("buy_shields_dashboard", day);
                        editor.apply();
                    }
                }
                BuyShieldsDialog shieldsDialog = new BuyShieldsDialog();
                shieldsOwner.buyShieldsDialog = shieldsDialog;
                shieldsOwner.activeCallback = new ClickAndTouchHandler(shieldsDialog, (byte) 21);
                shieldsDialog.show(this);
                BuyShieldsDialog buyDialog = shieldsOwner.buyShieldsDialog;
                ShieldCallback shieldCallback = new ShieldCallback(shieldsOwner, this);
                // The shields dialog keeps its own listener holder; it is created on first use and
                // then aimed at a ShieldCallback for this manager and activity.
                ShieldsRefreshHolder holder = buyDialog.shieldsListener;
                if (holder == null) {
                    holder = new ShieldsRefreshHolder((byte) 22);
                    buyDialog.shieldsListener = holder;
                }
                holder.target = shieldCallback;
            }
        }

        // The offers below belong to the Learn tab, or to the state before any tab is chosen.
        if (selectedMenuId == R.id.dash_menu_learn || selectedMenuId == -1) {
            PromoDialogManager pr = offerManager;
            SharedPreferences sharedPreferences = AppPreferences.getPreferences(this);
            String userPath = AppPreferences.getCurrentUserId(this);
            // The referred-friends count is stored per user (key plus user id), so the dialog only
            // follows the signed-in user's referrals.
            int referredCount = sharedPreferences != null ? sharedPreferences.getInt("referred_count" + userPath, 0) : 0;
            if (referredCount > 0 && pr.canShowDialog(this)) {
                (pr.referredFriendsDialog = new DialogController(this, (byte) 15)).showTypedDialog(true);
                pr.activeCallback = new TaggedDispatcher2(pr.referredFriendsDialog, (byte) 3);
                DialogController dialog = pr.referredFriendsDialog;
                ActionDispatcher2 listener = new ActionDispatcher2(pr, (byte) 29);
                ActionDispatcher2 holder = (ActionDispatcher2) dialog.callbackHolder;
                if (holder == null) {
                    holder = new ActionDispatcher2((byte) 28, false);
                    dialog.callbackHolder = holder;
                }
                holder.target = listener;
            }

            offerManager.showHotOffer(this);
            offerManager.showPremiumOffer(this);

            PromoDialogManager hotOfferOwner = offerManager;
            SubscriptionStatus subscriptionStatus = SubscriptionManager.getInstance(this).loadCurrentStatus(AppUtils.getCourseId(this));
            int status = subscriptionStatus.state;
            int afterDays = 7;
            // The hot offer is considered for states other than 0 and 3, and state 1 only with a
            // period under 12. Example: state 1 with period 6 continues; state 1 with period 12 is
            // skipped.
            if (status != 0 && (status != 1 || subscriptionStatus.period < 12) && status != 3) {
                AppUtils.currentTime();
                ArrayList<EarningRecord> arrayList = new ArrayList<>();

                // Reads every earnings row for all courses; the cursor is closed even when it is
                // empty.
                Cursor cursor = ProgressDatabaseHelper.getInstance(this).rawQuery("Select courseID, appID, bees from earnings");
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            int courseID = cursor.getInt(0);
                            int appID = cursor.getInt(1);
                            int gainedPoints = cursor.getInt(2);
                            arrayList.add(new EarningRecord(courseID, appID, gainedPoints));
                            cursor.moveToNext();
                        }
                    }
                    cursor.close();
                }

                int totalScore = 0;
                if (!arrayList.isEmpty()) {
                    for (EarningRecord record : arrayList) {
                        totalScore += record.bees;
                    }
                }

                OfferHandler hotOfferHandler = new OfferHandler((Context) this);
                hotOfferHandler.getActiveOfferType();
                SharedPreferences sp1 = getSharedPreferences("languages_preferences", MODE_PRIVATE);
                if (sp1 != null) {
                    sp1.getBoolean("hot_offer_state", true);
                }
                // Needs at least 50 bees in total, active offer type 7 and a hot_offer_state that
                // is still true. Example: records of 30 and 25 bees sum to 55, which qualifies.
                if (totalScore >= 50 && hotOfferHandler.getActiveOfferType() == 7) {
                    SharedPreferences sp2 = getSharedPreferences("languages_preferences", MODE_PRIVATE);
                    if (sp2 != null && sp2.getBoolean("hot_offer_state", true)) {
                        SharedPreferences sp3 = AppPreferences.getPreferences(this);
                        if (sp3 != null) {
                            SharedPreferences.Editor editor = sp3.edit();
                            if (editor != null) {
                                // The state is set to false before the delayed display, and the
                                // DelayedScrollRunnable (mode 23) runs 1500 ms later.
                                editor.putBoolean("hot_offer_state", false);
                                editor.apply();
                            }
                        }
                        Handler handler = new Handler();
                        handler.postDelayed(new DelayedScrollRunnable((byte) 23, hotOfferOwner, this, false), 1500);
                    }
                }
            }

            PromoDialogManager trialOwner = offerManager;
            // The reverse trial is checked only for a signed-in user, on a live activity, with no
            // dialog pending.
            if (isUserLoggedIn() && !isDestroyed() && !isFinishing() && !trialOwner.hasPendingDialog()) {
                String offerConfig = AppPreferences.getRemoteConfigJson(this, "ReverseTrialOffer");
                boolean show;
                boolean subscribedPreviously;
                // Reads the remote JSON fields show, after_days (default 7) and
                // subscribed_previously. A parse error keeps whatever was read before it, and
                // subscribedPreviously becomes false.
                if (offerConfig != null) {
                    show = false;
                    try {
                        JSONObject object = new JSONObject(offerConfig);
                        show = !object.isNull("show") ? object.getBoolean("show") : false;
                        if (!object.isNull("after_days")) {
                            afterDays = object.getInt("after_days");
                        }
                        if (!object.isNull("subscribed_previously")) {
                            subscribedPreviously = object.getBoolean("subscribed_previously");
                        } else {
                            subscribedPreviously = false;
                        }
                    } catch (JSONException e) {
                        e.getMessage();
                        subscribedPreviously = false;
                    }
                } else {
                    subscribedPreviously = false;
                    show = false;
                }
                AppPreferences.isTrialEligible(this);
                // Example: show true, after_days 3, first start four days ago: (4 × 86400000) /
                // 86400000 = 4, which is at least 3. The user must also be eligible, have
                // subscribed before or own the product, and not be in state 1.
                if (show && AppPreferences.isTrialEligible(this)
                        && (AppUtils.currentTime() - AppPreferences.getFirstStartAppTimestamp(this)) / 86400000L >= afterDays
                        && (subscribedPreviously || SubscriptionManager.getInstance(this).getProductDetails("com.fel.one.subscription").detailed.isPurchased())
                        && SubscriptionManager.getInstance(this).loadCurrentStatus(AppUtils.getCourseId(this)).state != 1) {
                    // The dialog controller is created first; the remote "reverseTrialAward" call
                    // then runs, and its completion callback receives the manager and this
                    // activity.
                    trialOwner.reverseTrialDialog = new DialogController((byte) 5);
                    Activities.Callable award = Activities.getInstance().getCallable("reverseTrialAward");
                    String awardName = (String) award.name;
                    ((Activities) award.owner).call(awardName, null, (TaskOptions) award.options)
                            .addOnFailureListener(new TaskFailureListener2((byte) 2))
                            .addOnCompleteListener(new TaskCompleteCallback(trialOwner, this, (byte) 2));
                }
            }

            // The shake offer is attempted once per request: showAdShakeOffer is cleared at the
            // end whether or not the offer appears.
            if (showAdShakeOffer) {
                PromoDialogManager shakeOwner = offerManager;
                if (!isDestroyed() && !isFinishing() && !shakeOwner.hasPendingDialog()) {
                    int category = OfferHandler.getSubscriptionStatus(this);
                    DiscountInfo discount = OfferHandler.pickOffer(this, OfferHandler.getSubscriptionStatus(this));
                    AppPreferences.getShakeShowDay(this, category);
                    // Shown only when an offer was picked for the subscription category and at
                    // least one day passed since the category's last show. Example: stored day
                    // 19999 on day 20000 passes; 20000 does not.
                    if (discount != null && AppUtils.getTodayEpochDay() - AppPreferences.getShakeShowDay(this, category) >= 1) {
                        ShakeOfferFragment shakeFragment = new ShakeOfferFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("category", category);
                        shakeFragment.setArguments(bundle);
                        FragmentManager fm = getSupportFragmentManager();
                        // The fragment is added only while the manager's J flag is false;
                        // adShakeOfferShown is set just before the transaction.
                        if (!fm.J) {
                            shakeOwner.adShakeOfferShown = true;
                            BackStackRecord ft = new BackStackRecord(fm);
                            ft.setCustomAnimations(AppUtils.getEnterAnimation(this), AppUtils.getExitAnimation(this), 0, 0);
                            ft.doAddOp(R.id.CoursesContentContainer, shakeFragment, "AdShakeOfferFragment", 1);
                            ft.commitInternal(false);
                            // The fragment's offerHolder is created when missing and its target
                            // set to a CallbackDispatcher for the manager, following the holder
                            // pattern used above.
                            CallbackDispatcher dispatcher = new CallbackDispatcher(shakeOwner, (byte) 1);
                            TaggedDelegate3 holder = shakeFragment.offerHolder;
                            if (holder == null) {
                                holder = new TaggedDelegate3((byte) 10);
                                shakeFragment.offerHolder = holder;
                            }
                            holder.target = dispatcher;
                        }
                    }
                }
                showAdShakeOffer = false;
            }
        }
        // Outside the first launch, returning to Learn also refreshes the manager's dialogs and
        // shows any queued one, the same step showLearnMenu takes.
        if (!firstLaunch && selectedMenuId == R.id.dash_menu_learn) {
            offerManager.refreshDialogs(this);
            offerManager.showQueuedDialog(this);
        }

    }


    /**
     * Shows the level warning at most once per session, and only when nothing else is pending and
     * the manager allows a dialog.
     */
    public final void showLevelWarning() {
        if (overlayShowing || offerManager == null || offerManager.hasPendingDialog() || isReverseTrialIntent()) return;

        PromoDialogManager manager = offerManager;
        if (!manager.canShowDialog(this)) {
            return;
        }

        synchronized (AppUtils.class) {
        }

        int currentCourseID = AppUtils.getCourseId(this);

        boolean trialOrSubscription = SubscriptionManager.getInstance(this).hasPremiumAccess(currentCourseID);

        SharedPreferences sharedPreferences = getSharedPreferences("languages_preferences", MODE_PRIVATE);
        // Two flags must be true. pref_level_warning_show is the user's setting.
        // pref_level_warning_session is set true by onCreate and false here once shown.
        boolean isLevelWarningEnabled = sharedPreferences != null ? sharedPreferences.getBoolean("pref_level_warning_show", true) : false;
        if (!isLevelWarningEnabled) {
            return;
        }
        sharedPreferences = getSharedPreferences("languages_preferences", MODE_PRIVATE);
        boolean isLevelWarningSession = sharedPreferences != null ? sharedPreferences.getBoolean("pref_level_warning_session", true) : false;
        if (!isLevelWarningSession) {
            return;
        }

        LevelStateStore stateStore = new LevelStateStore(this);
        // Levels 2 and 3 count as done when the store reports progress beyond their first step.
        boolean level2Done = stateStore.hasProgressBeyondFirst(2);
        boolean level3Done = stateStore.hasProgressBeyondFirst(3);

        // Without a signed-in user the flag is true; with one it is the negation of t() on the
        // current user.
        boolean userDoesNotHaveSubscription =
                FirebaseAuth.getInstance().getCurrentUser() != null ? !FirebaseAuth.getInstance().getCurrentUser().t() : true;
        // Example: premium access, no progress in levels 2 and 3, and the flag above true shows
        // the dialog; progress in either level skips it.
        boolean shouldShowWarning = trialOrSubscription && !level2Done && !level3Done && userDoesNotHaveSubscription;

        if (shouldShowWarning) {

            sharedPreferences = getSharedPreferences("languages_preferences", MODE_PRIVATE);

            if (sharedPreferences != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                if (editor != null) {
                    // The session flag is cleared before the dialog opens, so a second call in the
                    // same session returns at the check above.
                    editor.putBoolean("pref_level_warning_session", false);
                    editor.apply();
                }
            }

            (manager.levelWarningDialog = new DialogController(this, (byte) 7)).showTypedDialog(true);
            manager.activeCallback = new ListenerHolder(manager.levelWarningDialog, (byte) 29);
            DialogController dialog = manager.levelWarningDialog;
            ResultDialogListener callback = new ResultDialogListener(manager, this);
            TaggedDispatcher holder = (TaggedDispatcher) dialog.callbackHolder;
            if (holder == null) {
                holder = new TaggedDispatcher((byte) 24, false);
                dialog.callbackHolder = holder;
            }
            // This holder stores the callback in payload, not target; a holder created here uses
            // mode 24.
            holder.payload = callback;
        }
    }

    /**
     * Only a matching menu id releases the guard, so an older target finishing late does not
     * unlock a newer request.
     */
    public final void clearPendingMenu(int menu) {
        if (pendingMenuId == menu) {
            menuOpening = false;
            pendingMenuId = -1;
        }
    }

    /**
     * Notification id 111 opens the trial offer and sets the "trial_opened" state to 0; other ids
     * and missing extras (0) do nothing here. onCreate and onNewIntent both route intents here.
     */
    public final void handleNotificationIntent(Intent intent) {
        if (intent == null) return;

        int publisherId = NotificationPublisher.DEFAULT_REQUEST_CODE;
        int notificationId = intent.getIntExtra("notification-id", 0);
        if (notificationId != 0 && notificationId == 111) {
            OfferHandler offerHandler = new OfferHandler((Context) this);
            offerHandler.startTrialOffer();
            AppPreferences.setOfferState(0, (Context) offerHandler.value, "trial_opened");
        }
    }


    public final void hideBottomNavigation() {
        Logger7.getInstance().log("dnvskvj", "hideBottomNavigation");
        bottomNavigation = findViewById(R.id.bottom_navigation);
        if (bottomNavigation != null) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bottomNavigation.getLayoutParams();
            if (params.getBehavior() == null)
                params.setBehavior(new BottomNavigationBehavior());
            if (params.getBehavior() instanceof BottomNavigationBehavior) {
                // The bar slides down by its full height; the behavior is then detached and
                // applied with setLayoutParams, so it stays hidden.
                bottomNavigation.animate().translationY(bottomNavigation.getHeight());
            }

            params.setBehavior(null);
            bottomNavigation.setLayoutParams(params);
        }
    }

    // The bottom menu shows again (true) or slides away (false) when a screen over it closes or opens.
    public final void H0(boolean show) {
        if (show) {
            showBottomNavigation();
        } else {
            hideBottomNavigation();
        }
    }

    /**
     * Hides both offer cards unless the big discount card is showing; the small card also gets
     * alpha 0, the value onCreate starts it with.
     */
    public final void hideOfferCards() {
        // Hide both cards from dashboard
        if (!bigOfferShown) {
            View bigCard = findViewById(R.id.bigCardOffer);
            if (bigCard != null) bigCard.setVisibility(View.GONE);

            View smallCard = findViewById(R.id.smallCardOffer);
            if (smallCard != null) {
                smallCard.setAlpha(0f);
                smallCard.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Picks the starting tab. A fresh start selects Learn. A restore selects the saved tab, except
     * More during an appearance change: then the bar is made invisible and ActivityTask (mode 1)
     * runs after 300 ms.
     */
    public final void initBottomNavigationBar(boolean addActionFromIntent) {
        Logger7.getInstance().log("viherveuihrwei", "initializeBottomNavigationBar " + addActionFromIntent);
        bottomNavigation = findViewById(R.id.bottom_navigation);

        if (!addActionFromIntent) {
            bottomNavigation.setSelectedItemId(R.id.dash_menu_learn);
        } else {
            if (!(selectedMenuId == R.id.dash_menu_more && applyAppearance)) {
                // Selecting the saved tab goes through onNavigationItemSelected, which rebuilds
                // that tab's fragment.
                bottomNavigation.setSelectedItemId(selectedMenuId);
            } else {
                bottomNavigation.setVisibility(View.INVISIBLE);
                Handler handler = new Handler();
                handler.postDelayed(new ActivityTask(this, (byte) 1), 300);
            }
        }
        // The bar follows the course's writing direction, so items are mirrored for RTL languages.
        bottomNavigation.setLayoutDirection(AppUtils.isRtl(this) ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
    }

    /**
     * Reads the course's bee total into index 1 and the stored flowers into index 0; the flower
     * counter shows index 0 only.
     */
    public final void updateFlowerCount() {
        final int courseID = AppUtils.getCourseId(this);
        int[] values = new int[2]; // Index 0 for flowers, index 1 for the course bees sum

        // The course id is added to the end of the query text by queryByCourse; the SUM returns
        // one row, whose second column is the total.
        Cursor cursor = StringUtils.queryByCourse(courseID, ProgressDatabaseHelper.getInstance(this),
                "Select courseID, SUM(bees) from earnings where courseID = ");

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                values[1] = cursor.getInt(1);
            }
            cursor.close();
        }
        values[0] = AppPreferences.getFlowers(this);

        TextViewCustom txt = findViewById(R.id.flowersCountTxt);
        txt.setText(AppUtils.formatNumber(values[0], false));
        // Each call installs a new press handler on the flowers container, with AppRatingHelper
        // mode 5 as click handler.
        new PressFeedbackListener(findViewById(R.id.flowersContainer)).setClickHandler(new AppRatingHelper((byte) 5));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        switch (requestCode) {
            // Request 888 resets every stored offer state and time to zero, then starts the
            // "offer" state again at 30 with the current time as its start, and runs
            // HideKeyboardTask after 100 ms.
            case 888: {
                AppPreferences.setOfferState(0, this, "offer");
                AppPreferences.setOfferState(0, this, "offer_one");
                AppPreferences.setOfferState(0, this, "trial");
                AppPreferences.setOfferState(0, this, "offer6month");
                AppPreferences.setOfferState(0, this, "offer_lifetime_one");
                AppPreferences.setOfferState(0, this, "offer_lifetime");
                AppPreferences.setOfferState(0, this, "offer_family_one");

                AppPreferences.resetOffer(this, null, 0L, null, 0);

                AppPreferences.setLastOfferTime(this, 0L);
                AppPreferences.setOfferStartTime(this, 0L);
                AppPreferences.setTrialOfferTime(this, 0L);
                AppPreferences.setLifetimeOffer(this, 0L);

                AppPreferences.setOfferState(30, this, "offer");

                AppPreferences.setOfferStartTime(this, AppUtils.currentTime());
                AppPreferences.setOfferState(0, this, "opened");

                Handler handler = new Handler();
                handler.postDelayed(new HideKeyboardTask((byte) 12), 100);

                break;
            }
            // Request 911 brings a picked image; the URI is shown in a
            // PerformanceShowPhotoFragment with mode 2, added without animations. With no result
            // data nothing happens.
            case 911:
                if (resultData != null) {
                    Uri uri = resultData.getData();

                    FragmentManager fm = MainActivity.this.getSupportFragmentManager();
                    BackStackRecord ft = FragmentTransactionFactory.newTransaction(fm, fm);

                    PerformanceShowPhotoFragment fragment = new PerformanceShowPhotoFragment();
                    fragment.photoMode = 2;
                    fragment.imageUri = uri;

                    ft.setCustomAnimations(0, 0, 0, 0);
                    ft.doAddOp(R.id.FirstFrameContainer, fragment, "performance_show_photo_fragment_tag", 1);
                    ft.commitInternal(false);
                }
                break;
            // Request 987 is the rating survey: the stored score is uploaded as setting "np", and
            // the result code is then compared to the remote "nps.offer_score", which defaults to
            // 9.
            case 987: {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                Object syncLock = CloudSyncHelper.lock;
                CloudSyncHelper.uploadSetting(this, "np", 0, 0, AppPreferences.getNpsValue(this));

                int offerScore = 9;
                String appValues = AppPreferences.getRemoteConfigJson(this, "AppValues");
                if (appValues != null) {
                    try {
                        JSONObject json = new JSONObject(appValues);
                        offerScore = json.getJSONObject("nps").getInt("offer_score");
                    } catch (JSONException ignored) {
                    }
                }

                // Example: result code 10 against a score of 9 qualifies; states 0 and 1 are still
                // left out, and other states get the discount chosen by "nps.offer".
                if (resultCode >= offerScore) {
                    int status = SubscriptionManager.getInstance(this).loadCurrentStatus(AppUtils.getCourseId(this)).state;
                    if (status != 0 && status != 1) {
                        PurchaseManager2 purchaseManager = PurchaseManager2.getInstance(this);
                        WeakReference<MainActivity> activityRef = new WeakReference<>(this);

                        String offer = "6month_50off";
                        String appValues2 = AppPreferences.getRemoteConfigJson(this, "AppValues");
                        if (appValues2 != null) {
                            try {
                                JSONObject json = new JSONObject(appValues2);
                                offer = json.getJSONObject("nps").getString("offer");
                            } catch (JSONException ignored) {
                            }
                        }

                        String sku;
                        // The yearly offers query the single- or all-course subscription. The
                        // six-month offer does so only outside separate mode. The lifetime offers
                        // query the base lifetime product together with the 30% or 50% variant.
                        // Unknown names do nothing.
                        switch (offer) {
                            case "year_30off":
                            case "year_50off":
                                purchaseManager.setSuccessListener(new NpsOfferListener((byte) 7, this, activityRef, offer, false));
                                sku = AppUtils.isSeparateMode(this) ? "com.fel.one.subscription" : "com.fel.all.subscription";
                                purchaseManager.querySubscription(sku);
                                break;
                            case "6month_50off":
                                if (!AppUtils.isSeparateMode(this)) {
                                    purchaseManager.setSuccessListener(new ApiClient(this, activityRef, (byte) 4));
                                    sku = AppUtils.isSeparateMode(this) ? "com.fel.one.subscription" : "com.fel.all.subscription";
                                    purchaseManager.querySubscription(sku);
                                }
                                break;
                            case "lifetime_30off":
                            case "lifetime_50off": {
                                // The product id is chosen by mode and by discount: two choices,
                                // so four possible ids.
                                sku = AppUtils.isSeparateMode(this)
                                        ? offer.equals("lifetime_30off") ? "com.fel.one.premium.lifetime.30off"
                                        : "com.fel.one.premium.lifetime.50off"
                                        : offer.equals("lifetime_30off") ? "com.fel.premium.lifetime.30off"
                                        : "com.fel.premium.lifetime.50off";

                                purchaseManager.setSuccessListener(new TaggedDelegate((byte) 4, this, activityRef, false));
                                ArrayList<String> products = new ArrayList<>();
                                products.add(AppUtils.isSeparateMode(this) ? "com.fel.one.premium.lifetime" : "com.fel.premium.lifetime");
                                products.add(sku);

                                purchaseManager.queryProductDetailsWhenReady(products);
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }
                break;
            }
            // Every other request code, including the word game's 777, lands here.
            default: {
                // Outside separate mode, a positive total game count is sent as a
                // "core_action_completed" event, with the hours since install and the count as a
                // string.
                if (!AppUtils.isSeparateMode(this)) {
                    SharedPreferences languagePrefs = getSharedPreferences("languages_preferences", MODE_PRIVATE);
                    int gameCountTotal = languagePrefs != null ? languagePrefs.getInt("val_game_count_total", 0) : 0;
                    if (gameCountTotal > 0) {
                        HashMap<String, Object> eventParams = new HashMap<>();
                        eventParams.put("hours_since_install", AppUtils.getHoursSinceInstall(this));
                        eventParams.put("action_type", "games_completed");
                        languagePrefs = getSharedPreferences("languages_preferences", MODE_PRIVATE);
                        int count = languagePrefs != null ? languagePrefs.getInt("val_game_count_total", 0) : 0;
                        eventParams.put("action_count", String.valueOf(count));
                        FenbelorJava.getInstance().trackEvent("core_action_completed", eventParams);
                    }
                }
                // The first result of this activity's life starts the resource downloads;
                // analyticsSent stops them from starting again.
                if (!analyticsSent) {
                    analyticsSent = true;
                    ResourceDownloader.getInstance(this, true).startDownloads();
                }

                // Result code 88 shows the no-child-content message, 888 hides the keyboard after
                // 100 ms, and any other code runs ActivityTask 2 after 250 ms and ActivityTask 0
                // after 1000 ms.
                if (resultCode == 88) {
                    InfoDialog infoDialog = new InfoDialog();
                    infoDialog.showDialog(this, getString(R.string.no_child_content_dialog_title), getString(R.string.no_child_content_dialog_message), getString(R.string.no_child_content_dialog_button), null);
                } else if (resultCode == 888) {
                    Handler handler = new Handler();
                    handler.postDelayed(new HideKeyboardTask((byte) 13), 100);
                } else {
                    new Handler().postDelayed(new ActivityTask(this, (byte) 0), 1000);
                    try {
                        new Handler().postDelayed(new ActivityTask(this, (byte) 2), 250);
                    } catch (Exception e) {
                        Logger7.getInstance().recordException(e);
                    }
                }
                break;
            }
        }

        // Every result hands rotation back to the user; onResume locks portrait while the upgrade
        // dialog is open.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reacts only when orientation or layout direction actually changed, then stores both for
        // the next comparison.
        if (lastOrientation != newConfig.orientation || newConfig.getLayoutDirection() != lastLayoutDirection) {
            lastOrientation = newConfig.orientation;
            lastLayoutDirection = newConfig.getLayoutDirection();

            ConstraintLayout toolbar = findViewById(R.id.toolbarContainerMain);
            if (toolbar != null) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
                // The height is read again from resources, because the dashboard's action bar size
                // can differ between orientations.
                params.height = getResources().getDimensionPixelOffset((R.dimen.action_bar_dash_size));
                toolbar.setLayoutParams(params);
                if (AppUtils.isRtl(this)) {
                    toolbar.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                }
            }

            // Let the active dialog adapt to the new configuration
            if (offerManager != null) {
                // The active dialog is told to lay itself out again, because the activity handles
                // this change without being recreated.
                DialogCallback activeDialog = offerManager.activeCallback;
                if (activeDialog != null) {
                    activeDialog.refreshLayout();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The performance trace runs until the end of this method, so it measures the whole
        // dashboard setup.
        Trace dashboardTrace = PerformanceTracer.startTrace("MainActivity");
        // Closes cached databases before super.onCreate, so the new dashboard opens fresh
        // connections.
        clearCaches();

        super.onCreate(savedInstanceState);
        // The locale is applied before setContentView, so the layout inflates with the chosen
        // language.
        AppUtils.applyLocale(this);
        setContentView(R.layout.activity_main_layout);
        ViewGroup parentContainer = findViewById(R.id.parentContainer);

        Window window = getWindow();
        View gap = findViewById(R.id.edgeToEdgeView1);
        // Draws edge to edge on all four sides; light system bar icons are asked for only when a
        // window exists and dark mode is off.
        EdgeToEdgeHelper.applyEdgeToEdgeFull(
                window,
                gap,
                0,
                window != null && !AppUtils.isDarkMode(window.getContext()),
                new boolean[]{true, true, true, true},
                true,
                new StreakShieldClickHandler(this)
        );

        lastOrientation = getResources().getConfiguration().orientation;
        lastLayoutDirection = getResources().getConfiguration().getLayoutDirection();

        setOpenMode(2);

        bottomNavigation = findViewById(R.id.bottom_navigation);
        bottomNavigation.setBackgroundColor(getColor(R.color.dash_bottom_menu_background));
        // The menu is cleared and inflated again, so a recreated activity never ends up with
        // duplicate items.
        bottomNavigation.getMenu().clear();
        bottomNavigation.inflateMenu(R.menu.dashboard_bottom_navigation_menu_items);
        // A null tint list makes the bar show the icons in their own colors.
        bottomNavigation.setItemIconTintList(null);
        BottomNavigationView navView = bottomNavigation;
        for (int i = 0; i < navView.getMenu().size(); i++) {
            final BottomNavigationItemView iconView = navView.findViewById(navView.getMenu().getItem(i).getItemId());
            // Labels are scaled by 1.2 unless the screen mode is 1; for example a 12 sp label
            // becomes 14.4 sp.
            float factorXY = AppPreferences.getScreenMode(this) == 1 ? 1.0F : 1.2F;
            if (iconView != null) {
                TextView largeLabel = iconView.findViewById(R.id.navigation_bar_item_large_label_view);
                if (largeLabel != null) {
                    largeLabel.setTextSize(AppUtils.pxToSp(getResources().getDimensionPixelSize(R.dimen.small_text_size)) * factorXY);
                }

                TextView smallLabel = iconView.findViewById(R.id.navigation_bar_item_small_label_view);
                if (smallLabel != null) {
                    smallLabel.setTextSize(AppUtils.pxToSp(getResources().getDimensionPixelSize(R.dimen.small_x_text_size)) * factorXY);
                }
            }
        }

        // The listener is set before initBottomNavigationBar, so the first selection already
        // builds its fragment through onNavigationItemSelected.
        bottomNavigation.setOnNavigationItemSelectedListener(this);

        PrefsHelper prefHelper = new PrefsHelper((byte) 5);
        prefHelper.apply(this);

        if (savedInstanceState != null) {
            // Keys written by onSaveInstanceState; a missing "main_argument_1" reads as 0.
            selectedMenuId = savedInstanceState.getInt("main_argument_1");
            applyAppearance = savedInstanceState.getBoolean("applyAppearance", false);
            initBottomNavigationBar(true);
        } else {
            initBottomNavigationBar(false);
        }

        // In separate mode an empty stored course list is filled with the default courses.
        if (AppUtils.isSeparateMode(this)) {
            CourseListLoader loader = new CourseListLoader(this);
            if (loader.getCourses().isEmpty()) {
                loader.setCourses(AppUtils.getDefaultCourses(this));
            }
        }

        AppPreferences.setDashboardOpened(this, true);
        SharedPreferences sharedPreferences = getSharedPreferences("languages_preferences", MODE_PRIVATE);
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor != null) {
                // Opens a new session for the level warning; showLevelWarning clears this flag
                // once it has shown.
                editor.putBoolean("pref_level_warning_session", true);
                editor.apply();
            }
        }

        SubscriptionManager sc = SubscriptionManager.getInstance(this);
        // premiumActive is set inline, so the downloader is created with the same premium state
        // the activity keeps; it then gets a weak reference to this activity and a level store.
        ResourceDownloader downloader = ResourceDownloader.getInstance(this, premiumActive = sc.hasPremiumAccess(AppUtils.getCourseId(this)));
        downloader.activityRef = new WeakReference<>(this);
        downloader.levelStore = new LevelStateStore(this);

        setupCourseButton();

        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(this);
        }
        UserSettings userSettings = AppPreferences.getSettings(this);
        if (analytics != null) {
            // A signed-in user's analytics id goes to the analytics host through an
            // AnalyticsAction; that id comes from getAnalyticsUserId for the uid.
            if (isUserLoggedIn() && getUserUid() != null) {
                FirebaseAnalytics firebaseAnalytics = analytics;
                String analyticsUserId = AppUtils.getAnalyticsUserId(this, getUserUid());
                AnalyticsHost host = firebaseAnalytics.a;
                host.execute(new AnalyticsAction(host, analyticsUserId, (byte) 0));
            }

            analytics.setUserProperty("AD_PERSONALIZATION", userSettings.dp == 0 ? "No" : "Yes");
            analytics.setUserProperty("SIGN_UP_METHOD", AppUtils.getSignInTypeName(this));
            analytics.setUserProperty("Appearance", AppUtils.isDarkMode(this) ? "Dark" : "Light");
            analytics.setUserProperty("Article", userSettings.la == 1 ? "On" : "Off");
            analytics.setUserProperty("Course", AppUtils.getLanguageTitle(AppUtils.getCourseId(this), this, 16));
            analytics.setUserProperty("Flowers", String.valueOf(AppPreferences.getFlowers(this)));

            analytics.setUserProperty("Learn_Just_Speak", userSettings.js == 1 ? "On" : "Off");
            analytics.setUserProperty("Native_Language", AppUtils.getLanguageTitle(AppPreferences.getNativeLanguageCode(this), this, 16));

            AbstractDatabaseHelper database = ProgressDatabaseHelper.getInstance(this);
            Cursor cursor;
            int numberCourses;
            // Counts courses with a positive LanguageID; a missing or closed database, or an empty
            // result, counts as 1.
            if (database != null && (cursor = database.rawQuery("Select Count(*) from Courses where LanguageID > 0 ")) != null && database.isDatabaseOpen()) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    numberCourses = cursor.getInt(0);
                } else {
                    numberCourses = 1;
                }
                cursor.close();
            } else {
                numberCourses = 1;
            }
            analytics.setUserProperty("Number_Courses", String.valueOf(numberCourses));
            analytics.setUserProperty("Streak", String.valueOf(StreakManager.loadStreakData(this).count));

            String subscriptionFlag = "";
            SubscriptionManager subscriptionManager = SubscriptionManager.getInstance(this);
            ArrayList<int[]> courseSubscriptions = subscriptionManager.getAccessList(AppUtils.getCourseId(this));
            // Every entry overwrites the flag, so the last entry decides. States 0, 1, 3 and 5
            // mean "Paid", 2 means "Free", others "No". An empty list sends an empty string.
            for (int[] possibleValue : courseSubscriptions) {
                int state = possibleValue[0];
                if (state == 0 || state == 1 || state == 3 || state == 5) {
                    subscriptionFlag = "Paid";
                } else if (state == 2) {
                    subscriptionFlag = "Free";
                } else {
                    subscriptionFlag = "No";
                }
            }
            analytics.setUserProperty("Subscription", subscriptionFlag);

            analytics.setUserProperty("user_type", SubscriptionManager.getInstance(this).planType);
            AnalyticsHost host = analytics.a;
            host.execute(new CollectionEnabledAction(host, Boolean.TRUE));
            sharedPreferences = getSharedPreferences("languages_preferences", MODE_PRIVATE);
            // When the consent screen is still due it opens now; otherwise the stored choices go
            // to analytics at once.
            if (sharedPreferences != null && sharedPreferences.getBoolean("pref_consent_screen_show", false)) {
                AppUtils.showConsentScreen(this);
            } else {
                applyConsentSettings();
            }
        }

        onAnalyticsReady();

        analytics.logEvent("app_open", null);

        PromoDialogManager manager = new PromoDialogManager();
        offerManager = manager;
        boolean loggedIn = isUserLoggedIn();
        // A user who is not signed in sees the sign-up prompt once a full day has passed since
        // first open. Example: 30 hours gives 1 day, so it shows; 20 hours gives 0, so it does
        // not.
        if (manager.canShowDialog(this)) {
            SharedPreferences firstOpenPrefs = getSharedPreferences("languages_preferences", MODE_PRIVATE);
            long firstOpen = firstOpenPrefs != null ? firstOpenPrefs.getLong("first_open_app_timestamp", 0L) : 0L;
            if (!loggedIn) {
                if (firstOpen > 0L && (int) ((AppUtils.currentTime() - firstOpen) / 86400000L) >= 1) {
                    (manager.signUpDialog = new DialogController(this, (byte) 14)).showTypedDialog(true);
                    manager.activeCallback = new GenericDispatcher(manager.signUpDialog, (byte) 28);
                    DialogController dialog = manager.signUpDialog;
                    ResultDialogListener listener = new ResultDialogListener(manager, this);
                    FamilyOfferPresenter holder = (FamilyOfferPresenter) dialog.callbackHolder;
                    if (holder == null) {
                        holder = new FamilyOfferPresenter((byte) 2, false);
                        dialog.callbackHolder = holder;
                    }
                    holder.target = listener;
                }
            } else if (firstOpen != -1L) {
                // For a signed-in user the first-open time is set to -1, which fails the
                // positive-time test above, so the sign-up prompt stays off later.
                AppPreferences.setFirstOpenAppTimestamp(this, -1L);
            }
        }

        try {
            // The update manager is created once and reused; in onCreate success goes to
            // SuccessCallback mode 1, and onResume uses mode 0. Failures to start the check are
            // ignored.
            PlayCoreUpdateManager updateManager = appUpdateManager;
            if (updateManager == null) {
                updateManager = AppUpdateFactory.create(this);
                appUpdateManager = updateManager;
            }
            updateManager.getAppUpdateInfo().addOnSuccessListener(new SuccessCallback(this, (byte) 1));
        } catch (Exception ignored) {

        }

        handleNotificationIntent(this.getIntent());

        lastResumeTime = AppUtils.currentTime();

        View levelTextBtn = findViewById(R.id.levelTextBtn);
        if (levelTextBtn != null) {
            // The level text button starts hidden at alpha 0; Event3 types 49 and 50 fade it in
            // and 48 fades it out.
            StringUtils.animateAlpha(levelTextBtn, 0.0F, 0L);
        }

        SharedPreferences prefsCount = getSharedPreferences("languages_preferences", MODE_PRIVATE);
        if (prefsCount != null) {
            SharedPreferences.Editor editor = prefsCount.edit();
            if (editor != null) {
                editor.putInt("val_general_session_count_vocabulary_end_game_premium", 0);
                editor.apply();
            }
        }

        // ActivityTask 4 runs after 1500 ms and the prefetch task, with the subscription manager,
        // after 3000 ms, so both start after the first frames are drawn.
        new Handler().postDelayed(new ActivityTask(this, (byte) 4), 1500);

        Handler prefetch = new Handler();
        prefetch.postDelayed(new RunnableTask2(this, sc, (byte) 7), 3000);

        PrefetchPipeline pipeline = FirebaseAppProvider.getInstance().get(PrefetchPipeline.class);
        pipeline.premium = premiumActive;

        if (isUserLoggedIn()) {
            syncUserProgress();
        }

        new ActionHandler2((byte) 9, false).attach(this);

        // Startup query of in-app products (mode 1); restorePurchases uses mode 2.
        PurchaseManager2.getInstance(this).queryInAppProducts(1);

        // Request Play in-app messages through the billing client
        BillingConnection billing = PurchaseManager2.getInstance(this).billingClient;
        // Asks the billing client to show in-app messages for the category set {2}; this happens
        // only when the client exists, is ready and supports in-app messaging.
        if (billing != null) {
            HashSet<Integer> productTypeSet = new HashSet<>();
            productTypeSet.add(2);

            ArrayList<Integer> typeList = new ArrayList<>(Collections.unmodifiableList(new ArrayList<>(productTypeSet)));
            new ValueRange((byte) 14);

            if (!billing.isReady()) {
                int eventCode = BillingLogCodes.code;
                Log.isLoggable("BillingClient", 5);
                BillingResult error = BillingStatus.result;
            } else if (!billing.inAppMessagingSupported) {
                int eventCode = BillingLogCodes.code;
                Log.isLoggable("BillingClient", 5);
                BillingResult error = BillingStatus.result;
            } else {
                View rootView = this.findViewById(android.R.id.content);
                IBinder windowToken = rootView.getWindowToken();
                if (windowToken == null) {
                    int eventCode = BillingLogCodes.code;
                    Log.isLoggable("BillingClient", 5);
                }

                // The message is placed using the content view's window token and its visible
                // rectangle in window coordinates.
                Rect windowRect = new Rect();
                rootView.getGlobalVisibleRect(windowRect);

                Bundle params = new Bundle();
                params.putBinder("KEY_WINDOW_TOKEN", windowToken);
                params.putInt("KEY_DIMEN_LEFT", windowRect.left);
                params.putInt("KEY_DIMEN_TOP", windowRect.top);
                params.putInt("KEY_DIMEN_RIGHT", windowRect.right);
                params.putInt("KEY_DIMEN_BOTTOM", windowRect.bottom);

                params.putString("playBillingLibraryVersion", billing.libraryVersion);

                String wrapperVersion = billing.wrapperVersion;
                if (wrapperVersion != null) {
                    params.putString("playBillingLibraryWrapperVersion", wrapperVersion);
                }

                params.putIntegerArrayList("KEY_CATEGORY_IDS", typeList);

                Handler billingHandler = billing.handler;
                PurchaseResultReceiver receiver = new PurchaseResultReceiver(billingHandler);
                // The request runs on the billing executor with a 5000 ms timeout, and its result
                // arrives through the PurchaseResultReceiver on the billing handler.
                BillingConnection.runAsync(new TaskCallable(billing, params, this, receiver), 5000L, null, billingHandler, billing.getExecutor());
                BillingResult result = BillingStatus.result;
            }
        }


        // The back callback is bound to this activity's lifecycle, so it is removed when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, (byte) 1));

        boolean singleCourse = AppUtils.isSeparateMode(this);
        boolean restorePurchase = !singleCourse;
        // Without a user the authentication check runs first and its listener gets the restore
        // flag, which is false in separate mode. With a user, purchases are restored directly
        // unless separate mode is on.
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            ActionDispatcher2 task = new ActionDispatcher2((byte) 11, false);
            task.verifyAuthentication(this);
            task.setListener(new AppHelper(this, restorePurchase));
        } else {
            if (!singleCourse) {
                restorePurchases();
            }
            new MultiTypeHolder4(this, (byte) 5);
        }

        ExamListener video = new ExamListener(this);
        ArrayList<String> files = new ArrayList<>();
        WeakReference<?> contextRef = (WeakReference<?>) video.value;
        File folderToDelete = new File(((Context) contextRef.get()).getFilesDir().getAbsolutePath() + "/VideoADS");
        // The keep list gets "16" and the native language code only when video.flag is false;
        // otherwise it stays empty. The VideoADS folder is then passed to deleteRecursively with
        // that list before the ads are refreshed.
        if (!video.flag) {
            files.add("16");
            files.add(String.valueOf(AppPreferences.getNativeLanguageCode((Context) contextRef.get())));
            ExamListener.deleteRecursively(folderToDelete, files);
        }
        ExamListener.deleteRecursively(folderToDelete, files);
        video.refreshVideoAds();

        View levelContainer = findViewById(R.id.levelContainer);
        View dashboardHeader = findViewById(R.id.dashboardHeaderContainer);
        if (levelContainer != null && dashboardHeader != null) {
            // Posted to the level container, so the setup runs after the container has been laid
            // out and has a size.
            levelContainer.post(new DelayedSetupRunnable((byte) 5, dashboardHeader, levelContainer, false));
        }


        AppBarLayout appBarLayout = findViewById(R.id.appBar);
        View toolbarLine = findViewById(R.id.toolbarLine);
        // The app bar's offset listener gets twice the normal padding as the elevation it uses
        // together with the toolbar line.
        float elevation = getResources().getDimension(R.dimen.padding_normal) * 2.0F;
        appBarLayout.addOnOffsetChangedListener(new OffsetChangedListener(this, toolbarLine, elevation));

        View smallCard = findViewById(R.id.smallCardOffer);
        if (smallCard != null) {
            // The small offer card starts hidden at alpha 0, the state hideOfferCards also leaves
            // it in.
            smallCard.setAlpha(0f);
            smallCard.setVisibility(View.GONE);
        }
        dashboardTrace.stop();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters from the EventBus that onStart registered with, so no events reach the
        // destroyed activity.
        EventBus.getDefault().unregister(this);

        SharedPreferences sharedPreferences = getSharedPreferences("languages_preferences", MODE_PRIVATE);
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor != null) {
                // Clears the flag that hides the store warning, so the next dashboard checks the
                // warning again.
                editor.putBoolean("info_toolbar_timestamp_warning", false);
                editor.apply();
            }
        }

        AppRatingHelper.release(this);

        // Close cached database connections
        clearCaches();
    }

    /**
     * Sticky, so the last posted Event3 is also delivered when onStart registers. The type byte
     * picks the action and the id and timestamp carry its data.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event3 event) {

        if (event != null) {
            long millis = event.timestamp;
            byte flag = event.type;
            int id = event.id;
            Logger7.getInstance().log("trgtregfgdytr", "flag: " + (int) flag);
            switch (flag) {
                case 0:
                    // Type 0 marks the pending ticket as read with the stored ticket id and
                    // action.
                    if (Support.INSTANCE.provider() != null) {
                        RequestProvider requestProvider = Support.INSTANCE.provider().requestProvider();
                        if (requestProvider != null) {
                            requestProvider.markRequestAsRead(pendingTicketId, pendingTicketAction);
                        }
                    }
                    break;
                case 1: {
                    // Type 1 needs a network; offline it shows the connection message and leaves
                    // the pending ticket for a later try.
                    if (AppUtils.getNetworkType(this) == 0) {
                        new InfoDialog().showMessage(this, getResources().getString(R.string.internet_connection_title),
                                getResources().getString(R.string.internet_connection_message));
                        return;
                    }

                    SupportReporter supportReporter = new SupportReporter(this);
                    if (pendingTicketAction != -1) {
                        Logger7.getInstance().log("njrer", "open ticket");
                        String ticketId = pendingTicketId;
                        int ticketAction = pendingTicketAction;
                        // With a ticket id the support SDK is set up if needed and opens that
                        // ticket; DelayedTask4 follows after 1000 ms. Without an id the general
                        // support screen opens. In both cases the pending ticket is cleared.
                        if (ticketId != null && !ticketId.isEmpty()) {
                            Zendesk zendesk = Zendesk.INSTANCE;
                            if (!zendesk.isInitialized()) {
                                SupportReporter.initZendesk(this);
                            }
                            if (zendesk.isInitialized()) {
                                RequestActivity.builder().withRequestId(ticketId).show(this);
                                new Handler().postDelayed(new DelayedTask4(ticketId, ticketAction, (byte) 13), 1000L);
                            }
                        } else {
                            supportReporter.openSupport(this);
                        }
                        pendingTicketAction = -1;
                        pendingTicketId = null;
                    } else {
                        Logger7.getInstance().log("njrer", "openZendeskSupport");
                        supportReporter.openSupport(this);
                    }
                    return;
                }
                case 3:
                    // Type 3 opens the Store tab and passes the event id as its action, unless
                    // Store is already selected.
                    if (selectedMenuId != R.id.dash_menu_store && bottomNavigation != null) {
                        Intent intent = new Intent();
                        intent.putExtra("action", id);
                        if (bottomNavigation.getMenu().findItem(R.id.dash_menu_store) != null) {
                            bottomNavigation.getMenu().findItem(R.id.dash_menu_store).setIntent(intent);
                        }
                        bottomNavigation.setSelectedItemId(R.id.dash_menu_store);
                    }
                    break;
                case 4: {
                    // Type 4 switches the course image to its back state, tag "back", and adds the
                    // main courses fragment that selectYouTab can close by its tag.
                    courseImage.setImageResource(2131230871);
                    courseImage.setTag("back");
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    BackStackRecord ft = new BackStackRecord(fragmentManager);
                    ft.setCustomAnimations(AppUtils.getEnterAnimation(this), AppUtils.getExitAnimation(this), 0, 0);
                    ft.doAddOp(R.id.CoursesContentContainer, new MainCoursesFragment(), "courses_main_fragment", 1);
                    ft.commitInternal(false);
                    break;
                }
                case 5:
                    // Types 5, 10, 11, 30 and 31 open the course list for the current course, with
                    // 2 or 3 as second argument and different flags.
                    showCoursesList(AppUtils.getCourseId(this), 2, true, false);
                    break;
                case 6:
                    hideBottomNavigation();
                    break;
                case 7:
                    // Type 7 brings the bar back unless the favorites search fragment is open.
                    if (getSupportFragmentManager().findFragmentByTag("fav_search_frag") == null)
                        showBottomNavigation();
                    break;
                case 8:
                    Logger7.getInstance().log("viherveuihrwei", "FLAG_CHANGE_LANGUAGE ");
                    // Type 8, a language change, rebuilds the course button, selects the stored
                    // tab again and refreshes the toolbar.
                    setupCourseButton();
                    initBottomNavigationBar(true);
                    updateToolbarVisibility();
                    break;
                case 9:
                    setupCourseButton();
                    break;
                case 10:
                    showCoursesList(AppUtils.getCourseId(this), 2, true, true);
                    break;
                case 11:
                    showCoursesList(AppUtils.getCourseId(this), 3, true, true);
                    break;
                case 12:
                    // Types 12, 19, 20 and 40 open the More menu at targets 18, 16, 24 and 4; 12
                    // and 40 pass the event id as the action.
                    openMenuFragment(18, id);
                    break;
                case 13:
                    if ((bottomNavigation = findViewById(R.id.bottom_navigation)) != null) {
                        Intent intent = new Intent();
                        intent.putExtra("action", id);
                        // Type 13 opens the Tools tab with the event id as action and the event
                        // flag as "animateOpen".
                        intent.putExtra("animateOpen", event.flag);
                        if (bottomNavigation.getMenu().findItem(R.id.dash_menu_tools) != null) {
                            bottomNavigation.getMenu().findItem(R.id.dash_menu_tools).setIntent(intent);
                        }

                        // selectedMenuId is set to Learn first, so the reselect guard in
                        // onNavigationItemSelected cannot skip Tools when Tools is already
                        // selected, and the tab is rebuilt with the new action.
                        selectedMenuId = R.id.dash_menu_learn;
                        bottomNavigation.setSelectedItemId(R.id.dash_menu_tools);
                    }
                    break;
                case 17:
                    showDialogsIfNeeded(false);
                    break;
                case 18: {
                    FragmentManager fm = getSupportFragmentManager();
                    BaseFragment3 fragment2 = fm.findFragmentByTag("dash_bottom_fragment_" + R.id.dash_menu_you);
                    // Type 18 refreshes an existing You fragment; otherwise it selects the You tab
                    // and runs DashFragmentTask 2000 ms later.
                    if (fragment2 != null) {
                        YouFragment yf = (YouFragment) fragment2;
                        YouFragment.postRefreshEvent(false);
                    } else {
                        bottomNavigation = findViewById(R.id.bottom_navigation);
                        if (bottomNavigation != null) {
                            bottomNavigation.setSelectedItemId(R.id.dash_menu_you);
                            Handler handler = new Handler();
                            handler.postDelayed(new DashFragmentTask(fm, (byte) 1), 2000);
                        }
                    }
                    break;
                }
                case 19:
                    openMenuFragment(16, -1);
                    break;
                case 20:
                    openMenuFragment(24, -1);
                    break;
                case 21: {
                    View warningContainer = findViewById(R.id.warningContainer);
                    TextView manage = findViewById(R.id.manageBtn);
                    // Type 21 shows the store warning: the id selects the message and a positive
                    // timestamp is added as a dd.MM.yyyy date. Example: 0 passes a null date.
                    Logger7.getInstance().log("reinvrilevre", "FLAG_SHOW_WARNING_STORE: " + millis + " " + id);
                    if (warningContainer != null && manage != null) {
                        // The strip is laid out invisible at alpha 0, then made visible and handed
                        // to DelayedViewAction after layout.
                        warningContainer.setVisibility(View.INVISIBLE);
                        warningContainer.setAlpha(0f);
                        TextViewCustom text = warningContainer.findViewById(R.id.storeWarningTxt);

                        String timestamp = millis > 0 ? AppUtils.formatDate(millis, "dd.MM.yyyy") : null;
                        text.setText(AppUtils.getSubscriptionWarning(id, this, timestamp));
                        manage.setText(getResources().getString(R.string.store_courses_manage_subscription));

                        View closeWarning = warningContainer.findViewById(R.id.closeWarningBtn);

                        warningContainer.setVisibility(View.VISIBLE);
                        warningContainer.post(new DelayedViewAction(this, warningContainer, (byte) 3));

                        new PressFeedbackListener(closeWarning, true).setClickHandler(new OfferHandler(this, warningContainer, (byte) 0));
                        new PressFeedbackListener(manage, true).setClickHandler(new TaggedHolder(this, warningContainer, (byte) 0));
                        SharedPreferences sp = getSharedPreferences("languages_preferences", MODE_PRIVATE);
                        if (sp != null) {
                            SharedPreferences.Editor editor = sp.edit();
                            if (editor != null) {
                                // The flag stops showLearnMenu from showing the warning again;
                                // onDestroy clears it.
                                editor.putBoolean("info_toolbar_timestamp_warning", true);
                                editor.apply();
                            }
                        }
                    }
                    break;
                }
                case 22: {
                    View warningContainer = findViewById(R.id.warningContainer);
                    if (warningContainer != null) {
                        warningContainer.setVisibility(View.GONE);
                    }
                    break;
                }
                case 23:
                    // Types 22 and 23 hide the warning strip and the offer cards; 24 sets
                    // skipNextTransition; 25 refreshes the UI.
                    hideOfferCards();
                    break;
                case 24:
                    skipNextTransition = true;
                    break;
                case 25:
                    refreshUiOnMain();
                    break;
                case 30:
                    showCoursesList(AppUtils.getCourseId(this), 2, false, false);
                    break;
                case 31:
                    showCoursesList(AppUtils.getCourseId(this), 3, false, false);
                    break;
                case 32:
                    // Types 32 and 42 both bind the offer cards again, which happens only on
                    // Learn.
                    refreshOfferCards();
                    break;
                case 34: {
                    int lvl = AppUtils.getCourseId(this);
                    // Type 34 starts the challenge words download when the current course allows
                    // the challenge; its delegate holder is created when missing and pointed at a
                    // SqliteSchemaHelper listener.
                    if (AppUtils.canStartChallenge(this, lvl)) {
                        StateHolder3 delegateManager = new StateHolder3((byte) 14);
                        ChallengeWords dialogFragment = new ChallengeWords((byte) 20, false);
                        SqliteSchemaHelper listener = new SqliteSchemaHelper(this, delegateManager, (byte) 0);
                        TaggedDelegate3 holder = (TaggedDelegate3) dialogFragment.delegate;
                        if (holder == null) {
                            holder = new TaggedDelegate3((byte) 18);
                            dialogFragment.delegate = holder;
                        }
                        holder.target = listener;
                        dialogFragment.downloadChallengeWords(this, lvl);
                    }
                    break;
                }
                case 36:
                    if ((bottomNavigation = findViewById(R.id.bottom_navigation)) != null) {
                        Intent intent = new Intent();
                        intent.putExtra("action", 15);
                        if (bottomNavigation.getMenu().findItem(R.id.dash_menu_you) != null) {
                            bottomNavigation.getMenu().findItem(R.id.dash_menu_you).setIntent(intent);
                        }

                        // Type 36 opens You with action 15, and first sets Learn as the selected
                        // id so an already selected You tab is rebuilt.
                        selectedMenuId = R.id.dash_menu_learn;
                        bottomNavigation.setSelectedItemId(R.id.dash_menu_you);
                    }
                    break;
                case 37: {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    BackStackRecord ft = FragmentTransactionFactory.newTransaction(fragmentManager, fragmentManager);
                    ft.setCustomAnimations(AppUtils.getEnterAnimation(this), AppUtils.getExitAnimation(this), 0, 0);
                    // Type 37 adds Resetter4 under the "menu_without_menu" tag, the same tag
                    // openMenuFragment and selectYouTab check.
                    ft.doAddOp(R.id.CoursesContentContainer, new Resetter4(), "menu_without_menu", 1);
                    ft.commitInternal(false);
                    break;
                }
                case 38:
                    // Type 38 marks an appearance change, which holds back dialogs and the More
                    // tab restore until onResume clears it.
                    applyAppearance = true;
                    break;
                case 39:
                    updateFlowerCount();
                    break;
                case 40:
                    openMenuFragment(4, id);
                    break;
                case 41:
                    updateYouIcon();
                    break;
                case 42:
                    refreshOfferCards();
                    break;
                case 43:
                    if (!overlayShowing && offerManager != null) {
                        offerManager.showFamilyOffer(this);
                    }
                    break;
                case 44:
                    // Type 44 only sets the request; the shake offer appears on the next
                    // showDialogsIfNeeded while Learn is showing.
                    showAdShakeOffer = true;
                    break;
                case 45:
                    updateStreakUi();
                    break;
                case 46:
                    if ((bottomNavigation = findViewById(R.id.bottom_navigation)) != null) {
                        bottomNavigation.setSelectedItemId(R.id.dash_menu_you);
                    }
                    break;
                case 47:
                    // Types 46 and 47 both select You; 47 goes through selectYouTab with the
                    // add-store flag and closes the course and menu screens first.
                    selectYouTab(true);
                    break;
                case 48: {
                    // Type 48 removes the level container's touch listener, fades out the level
                    // button over 150 and shows the course's progress for type 3.
                    View levelContainer01 = findViewById(R.id.levelContainer);
                    View levelBtn01 = findViewById(R.id.levelTextBtn);
                    TextViewCustom levelPercent01 = findViewById(R.id.levelPercentTxt);
                    CustomProgressBar progressBar01 = findViewById(R.id.levelProgressBar);

                    if (levelContainer01 != null) {
                        levelContainer01.setOnTouchListener(null);
                    }
                    if (levelBtn01 != null) {
                        StringUtils.animateAlpha(levelBtn01, 0.0F, 150L);
                    }
                    if (levelPercent01 != null && progressBar01 != null) {
                        float progressFloat = CourseProgressUtil.getProgressValue(AppUtils.getCourseId(this), this, 3);
                        setLevelProgress(levelPercent01, progressBar01, progressFloat);
                    }

                    break;
                }
                case 49: {
                    // Types 49 and 50 bind the level container, fade in the level button, name the
                    // chosen levels of level 2 or 3, and show their progress as the first plus the
                    // third value of the loaded array.
                    View levelContainer02 = findViewById(R.id.levelContainer);
                    View levelBtn02 = findViewById(R.id.levelTextBtn);
                    TextViewCustom levelName02 = findViewById(R.id.levelNameTxt);
                    TextViewCustom levelPercent02 = findViewById(R.id.levelPercentTxt);
                    CustomProgressBar progressBar02 = findViewById(R.id.levelProgressBar);

                    if (levelContainer02 != null) {
                        new PressFeedbackListener(levelContainer02).setClickHandler(new PressHandler((byte) 4));
                    }

                    if (levelBtn02 != null) {
                        StringUtils.animateAlpha(levelBtn02, 1.0F, 150L);
                    }

                    LevelStateStore stateStore = new LevelStateStore(this);
                    String selectedLevels = stateStore.getUnlockedLevelIds(2);
                    setLevelLabel(levelName02, 2, selectedLevels);

                    if (levelPercent02 != null && progressBar02 != null) {
                        float[] progress = CourseProgressUtil.loadLevelsProgress(
                                AppUtils.getCourseId(MainActivity.this),
                                2,
                                MainActivity.this, selectedLevels
                        );
                        // Example: progress[0] 0.3 plus progress[2] 0.15 gives 0.45, which the bar
                        // shows as 450 and the label as "45%".
                        setLevelProgress(levelPercent02, progressBar02, (progress[2] + progress[0]));
                    }

                    break;
                }
                case 50: {
                    View levelContainer03 = findViewById(R.id.levelContainer);
                    View levelBtn03 = findViewById(R.id.levelTextBtn);
                    TextViewCustom levelName03 = findViewById(R.id.levelNameTxt);
                    TextViewCustom levelPercent03 = findViewById(R.id.levelPercentTxt);
                    CustomProgressBar progressBar03 = findViewById(R.id.levelProgressBar);

                    if (levelContainer03 != null) {
                        new PressFeedbackListener(levelContainer03).setClickHandler(new PressHandler((byte) 4));
                    }

                    if (levelBtn03 != null) {
                        StringUtils.animateAlpha(levelBtn03, 1.0F, 150L);
                    }

                    LevelStateStore stateStore = new LevelStateStore(this);
                    String selectedLevels = stateStore.getUnlockedLevelIds(3);
                    setLevelLabel(levelName03, 3, selectedLevels);

                    if (levelPercent03 != null && progressBar03 != null) {
                        float[] progress = CourseProgressUtil.loadLevelsProgress(
                                AppUtils.getCourseId(MainActivity.this),
                                3,
                                MainActivity.this, selectedLevels
                        );
                        setLevelProgress(levelPercent03, progressBar03, (progress[2] + progress[0]));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent for the running dashboard takes the same notification route as the first
        // one in onCreate.
        handleNotificationIntent(intent);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Set before the service starts, so games and dialogs that check inBackground stay closed
        // while the dashboard is hidden.
        inBackground = true;

        try {

            Intent serviceIntent = new Intent(this, InAppNotificationService.class);
            // The notification service runs while the dashboard is paused; onResume stops it. A
            // failure to start it is only recorded.
            startService(serviceIntent);
        } catch (Exception e) {
            Logger7.getInstance().recordException(e);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (grantResults.length > 0) {
            int value = grantResults[0];
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    @Override
    public final void onResume() {
        // The locale is applied again on each resume, before any strings are loaded.
        AppUtils.applyLocale(this);

        inBackground = false;
        SharedPreferences reviewPreferences = AppPreferences.getPreferences(this);
        // Reads whether a game asked for the store's in-app review.
        needShowInAppReview = reviewPreferences != null && reviewPreferences.getBoolean("need_show_google_in_app_review", false);
        Application application = (Application) this.getApplication();
        if (application != null) {
            application.componentClass = getClass();
        }
        new StreakManager((byte) 19).syncStreakFromCloud(this, false, true, null);
        refreshUiOnMain();
        // Stops the service that onPause started, then refreshes premium access for the current
        // course.
        this.stopService(new Intent(this, InAppNotificationService.class));
        premiumActive = SubscriptionManager.getInstance(this).hasPremiumAccess(AppUtils.getCourseId(this));

        try {
            if (Support.INSTANCE.provider() != null) {
                RequestProvider requestProvider = Support.INSTANCE.provider().requestProvider();
                // Asks the support SDK for ticket updates for this device; any failure is ignored.
                requestProvider.getUpdatesForDevice(new UpdatesCallback(this));
            }
        } catch (Exception ignore) {
        }

        // The upgrade web dialog is shown only in separate mode, to a migrated user who has not
        // seen it yet (flag not set). Any other case shows the usual dashboard dialogs, unless
        // they are suppressed.
        if (!AppUtils.isSeparateMode(this) || !AppPreferences.isMigratedUser(this) ||
                !(getSharedPreferences("languages_preferences", MODE_PRIVATE) != null
                        ? !getSharedPreferences("languages_preferences", MODE_PRIVATE).getBoolean("val_dialog_upgrade_old_new_app", false)
                        : true)) {
            if (!dialogsSuppressed)
                showDialogsIfNeeded(false);
        } else if (AppUtils.getNetworkType(this) != 0) {

            SharedPreferences shp = getSharedPreferences("languages_preferences", MODE_PRIVATE);
            if (shp != null) {
                SharedPreferences.Editor editor = shp.edit();
                if (editor != null) {
                    // The seen flag is stored before the dialog opens, so it appears at most once,
                    // even if loading fails.
                    editor.putBoolean("val_dialog_upgrade_old_new_app", true);
                    editor.apply();
                }
            }

            final StreakBinding initializer = new StreakBinding();
            initializer.activity = this;

            if (!isFinishing() && AppUtils.getNetworkType(this) != 0) {
                final Configuration currentConfiguration = new Configuration(getResources().getConfiguration());

                // Locks portrait while the dialog shows; onActivityResult gives rotation back to
                // the user.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                final Dialog dialog = new Dialog(this, R.style.FullScreenDialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);	// Hide top line with dialog title

                dialog.setContentView(R.layout.migrate_old_new_dialog_layout_web_view);

                Window dialogWindow = dialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

                    WindowFlagHelper.setDecorFitsSystemWindows(dialogWindow, false);
                    dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                    View edgeToEdgeView = dialog.findViewById(R.id.dialog_web_view);
                    EdgeToEdgeHelper.applyEdgeToEdgeFull(
                            dialogWindow,
                            edgeToEdgeView,
                            getColor(R.color.white),
                            true,
                            new boolean[]{true, true, true, true},
                            false,
                            null
                    );

                    dialog.setOnDismissListener(new ConfigDismissListener(initializer, currentConfiguration, (byte) 2));

                    // Choose HTML file according current LanguageID
                    FileReference dir = AppManager.getInstance().getRootReference();

                    // Pages are named by language code plus "_1", without the suffix when the
                    // course uses a standard script. Example: native code 5 in a non-standard
                    // script gives "5_1.html".
                    String language = "_1";
                    if (AppUtils.hasStandardScript(this, AppUtils.getCourseId(this)))
                        language = "";
                    String folderLocation = "html_pages/oldapp_newapp/16" + language + ".html";

                    FileReference defaultFileReference = dir.child(folderLocation);

                    folderLocation = "html_pages/oldapp_newapp/" + AppPreferences.getNativeLanguageCode(this) + language + ".html";

                    FileReference appFileReference = dir.child(folderLocation);

                    final AVLoadingIndicatorView progressView = dialog.findViewById(R.id.whats_new_progress);

                    final WebView dialogWebView = dialog.findViewById(R.id.dialog_web_view);
                    dialogWebView.setWebChromeClient(new DialogChromeClient(initializer, dialog));
                    dialogWebView.getSettings().setJavaScriptEnabled(true);
                    dialogWebView.setWebViewClient(new WebClientFactory(initializer, progressView));
                    // The page for the native language is loaded first; on failure the
                    // FailureHandler2 gets the language-16 page as fallback.
                    appFileReference.fetchUrl().addOnSuccessListener(new ConfigSuccessListener(initializer, dialog, dialogWebView, (byte) 0)).addOnFailureListener(new FailureHandler2(initializer, defaultFileReference, dialog, dialogWebView, (byte) 0));

                    dialog.setOnDismissListener(new DismissCallback(initializer, (byte) 6));
                }
            }
        }

        if (appUpdateManager != null) {
            try {
                // Checks again on each resume whether an app update is available, with
                // SuccessCallback mode 0.
                appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new SuccessCallback(this, (byte) 0));
            } catch (Exception ignore) {
            }
        }

        updateToolbarVisibility();

        int currentCourseId = AppUtils.getCourseId(this);
        int userCourseId = AppPreferences.getNativeLanguageCode(this);

        boolean canOpenLevel2_3With = SubscriptionManager.getInstance(this).hasPremiumAccess(currentCourseId);
        boolean canChangeLevel2 = false;
        boolean canChangeLevel3 = false;

        FileInfo fileInfo = AppUtils.getLevelInfo(this, 2, currentCourseId);
        if (fileInfo != null) {
            int customMask = fileInfo.mask;
            LevelStateStore levelStateStore = new LevelStateStore(this);
            // Every level-2 item in state 2 needs both word databases, the course's and the native
            // language's. If one is missing, that level's download starts. The last such item
            // decides canChangeLevel2.
            for (LevelItem item : fileInfo.items) {
                int stateFlag = levelStateStore.getLevelState(currentCourseId, 2, customMask, item.levelId, canOpenLevel2_3With);
                if (stateFlag == 2) {
                    String coursePath = getDatabasePath("Words_" + currentCourseId + ".db").toString();
                    AppUtils.checkDatabase(this, "Words_" + currentCourseId + ".db");
                    String userPath = getDatabasePath("Words_" + userCourseId + ".db").toString();
                    AppUtils.checkDatabase(this, "Words_" + userCourseId + ".db");
                    if (new File(coursePath).exists() && new File(userPath).exists()) {
                        canChangeLevel2 = true;
                    } else {
                        WeakReference<Context> reference = new WeakReference<>(this);
                        ResourceDownloader.getInstance(this, false).downloadLevel(2, new LevelStateStore(reference));
                        canChangeLevel2 = false;
                    }
                }
            }
        }

        fileInfo = AppUtils.getLevelInfo(this, 3, currentCourseId);
        if (fileInfo != null) {
            int customMask = fileInfo.mask;
            LevelStateStore levelStateStore = new LevelStateStore(this);
            // The same check for level 3 with the phrase databases; a missing file starts the
            // level-3 download with a GenericDispatcher callback.
            for (LevelItem item : fileInfo.items) {
                int stateFlag = levelStateStore.getLevelState(currentCourseId, 3, customMask, item.levelId, canOpenLevel2_3With);
                if (stateFlag == 2) {
                    String coursePath = getDatabasePath("Phrases_" + currentCourseId + ".db").toString();
                    AppUtils.checkDatabase(this, "Phrases_" + currentCourseId + ".db");
                    String userPath = getDatabasePath("Phrases_" + userCourseId + ".db").toString();
                    AppUtils.checkDatabase(this, "Phrases_" + userCourseId + ".db");
                    if (new File(coursePath).exists() && new File(userPath).exists()) {
                        canChangeLevel3 = true;
                    } else {
                        WeakReference<MainActivity> reference = new WeakReference<>(this);
                        ResourceDownloader.getInstance(this, false).downloadLevel(3, new GenericDispatcher(reference, (byte) 6));
                        canChangeLevel3 = false;
                    }
                }
            }
        }


        // Download words for language 16, the native language and the course
        if (canChangeLevel2 && canChangeLevel3) {
            ResourceDownloader.getInstance(this, canOpenLevel2_3With).downloadWords(16);
            if (userCourseId != 16)
                ResourceDownloader.getInstance(this, canOpenLevel2_3With).downloadWords(userCourseId);
            if (currentCourseId != 16)
                ResourceDownloader.getInstance(this, canOpenLevel2_3With).downloadWords(currentCourseId);
        }

        AppUtils.refreshAppState(this, false);

        // ActivityTask 3 runs 500 ms later, after the resume work.
        new Handler().postDelayed(new ActivityTask(this, (byte) 3), 500);

        // The appearance change is over once the dashboard has resumed, so dialogs and the More
        // tab restore work normally again.
        applyAppearance = false;

        updateYouIcon();
        super.onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The keys that onCreate reads back to restore the tab and the appearance state.
        outState.putInt("main_argument_1", selectedMenuId);
        outState.putBoolean("applyAppearance", applyAppearance);

        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // onStart runs on every return, so the check keeps the activity from registering twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        if (firstLaunch) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Check if all notifications are disabled
            int type = notificationManager != null && notificationManager.areNotificationsEnabled() ? 0 : 1;

            boolean isAlarmPermissionGranted = AppUtils.canScheduleExactAlarms(this);
            // On the first launch, disabled notifications or a missing exact-alarm permission show
            // the in-app notice 54.
            if (type != 0 || !isAlarmPermissionGranted) {
                InAppNotifier.show(MainActivity.this, 54, 0, 0, 0L, null, null, null);
            }

        }

    }

    @Override
    public final void onStop() {
        super.onStop();
        // Stores the time of the last run when the dashboard stops.
        SharedPreferences preferences = getSharedPreferences("languages_preferences", MODE_PRIVATE);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putLong("last_run_app_time", AppUtils.currentTime());
                editor.apply();
            }
        }

        long now = AppUtils.currentTime();
        SharedPreferences appPreferences = AppPreferences.getPreferences(this);
        // Whole days since the first run: a missing first-run time (0) gives a very large value
        // and so the third age group.
        int days = (int) ((now - (appPreferences != null ? appPreferences.getLong("first_run_app_time", 0L) : 0L)) / 86400000L);
        int nextstep = 7;
        int agroup;
        // Age groups: 0–7 days is group 1, 8–23 is group 2, 24 and more is group 3. Example: 10
        // days gives group 2.
        if (days <= 7) {
            agroup = 1;
        } else if (days <= 23) {
            agroup = 2;
        } else {
            agroup = 3;
        }
        //agroup 1 - from 1-7 day. agroup 2 - 8-23 day. agroup 3 from 24 - .
        int expressionPreferA = AppRatingHelper.getDailyRemainder(this, "expression_prefer");
        int expressionPreferB = AppRatingHelper.getDailyRemainder(this, "expression");
        // With no stored preference, a second value other than 0 and 2 gives preference 2;
        // otherwise preference 1.
        if (expressionPreferA == 0)
            expressionPreferA = (expressionPreferB != 0 && expressionPreferB != 2) ? 2 : 1;

        int currentIDpreff = AppRatingHelper.getDailyRemainder(this, "current_id_" + agroup + "_" + expressionPreferA);
        // Group 1 cycles reminder ids 1–3 or 4–6. Example: current 3 with preference 1 becomes 4,
        // which is over 3, so it wraps to 1.
        if (agroup == 1) {
            if (expressionPreferA == 1) {
                if (++currentIDpreff > 3)
                    currentIDpreff = 1;
            } else if (expressionPreferA == 2 && ++currentIDpreff > 6) {
                currentIDpreff = 4;
            }
            nextstep = currentIDpreff;
        } else if (agroup == 2) {
            // In group 2, preference 1 advances while the id stays at 9 or less and otherwise
            // keeps the default 7. Preference 2 cycles 10–12. Example: current 9 becomes 10, which
            // is over 9, so the next id is 7.
            if (expressionPreferA == 1) {
                if (++currentIDpreff <= 9)
                    nextstep = currentIDpreff;
            } else if (expressionPreferA == 2) {
                nextstep = currentIDpreff + 1;
                if (nextstep > 12)
                    nextstep = 10;
            } else {
                nextstep = currentIDpreff;
            }
        } else if (agroup == 3) {
            // Group 3 cycles ids 13–15 or 16–18. Example: current 18 with preference 2 becomes 19
            // and wraps to 16.
            if (expressionPreferA == 1) {
                if (++currentIDpreff > 15)
                    currentIDpreff = 13;
            } else if (expressionPreferA == 2 && ++currentIDpreff > 18) {
                currentIDpreff = 16;
            }
            nextstep = currentIDpreff;
        } else {
            nextstep = 1;
        }

        SharedPreferences pref = getSharedPreferences("notifications_settings", MODE_PRIVATE);

        // The previous daily reminder (the last stored id) is canceled before the next id is
        // scheduled, so only one daily reminder is pending.
        AppRatingHelper.cancelNotification(0, pref != null ? pref.getInt("daily_remainder_last_id", 0) : 0, this, "DAILYREMINDER");
        AppRatingHelper.scheduleAlarm(this, "DAILYREMINDER", 0, nextstep, "open_dashboard", AppRatingHelper.computeTriggerTime(0, nextstep, 1, this, "DAILYREMINDER"));

        int currentCourseId = AppUtils.getCourseId(this);
        SharedPreferences goalPreff = getSharedPreferences("notifications_settings", MODE_PRIVATE);
        long timeFromGoalPreff = goalPreff != null ? goalPreff.getLong("daily_goal_time_" + AppUtils.getCourseId(this), 0L) : 0L;
        AppUtils.getDay(timeFromGoalPreff);
        AppUtils.getDay(-1L);
        // When the last goal check was on another day, the reminder is checked again; otherwise
        // the stored completion state is cleared once its time has passed.
        if (AppUtils.getDay(timeFromGoalPreff) != AppUtils.getDay(-1L)) {
            int goal = RemoteConfigReader.toInt(this, AppPreferences.getCourseValue(currentCourseId, this, "go"));
            int todayDate = AppUtils.getTodayEpochDay();
            ArrayList<long[]> data = StreakManager.getYearDurations(todayDate, this, todayDate);

            // Today's duration in seconds is compared, in minutes, with the course goal. Example:
            // 600 seconds is 10 minutes, below a goal of 15, so the reminder is rescheduled. Zero
            // seconds schedules nothing.
            if (!data.isEmpty() &&
                    data.get(0)[1] > 0L
                    && (int) (data.get(0)[1] / 60L) < goal) {
                AppRatingHelper.cancelNotification(currentCourseId, 0, this, "COMPLETEDAILY");
                long saveTimeStamp = AppUtils.currentTime();
                SharedPreferences goalPreffToSave = getSharedPreferences("notifications_settings", MODE_PRIVATE);
                if (goalPreffToSave != null) {
                    SharedPreferences.Editor editor = goalPreffToSave.edit();
                    if (editor != null) {
                        // Stores today's time so the goal reminder is scheduled at most once per
                        // day and course.
                        editor.putLong("daily_goal_time_" + AppUtils.getCourseId(this), saveTimeStamp);
                        editor.apply();
                    }
                }
                AppRatingHelper.scheduleAlarm(this, "COMPLETEDAILY", currentCourseId, 0, "open_dashboard", AppRatingHelper.computeTriggerTime(currentCourseId, 0, 1, this, "COMPLETEDAILY"));

            }
        } else {
            long currentTimeStamp = AppUtils.currentTime();
            long saveTimeStamp = AppRatingHelper.getNotificationState(currentCourseId, 0, this, "COMPLETEDAILY");
            if (currentTimeStamp >= saveTimeStamp) {
                AppRatingHelper.saveNotificationState(this, "COMPLETEDAILY", currentCourseId, 0, 0L);
            } else {
                if (saveTimeStamp > 0)
                    AppUtils.formatDate(AppRatingHelper.getNotificationState(currentCourseId, 0, this, "COMPLETEDAILY"), "HH:mm:ss, dd.MM.yyyy");
            }
        }

        // Courses with a challenge alphabet get their challenge reminder canceled and scheduled
        // again on every stop.
        if (AppUtils.hasChallengeAlphabet(this)) {
            int challengeCourseId = AppUtils.getCourseId(this);
            AppRatingHelper.cancelNotification(challengeCourseId, 0, this, "CHALLENGE");
            AppRatingHelper.scheduleAlarm(this, "CHALLENGE", challengeCourseId, 0, "open_dashboard", AppRatingHelper.computeTriggerTime(challengeCourseId, 0, 1, this, "CHALLENGE"));
        }

    }

}
