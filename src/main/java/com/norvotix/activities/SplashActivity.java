/*
 * Runs the app's launch screen. onCreate records open times and session counters, decides whether
 * this is a first launch, and reads intent extras, actions and URI data into the shared offer
 * state (hasOffer, skus, customToken, deepLinkOpened). onResume starts a DatabaseSetupTask, and a
 * RefreshEvent of type 9 received over EventBus calls runStartupFlow. runStartupFlow picks one of
 * several routes: a delayed offer task, onboarding, a custom-token sign-in, or navigateNext.
 * navigateNext ends in a LanguageNotifier request, in showWhatsNewOrNext (which leads to
 * openMainActivity or a what's-new fragment), or in a restart of this activity. The static helpers
 * write a level state for every category level of each language.
 */
package com.norvotix.activities;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvotix.languages.R;
import com.norvotix.utils.AppIconCheckReceiver;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.perf.metrics.Trace;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.Subscribe;
import unnamed.LevelItem;
import unnamed.BaseAuthActivity;
import unnamed.OnBoarding;
import unnamed.FileInfo;
import unnamed.CrashTaskHolder;
import unnamed.CrashUserIdTask;
import unnamed.MainThreadRunnable;
import unnamed.EventBus;
import unnamed.WordsDatabaseHelper;
import unnamed.AppUtils;
import unnamed.MultiActionHandler;
import unnamed.AppPreferences;
import unnamed.AppRatingHelper;
import unnamed.DatabaseHelper;
import unnamed.BackgroundTask3;
import unnamed.LocaleUtils;
import unnamed.RemoteConfigReader;
import unnamed.RefreshEvent;
import unnamed.FragmentManager;
import unnamed.SubscriptionManager;
import unnamed.PerformanceTracer;
import unnamed.UserSettings;
import unnamed.StatusBarHelper;
import unnamed.SubscriptionStatus;
import unnamed.CountryResponseListener;
import unnamed.CallbackHolder;
import unnamed.StreakManager;
import unnamed.CloudSyncHelper;
import unnamed.DashboardDbHelper;
import unnamed.LevelStateStore;
import unnamed.PhraseDatabase;
import unnamed.CrashCore;
import unnamed.AbstractDatabaseHelper;
import unnamed.RequestQueues;
import unnamed.BackgroundLoadTask;
import unnamed.EdgeToEdgeHelper;
import unnamed.CrashLogger;
import unnamed.SplashStartupTask;
import unnamed.ReferralManager;
import unnamed.SplashSignInListener;
import unnamed.ChallengeWords;
import unnamed.CourseName;
import unnamed.ActionCallback;
import unnamed.SplashCourseCallback;
import unnamed.SplashAuthCallback;
import unnamed.FragmentTransaction;
import unnamed.DigitFilter;
import unnamed.RequestRetryPolicy;
import unnamed.DigitMapper;
import unnamed.LanguageNotifier;
import unnamed.CourseManager;
import unnamed.InAppNotifier;
import unnamed.InitNativeLanguageFromInternet;
import unnamed.SplashClickListener;
import unnamed.ResourceDownloader;
import unnamed.CourseDatabaseHelper;
import unnamed.DatabaseManager;
import unnamed.DatabaseSetupTask;
import unnamed.EmailVerifyRequest;
import unnamed.TaskQueue;
import unnamed.WhatsNewFragment;

/**
 * Launch activity built on OnBoarding. Most instance methods read activityRef first and do nothing
 * once it no longer holds the activity, so callbacks that arrive late become no-ops.
 */
public class SplashActivity extends OnBoarding {
    public static final int DEFAULT_STATE = 0;
    /**
     * Found only in the logo-layout branch of onCreate, and made invisible there for returning
     * users.
     */
    public ProgressBar progressBar;
    /**
     * Set in onCreate to the same WeakReference object as contextRef; every method that
     * dereferences it expects onCreate to have run.
     */
    public WeakReference<SplashActivity> activityRef;
    /**
     * Boxed flag set to false only in the logo branch of onCreate; onResume reads it only when the
     * logo resource exists, which is the same condition.
     */
    public Boolean isLoading;
    /**
     * Started by onResume with the argument 333, and cancelled and cleared in onDestroy.
     */
    public DatabaseSetupTask loadTask;
    /**
     * Started by runStartupFlow, which cancels any earlier instance before making a new one;
     * onDestroy cancels it as well.
     */
    public BackgroundLoadTask dataTask;
    /**
     * True when the first-start-up preference is set and AppUtils.isHostActive is false, computed
     * once in onCreate.
     */
    public boolean isNewUser;
    /**
     * Set by the intent-action switch, handleDeepLink, handleSubscriptionOffer,
     * handleLifetimeOffer and selectPendingOffer; when true and a network is present,
     * runStartupFlow hands control to SplashStartupTask mode 0 instead of navigating.
     */
    public boolean hasOffer = false;
    /**
     * Set by handleDeepLink for any non-empty URI; openMainActivity then starts MainActivity in a
     * new, cleared task.
     */
    public boolean deepLinkOpened = false;
    /**
     * Null when no token was requested, "ok" when a link carried the purchase-result or
     * custom-token flag without a token value, otherwise the token passed to
     * FirebaseAuth.signInWithCustomToken. openMainActivity resets it to null.
     */
    public String customToken = null;
    /**
     * Pair describing the offer to open: index 0 receives a product id and index 1 a plan or
     * discount id; most branches that set hasOffer write both.
     */
    public final String[] skus = new String[2];
    /**
     * Value of AppPreferences.getNativeLanguageCode captured in onCreate, before startup can
     * change it; navigateNext passes it to hasDifferentSubscriptionState.
     */
    public int savedVersion;
    // The startup tasks know some of the members above under these names.
    public static final int DEFAULT_FLAG = DEFAULT_STATE;
    public static final int defaultState = DEFAULT_STATE;
    /**
     * Same WeakReference object as activityRef, assigned in the same statement.
     */
    public WeakReference<SplashActivity> contextRef;
    /**
     * Copy of isNewUser taken at creation time.
     */
    public boolean firstLaunch;

    /**
     * Entry point for collaborators; passing true makes navigateNext log onboarding_complete
     * before moving on.
     */
    public final void continueLaunch(boolean onboard) {
        navigateNext(onboard);
    }

    /**
     * Static entry point that forwards to populateCategoryRecords with the same group id.
     */
    public static void populateLevels(Context context, Integer groupId) {
        populateCategoryRecords(context, groupId);
    }

    /**
     * Makes sure the inherited analytics instance exists before callers log to it.
     */
    public final void prepareAnalytics() {
        ensureAnalytics();
    }

    /**
     * Exposes the inherited isLoginInProgress flag; handleDeepLink logs it when recording a
     * referral.
     */
    public final boolean isLoginInProgressCheck() {
        return isLoginInProgress;
    }

    // The first start is over once a new user has gone through the splash.
    public final void continueStartup() {
        SharedPreferences prefs = AppPreferences.getPreferences(this);
        // When no preferences object is available nothing is written and the flag keeps its
        // previous value.
        if (prefs != null) {
            prefs.edit().putBoolean("pref_first_application_start_up", false).apply();
        }
    }

    /**
     * Recomputes group data for the current course; showWhatsNewOrNext calls this for a new user
     * when the host is not active.
     */
    public final void refreshCourseState() {
        AppUtils.refreshGroupData(this);
    }

    // The data task has loaded a first launch's data; runStartupFlow opens the onboarding
    // itself, so the splash only completes its progress here.
    public final void openScreen(int screen) {
        // Passes selector 100 to runOnMainThread, the same value showWhatsNewOrNext uses; onResume
        // uses 25.
        runOnMainThread(100);
    }

    // The data task has loaded a later launch's data; runStartupFlow goes on to the next screen
    // itself (or the custom token sign-in does when it ends), so the splash only completes its
    // progress here.
    public final void proceed() {
        // Same completion selector as openScreen, so both data-task outcomes end the progress in
        // the same way.
        runOnMainThread(100);
    }

    /**
     * Called from onMessageEvent for event type 9. It stores screen state, handles in-app
     * notifications 14 and 25, and returns early into the offer task when an offer exists and a
     * network is present. Otherwise it restarts the data task and picks the route: first-install
     * onboarding, old-app migration, custom-token sign-in, or navigateNext.
     */
    public final void runStartupFlow() {
        // If the activity has been collected, nothing at all happens, including no navigation.
        if (activityRef.get() != null) {
            AppUtils.saveCourseStatistics(activityRef.get());
            if (activityRef.get() != null) {
                // getRootWindowInsets returns null while the decor view is not attached; in that
                // case the tablete integer resource decides instead of the cutout check.
                WindowInsets insets = getWindow().getDecorView().getRootWindowInsets();
                if (insets != null) {
                    DisplayCutout cut = insets.getDisplayCutout();
                    // With insets available, screen_state is written only when the display has a
                    // cutout and the device is in landscape; otherwise the preference is left
                    // untouched.
                    if (cut != null && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        SharedPreferences prefs = AppPreferences.getPreferences(activityRef.get());
                        if (prefs != null) {
                            SharedPreferences.Editor editor = prefs.edit();
                            if (editor != null) {
                                editor.putBoolean("screen_state", true);
                                editor.apply();
                            }
                        }
                    }
                } else if (getResources().getInteger(R.integer.tablete) == 0) {
                    SharedPreferences prefs = AppPreferences.getPreferences(activityRef.get());
                    if (prefs != null) {
                        SharedPreferences.Editor editor = prefs.edit();
                        if (editor != null) {
                            editor.putBoolean("screen_state", true);
                            editor.apply();
                        }
                    }
                }
            }

            // Queues in-app notification 14 for first launches before any routing decision.
            if (isNewUser) {
                InAppNotifier.queueNotification(14, SplashActivity.this, 0);
            }
            // Course code read once and used for the subscription check of notification 25.
            int code = AppUtils.getCurrentCourseCode(SplashActivity.this);

            // Notification 25 is resolved only when InAppNotifier allows it: it is marked read for
            // a course with an active subscription, shown when the annual 25-off detail of the
            // chosen product is available, and marked read otherwise.
            if (InAppNotifier.canShowNotification(0, SplashActivity.this, 25)) {
                if (SubscriptionManager.getInstance(SplashActivity.this).isActiveForCourse(code)) {
                    InAppNotifier.markNotificationRead(25, SplashActivity.this, 0);
                } else {
                    // isSeparateMode selects which of the two subscription product ids is checked
                    // for the annual offer.
                    String connectedId = AppUtils.isSeparateMode(SplashActivity.this) ? "com.fel.one.subscription" : "com.fel.all.subscription";
                    if (SubscriptionManager.getInstance(SplashActivity.this).getPurchase(connectedId).details.getAnnual25Off().isAvailable()) {
                        InAppNotifier.showNotification(SplashActivity.this, 25, 0, 0, 0L, null, null, null);
                    } else {
                        InAppNotifier.markNotificationRead(25, SplashActivity.this, 0);
                    }
                }
            }

            // An offer needs a network type other than 0. SplashStartupTask mode 0 is posted after
            // 1000 ms for new users or 1 ms otherwise, and the return skips the data task and all
            // routing below; without a network the offer is ignored here.
            if (hasOffer && AppUtils.getNetworkType(activityRef.get()) != 0) {
                new Handler().postDelayed(new SplashStartupTask(SplashActivity.this, (byte) 0), isNewUser ? 1000L : 1L);
                return;
            }
            if (activityRef.get() != null) {
                // Any previous loader is cancelled first, so a repeated type-9 event does not
                // leave two BackgroundLoadTasks running.
                BackgroundTask3 execution = dataTask;
                if (execution != null) {
                    execution.cancel();
                }
                dataTask = new BackgroundLoadTask(activityRef.get());
                dataTask.execute();
            }

            // First-launch routing: a fresh install goes to delayed onboarding, while an update of
            // an older app is migrated and navigated straight on.
            if (isNewUser) {
                // A first install has equal install and update times; anything else is an update of an older app
                boolean isFreshInstall;
                Context context = activityRef.get();
                try {
                    // The package info is fetched twice and the two timestamps are compared. For
                    // example, an app installed and never updated has both times equal, so it
                    // counts as fresh; one updated later has a larger lastUpdateTime, so it does
                    // not.
                    isFreshInstall = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime
                            == context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
                } catch (PackageManager.NameNotFoundException e) {
                    // If the package cannot be found, the launch is treated as a fresh install.
                    e.getMessage();
                    isFreshInstall = true;
                }
                // Old-app path: it flags a sync, restores the native language from the
                // UserPreferences uLangCode (default "en"), applies the children tag and uploads
                // the "ch" setting. It then adds and switches to the applied course and calls
                // navigateNext(false) without onboarding.
                if (!isFreshInstall) {
                    SharedPreferences prefs = AppPreferences.getPreferences(activityRef.get());
                    if (prefs != null) {
                        SharedPreferences.Editor editor = prefs.edit();
                        if (editor != null) {
                            editor.putBoolean("need_to_synchronise_old_app", true);
                            editor.apply();
                        }
                    }
                    Context languageContext = activityRef.get();
                    String languageCode = "en";
                    if (languageContext != null) {
                        SharedPreferences userPrefs = languageContext.getSharedPreferences("UserPreferences", MODE_PRIVATE);
                        if (userPrefs != null) {
                            languageCode = userPrefs.getString("uLangCode", "en");
                        }
                    }
                    int selectedNativeLanguageID = AppUtils.getLanguageIdForCode(activityRef.get(), languageCode);
                    AppPreferences.setNativeLanguageCodeAndSync(activityRef.get(), selectedNativeLanguageID);
                    Context tagContext = activityRef.get();
                    boolean applyTagForChildren = false;
                    if (tagContext != null) {
                        SharedPreferences tagPrefs = tagContext.getSharedPreferences("UserPreferences", MODE_PRIVATE);
                        if (tagPrefs != null) {
                            applyTagForChildren = tagPrefs.getBoolean("user_apply_tag_for_children", false);
                        }
                    }
                    UserSettings settings = AppPreferences.getSettings(activityRef.get());
                    // The stored boolean becomes 1 or 0 for applyTrackingFlag, and the resulting
                    // ch field is what uploadSetting sends next.
                    settings.applyTrackingFlag(activityRef.get(), applyTagForChildren ? 1 : 0);
                    CloudSyncHelper.uploadSetting(activityRef.get(), "ch", 0, 0, settings.ch);
                    int firstCourseCode = AppUtils.getAppliedLanguageId(activityRef.get());
                    CourseManager courseManager = new CourseManager(activityRef.get());
                    // The course is added before it is switched to, so switchCourse targets a
                    // course already in the manager.
                    courseManager.addCourse(firstCourseCode);
                    courseManager.switchCourse(firstCourseCode);
                    AppUtils.refreshGroupData(activityRef.get());
                    navigateNext(false);
                } else {
                    if (activityRef != null && activityRef.get() != null) {
                        // Fresh install: SplashStartupTask mode 2 runs after 650 ms instead of
                        // navigating here.
                        new Handler().postDelayed(new SplashStartupTask(SplashActivity.this, (byte) 2), 650);
                    }
                }
            } else if (customToken != null) {
                // "ok" marks a link that had no token value, so there is nothing to sign in with
                // and navigation continues directly.
                if (customToken.equalsIgnoreCase("ok")) {
                    navigateNext(false);
                } else {
                    SplashAuthCallback authCallback = new SplashAuthCallback(SplashActivity.this);
                    ChallengeWords holder = splashHolder;
                    // The shared holder is created lazily with mode 7 and reused, and its delegate
                    // is replaced with a fresh SplashAuthCallback before sign-in starts.
                    if (holder == null) {
                        holder = new ChallengeWords((byte) 7, false);
                        splashHolder = holder;
                    }
                    holder.delegate = authCallback;
                    FirebaseAuth auth = FirebaseAuth.getInstance();
                    // Sign-in completion is reported to SplashSignInListener mode 0; navigation
                    // after a token sign-in is left to that listener and its callback.
                    auth.signInWithCustomToken(customToken)
                            .addOnCompleteListener(new SplashSignInListener(SplashActivity.this, (byte) 0));
                }
            } else {
                // Returning user without offer or token goes straight to navigateNext without the
                // onboarding event.
                navigateNext(false);
            }
        }
    }

    /**
     * Final hop to MainActivity. It schedules course notifications, forwards the launch action,
     * picks task flags from the token and deep-link state, and posts SplashStartupTask mode 3 one
     * second later.
     */
    public final void openMainActivity() {
        if (activityRef.get() != null) {
            InAppNotifier.scheduleCourseNotifications(activityRef.get(), AppUtils.getCurrentCourseCode(activityRef.get()));
            Intent main = new Intent(getApplicationContext(), MainActivity.class);

            String action = getIntent() != null ? getIntent().getAction() : null;
            // Bundle.getInt returns 0 when "action" is missing, so actionId is -1 only without an
            // intent or extras; it is forwarded only when an action string exists.
            int actionId = getIntent() != null && getIntent().getExtras() != null ? getIntent().getExtras().getInt("action") : -1;
            if (action != null) {
                main.setAction(action);
                main.putExtra("action", actionId);
            }
            // Token launches use CLEAR_TOP and clear customToken, so a later call no longer takes
            // this branch.
            if (customToken != null) {
                main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                customToken = null;
            } else if (deepLinkOpened) {
                // After a deep link, NEW_TASK with CLEAR_TASK replaces the whole task instead of
                // reusing its top.
                main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            } else {
                main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            startActivity(main);
            // On Android 13 and newer the status bar is recoloured instead of applying the fade
            // transition pair.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                StatusBarHelper.setStatusBarColor(this, getColor(R.color.app_background));
            } else {
                overridePendingTransition(R.anim.activity_fadein_splash, R.anim.activity_fadeout_splasht);
            }

            Handler handler = new Handler();
            handler.postDelayed(new SplashStartupTask(activityRef.get(), (byte) 3), 1000);

            // Only new users have their progress hidden here, because returning users never had
            // the bar made visible.
            if (isNewUser) {
                hideProgress();
            }
        }
    }

    /**
     * Routes onward after startup. It logs onboarding_complete when onboard is true, runs
     * SplashStartupTask mode 1 for new users, and then either asks LanguageNotifier (host active),
     * opens what's new or main, or restarts this activity.
     */
    public final void navigateNext(boolean onboard) {
        if (activityRef.get() != null) {
            if (onboard) {
                ensureAnalytics();
                analytics.logEvent("onboarding_complete", null);
            }

            if (isNewUser) {
                runOnUiThread(new SplashStartupTask(SplashActivity.this, (byte) 1));
            }

            // When the host is active, a LanguageNotifier request with code 3 is sent, with
            // SplashCourseCallback set on a lazily created CallbackHolder of mode 4.
            if (AppUtils.isHostActive(activityRef.get())) {
                LanguageNotifier notifier = new LanguageNotifier(activityRef.get());
                ActionCallback callback = new SplashCourseCallback(SplashActivity.this);
                CallbackHolder holder = (CallbackHolder) notifier.callbackHolder;
                if (holder == null) {
                    holder = new CallbackHolder((byte) 4);
                    notifier.callbackHolder = holder;
                }
                holder.callback = callback;
                notifier.request(3);
            } else if (onboard || !AppUtils.hasDifferentSubscriptionState(SplashActivity.this, savedVersion)) {
                showWhatsNewOrNext();
            } else {
                AppPreferences.getNativeLanguageCode(SplashActivity.this);
                LocaleUtils.applyLocale(SplashActivity.this);
                // The locale is applied before finishing, and the new instance carries RESTARTED,
                // which makes onCreate skip setVideoAdsCounter.
                finish();
                Intent intent = new Intent(SplashActivity.this, SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("RESTARTED", true);
                startActivity(intent);
            }
        }
    }

    /**
     * Keeps the characters DigitFilter accepts, maps each with DigitMapper, joins them and parses
     * the result. An empty result gives -1, and any exception, such as a number too large for int,
     * also gives -1.
     */
    public static int parseDigits(String s) {
        try {
            String value = s.chars()
                    .filter(new DigitFilter())
                    .mapToObj(new DigitMapper())
                    .collect(Collectors.joining());
            return value.isEmpty() ? -1 : Integer.parseInt(value);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Applies a lifetime discount when premium access exists or checkNoSubscription is true. The
     * product is picked by hasPurchaseK, all stored offers are reset, and the new discount is
     * saved under offer_lifetime_one or offer_lifetime with a fresh timestamp.
     */
    public final void handleLifetimeOffer(boolean hasPurchaseK, boolean checkNoSubscription, String offerLifetime) {
        if (SubscriptionManager.getInstance(SplashActivity.this).hasPremiumAccess() || checkNoSubscription) {
            int digit = parseDigits(offerLifetime);
            // Only the tens from 10 to 70 are accepted. For example, a parsed 30 passes, while 25
            // or -1 leaves everything unchanged, including hasOffer.
            if (digit == 10 || digit == 20 || digit == 30 || digit == 40 || digit == 50 || digit == 60 || digit == 70) {
                hasOffer = true;
                skus[0] = hasPurchaseK ? "com.fel.one.premium.lifetime" : "com.fel.premium.lifetime";
                skus[1] = SubscriptionManager.getInstance(SplashActivity.this).getLifetimeProductId(digit, hasPurchaseK);
                // The two branches differ only in which key receives the discount at the end.
                if (hasPurchaseK) {
                    AppPreferences.setOneSignal(0, SplashActivity.this, "offer");
                    AppPreferences.setOneSignal(0, SplashActivity.this, "offer_one");
                    AppPreferences.setOneSignal(0, SplashActivity.this, "trial");
                    AppPreferences.setOneSignal(0, SplashActivity.this, "offer6month");
                    AppPreferences.setOneSignal(0, SplashActivity.this, "offer_lifetime_one");
                    AppPreferences.setOneSignal(0, SplashActivity.this, "offer_lifetime");
                    AppPreferences.setOneSignal(0, SplashActivity.this, "offer_family_one");
                    AppPreferences.setDeepLinkOffer(SplashActivity.this, null, 0, null, 0);
                    AppPreferences.setLifetimeOffer(SplashActivity.this, 0);
                    AppPreferences.setOneSignalTimestamp(SplashActivity.this, 0);
                    AppPreferences.setHotOffer(SplashActivity.this, 0);
                    AppPreferences.setFamilyOffer(SplashActivity.this, 0);
                    // Written after the resets above, because writing it earlier would have it
                    // zeroed by the reset of the same key.
                    AppPreferences.setOneSignal(digit, SplashActivity.this, "offer_lifetime_one");
                    AppPreferences.setLifetimeOffer(SplashActivity.this, AppUtils.getCurrentTimeMillis());
                    // Clearing life_time_opened lets selectPendingOffer show this lifetime offer
                    // on a later launch.
                    AppPreferences.setOneSignal(0, SplashActivity.this, "life_time_opened");
                } else {
                    AppPreferences.setOneSignal(0, SplashActivity.this, "offer");
                    AppPreferences.setOneSignal(0, SplashActivity.this, "offer_one");
                    AppPreferences.setOneSignal(0, SplashActivity.this, "trial");
                    AppPreferences.setOneSignal(0, SplashActivity.this, "offer6month");
                    AppPreferences.setOneSignal(0, SplashActivity.this, "offer_lifetime_one");
                    AppPreferences.setOneSignal(0, SplashActivity.this, "offer_lifetime");
                    AppPreferences.setOneSignal(0, SplashActivity.this, "offer_family_one");
                    AppPreferences.setDeepLinkOffer(SplashActivity.this, null, 0, null, 0);
                    AppPreferences.setLifetimeOffer(SplashActivity.this, 0);
                    AppPreferences.setOneSignalTimestamp(SplashActivity.this, 0);
                    AppPreferences.setHotOffer(SplashActivity.this, 0);
                    AppPreferences.setFamilyOffer(SplashActivity.this, 0);
                    AppPreferences.setOneSignal(digit, SplashActivity.this, "offer_lifetime");
                    AppPreferences.setLifetimeOffer(SplashActivity.this, AppUtils.getCurrentTimeMillis());
                    AppPreferences.setOneSignal(0, SplashActivity.this, "life_time_opened");
                }
            }
        }
    }

    /**
     * Maps a subscription offer value to a plan once the premium-or-checkNoSubscription guard
     * passes. skus[0] is written before the checks, so when no case matches skus[0] still changes
     * while hasOffer stays as it was.
     */
    public final void handleSubscriptionOffer(String offerLifetime, boolean checkNoSubscription) {
        if (SubscriptionManager.getInstance(SplashActivity.this).hasPremiumAccess() || checkNoSubscription) {
            skus[0] = "com.fel.one.subscription";
            // Substring checks run in order: any value containing "trial" wins, then
            // "offer6month", and only then the parsed digits.
            if (offerLifetime.contains("trial")) {
                skus[1] = "m12t7";
                hasOffer = true;
            } else if (offerLifetime.contains("offer6month")) {
                skus[1] = "m6d50";
                hasOffer = true;
            } else {
                int digit = parseDigits(offerLifetime);
                // Same 10-to-70 step rule as the lifetime offer; for example, 50 maps through
                // getDiscountSku(50), while 45 is ignored.
                if (digit == 10 || digit == 20 || digit == 30 || digit == 40 || digit == 50 || digit == 60 || digit == 70) {
                    skus[1] = SubscriptionManager.getInstance(SplashActivity.this).getDiscountSku(digit);
                    hasOffer = true;
                }
            }
        }
    }

    /**
     * Looks up the logo_about_us_v2 drawable; an id above 0 means the full layout exists. An
     * exception is logged and counted as present, so onCreate then takes the logo branch.
     */
    public final boolean hasLogoResource() {
        try {
            return getResources().getIdentifier("logo_about_us_v2", "drawable", getPackageName()) > 0;
        } catch (Exception e) {
            CrashLogger.getInstance().logError(e);
            return true;
        }
    }

    // Offers are shown unless the current status is 0 or 3 or the plan runs 6 or 12 months
    public static boolean canShowOffers(Context context) {
        SubscriptionStatus status = SubscriptionManager.getInstance(context).loadCurrentStatus(AppUtils.getCurrentCourseCode(context));
        // A status type of 0 allows offers whatever the state or period. For example, type 1,
        // state 2, period 1 gives true, while the same status with period 12 gives false.
        if (status.type != 0) {
            int state = status.state;
            if (state != 3 && state != 0) {
                int months = status.period;
                if (months != 6 && months != 12) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Timed by a performance trace. It records open and session data, decides isNewUser, and
     * chooses the layout by the logo resource. In the logo branch it resets per-session flags,
     * reads offers from extras, actions and URI data, and handles notification opens; otherwise it
     * wires the store and cancel buttons. Both paths schedule the icon-check alarm.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The trace starts before super.onCreate and stops at the last line, so it covers the
        // whole method.
        Trace trace = PerformanceTracer.startTrace("SplashActivity");
        super.onCreate(savedInstanceState);
        boolean hasLogo = hasLogoResource();
        activityRef = contextRef = new WeakReference<>(this);
        SharedPreferences prefs = AppPreferences.getPreferences(activityRef.get());
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
                editor.putLong("pref_last_open_time", AppUtils.getCurrentTimeMillis());
                editor.apply();
            }
        }
        // RESTARTED is set only by the restart in navigateNext, so the video ads counter is
        // updated on normal starts only.
        boolean wasRestarted = getIntent().getBooleanExtra("RESTARTED", false);
        if (!wasRestarted) {
            AppPreferences.setVideoAdsCounter(activityRef.get(), true);
        }
        AppPreferences.isFirstApplicationStartUp(activityRef.get());
        AppUtils.isHostActive(activityRef.get());
        // Both isNewUser and firstLaunch are set once here, and every later first-launch decision
        // reads them.
        firstLaunch = isNewUser = AppPreferences.isFirstApplicationStartUp(activityRef.get()) && !AppUtils.isHostActive(activityRef.get());
        // A tablete value of 0 locks portrait for everyone; new users on a tablete value of 1 are
        // locked only on foldable devices.
        if (getResources().getInteger(R.integer.tablete) == 0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (isNewUser) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "launch_screen");
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
            ensureAnalytics();
            analytics.logEvent("onboarding_new_user", null);
            if (getResources().getInteger(R.integer.tablete) == 1 && AppUtils.isFoldable(activityRef.get())) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            SharedPreferences startPrefs = getSharedPreferences("languages_preferences", MODE_PRIVATE);
            if (startPrefs != null) {
                SharedPreferences.Editor editor = startPrefs.edit();
                if (editor != null) {
                    editor.putBoolean("pref_first_application_start_up_first_session", false);
                    editor.apply();
                }
            }
            if (AppPreferences.getAppearanceState(SplashActivity.this) != 2 && InAppNotifier.canShowNotification(0, SplashActivity.this, 43)) {
                InAppNotifier.scheduleNotification(43, 0L, SplashActivity.this);
            }
            if (InAppNotifier.canShowNotification(0, SplashActivity.this, 44)) {
                InAppNotifier.scheduleNotification(44, 0L, SplashActivity.this);
            }
            boolean channelSetting = AppPreferences.getSettingValue(0, SplashActivity.this, "ch") == 1;
            if (!channelSetting && InAppNotifier.canShowNotification(0, SplashActivity.this, 46)) {
                InAppNotifier.scheduleNotification(46, 0L, SplashActivity.this);
            }
            ResourceDownloader.getInstance(activityRef.get(), true).downloadPatches(1);
        }
        // Runs for new and returning users alike, before the layout is set.
        InitNativeLanguageFromInternet initNativeLanguageFromInternet = new InitNativeLanguageFromInternet(SplashActivity.this, (byte) 2);
        initNativeLanguageFromInternet.execute();
        AppUtils.setOrientationForTablet(this);
        // hasLogo chooses both the layout and the branch below; the else branch looks up buttons
        // that it expects in the no-resource layout.
        setContentView(hasLogo ? R.layout.activity_splash_layout : R.layout.activity_splash_no_resource_layout);
        ViewGroup viewGroup = findViewById(R.id.splashLayout);
        int startLevelBackgroundColor = getColor(R.color.onboarding_first_screen_background_color);
        EdgeToEdgeHelper.setup(getWindow(), findViewById(R.id.splash_container), startLevelBackgroundColor, null);
        // Captured here so navigateNext can compare against the value as it was when the splash
        // opened.
        savedVersion = AppPreferences.getNativeLanguageCode(this);
        if (hasLogo) {
            Context countryContext = activityRef.get();
            SharedPreferences countryPrefs = AppPreferences.getPreferences(countryContext);
            // The country lookup is sent only when no country code is stored and a network is
            // present, using a retry policy built with 0.
            if ((countryPrefs != null ? countryPrefs.getString("pref_country_code", "") : "").isEmpty()
                    && AppUtils.getNetworkType(countryContext) != 0) {
                EmailVerifyRequest request = new EmailVerifyRequest(0, "https://country-lookup.example/",
                        new CountryResponseListener(countryContext), null);
                request.retryPolicy = new RequestRetryPolicy(0);
                RequestQueues.createRequestQueue(countryContext).add(request);
            }
            // Reset to false on each logo launch; handleDeepLink sets it back to true later in
            // this method when a link carries a purchase result or token.
            AppPreferences.setPurchaseEnd(activityRef.get(), false);
            boolean changeDisplayingForNewUsers = AppPreferences.getSettingValue(0, SplashActivity.this, "rs") == 1;
            // Notification 45 is scheduled only when the "rs" setting is not 1 and InAppNotifier
            // allows it.
            if (!changeDisplayingForNewUsers && InAppNotifier.canShowNotification(0, SplashActivity.this, 45)) {
                InAppNotifier.scheduleNotification(45, 0L, SplashActivity.this);
            }
            SharedPreferences prefs1 = getSharedPreferences("languages_preferences", MODE_PRIVATE);
            if (prefs1 != null) {
                SharedPreferences.Editor editor = prefs1.edit();
                if (editor != null) {
                    // Each logo launch starts a new session id from the current time, with its
                    // count reset to 1.
                    editor.putLong("app_session_id", AppUtils.getCurrentTimeMillis());
                    editor.putInt("app_session_id_count", 1);
                    editor.apply();
                }
            }
            SharedPreferences prefs2 = getSharedPreferences("languages_preferences", MODE_PRIVATE);
            if (prefs2 != null) {
                SharedPreferences.Editor editor = prefs2.edit();
                if (editor != null) {
                    long startAppTimestamp = prefs2.getLong("first_start_app_timestamp", 0);
                    // The first-start timestamp is written only while it is still 0, so later
                    // launches keep the original value.
                    if (startAppTimestamp == 0) {
                        editor.putLong("first_start_app_timestamp", AppUtils.getCurrentTimeMillis());
                        editor.apply();
                    }
                }
            }
            SharedPreferences dashboardPrefs = getSharedPreferences("languages_preferences", MODE_PRIVATE);
            if (dashboardPrefs != null) {
                String user = AppPreferences.getCurrentUserDb(this);
                SharedPreferences.Editor editor = dashboardPrefs.edit();
                if (editor != null) {
                    // Clears the per-user dashboard ad offer string for the user from
                    // getCurrentUserDb.
                    editor.putString("ad_offer_dashboard_" + user, null);
                    editor.apply();
                }
            }
            SharedPreferences prefshh = getSharedPreferences("languages_preferences", MODE_PRIVATE);
            if (prefshh != null) {
                String user = AppPreferences.getCurrentUserDb(this);
                SharedPreferences.Editor editor = prefshh.edit();
                SharedPreferences prefss = getSharedPreferences("languages_preferences", MODE_PRIVATE);
                int value = 0;
                String userr = AppPreferences.getCurrentUserDb(this);
                if (prefss != null) {
                    value = prefss.getInt("ad_offer_dashboard_" + userr + "_session", 0);
                }
                // The per-user session counter cycles: a stored 0 becomes 1, 2 becomes 3, and 3 is
                // first reset to 0 and then stored as 1, giving 1, 2, 3, 1 and so on.
                value = value >= 3 ? 0 : value;
                if (editor != null) {
                    editor.putInt("ad_offer_dashboard_" + user + "_session", value + 1);
                    editor.apply();
                }
            }
            SharedPreferences prefs3 = getSharedPreferences("languages_preferences", MODE_PRIVATE);
            if (prefs3 != null) {
                String user = AppPreferences.getCurrentUserDb(this);
                SharedPreferences.Editor editor = prefs3.edit();
                if (editor != null) {
                    // The user id is appended to the key directly with no separator.
                    editor.putInt("offer_text_id" + user, 0);
                    editor.apply();
                }
            }
            SharedPreferences prefs4 = getSharedPreferences("languages_preferences", MODE_PRIVATE);
            if (prefs4 != null) {
                SharedPreferences.Editor editor = prefs4.edit();
                int sessionApp = prefs4.getInt("start_app_session", 0);
                if (editor != null) {
                    // start_app_session counts logo launches without limit.
                    editor.putInt("start_app_session", sessionApp + 1);
                    editor.apply();
                }
            }
            AppPreferences.setAppearanceStatePrevious(this, -1);
            // Loads the subscription status for the current course before the offer handlers below
            // consult SubscriptionManager.
            SubscriptionManager.getInstance(activityRef.get()).loadStatus(AppUtils.getCurrentCourseCode(activityRef.get()));
            progressBar = findViewById(R.id.progressBar);
            if (!isNewUser) {
                // Returning users never see the bar, which is why openMainActivity hides it only
                // for new users.
                progressBar.setVisibility(View.INVISIBLE);
            }
            ConstraintLayout layout = findViewById(R.id.splashLayout);
            isLoading = false;
            Intent intent = getIntent();
            Context context = activityRef.get();
            // Any exception while reading extras is logged and onCreate continues.
            try {
                if (intent != null && intent.getExtras() != null) {
                    boolean actionFound = false;
                    for (String k : intent.getExtras().keySet()) {
                        String message = "";
                        // Keys are matched by hash and then confirmed with equals, so a colliding
                        // key falls through via continue without counting as an action.
                        switch (k.hashCode()) {
                            case 116079: // url
                                if (!k.equals("url")) {
                                    continue;
                                }
                                String link = intent.getExtras().getString(k);
                                // A "url" extra is opened immediately in a new task through
                                // ACTION_VIEW.
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                break;
                            case 105650780: // offer
                                if (!k.equals("offer")) {
                                    continue;
                                }
                                // An "offer" extra is turned into a message action URL holding the
                                // key and value, and stored through setFirebaseMessageActionUrl.
                                message = "https://www.learning-app.example/?" + k + "=" + intent.getExtras().getString(k);
                                AppPreferences.setFirebaseMessageActionUrl(context, message);
                                break;
                            default:
                                continue;
                        }
                        actionFound = true;
                    }

                    // If neither key was present, all extras are turned into a query URI and
                    // handled as a deep link.
                    if (!actionFound) {
                        handleDeepLink(AppUtils.buildQueryUri(intent.getExtras()));
                    }

                }
            } catch (Exception e) {
                CrashLogger.getInstance().logError(e);
            }

            if (activityRef.get() != null) {
                if (getIntent().getAction() != null) {
                    // Notification actions set fixed offers: open_deep_link and rate_offer use the
                    // all-subscription product, and open_deep_discount uses the one-subscription
                    // product with the stored holiday_sku, defaulting to m12d50.
                    switch (getIntent().getAction()) {
                        case "open_deep_link":
                            hasOffer = true;
                            skus[0] = "com.fel.all.subscription";
                            skus[1] = "m12d30";
                            break;
                        case "rate_offer":
                            hasOffer = true;
                            skus[0] = "com.fel.all.subscription";
                            skus[1] = "m12d50";
                            break;
                        case "open_deep_discount":
                            SharedPreferences holidayPrefs = AppRatingHelper.getPrefs(activityRef.get());
                            String sku = holidayPrefs != null ? holidayPrefs.getString("holiday_sku", "m12d50") : "m12d50";
                            if (sku != null) {
                                hasOffer = true;
                                skus[0] = "com.fel.one.subscription";
                                SharedPreferences holidayPrefs1 = AppRatingHelper.getPrefs(activityRef.get());
                                skus[1] = holidayPrefs1 != null ? holidayPrefs1.getString("holiday_sku", "m12d50") : "m12d50";

                            }
                            break;
                    }
                    // Only when the intent carries an action: a daily_state of 1 is cleared along
                    // with expression_prefer.
                    if (AppRatingHelper.getDailyRemainder(activityRef.get(), "daily_state") == 1) {
                        AppRatingHelper.saveIntValue(0, activityRef.get(), "expression_prefer");
                        AppRatingHelper.saveIntValue(0, activityRef.get(), "daily_state");
                    }
                }
                try {
                    SharedPreferences pref = AppPreferences.getPreferences(activityRef.get());
                    if (pref != null) {
                        SharedPreferences.Editor editor = pref.edit();
                        if (editor != null) {
                            // Reset before the deep link is handled, because handleDeepLink sets
                            // it to true when the link has an onboard parameter.
                            editor.putBoolean("deep_link_onboarding_catched", false);
                            editor.apply();
                        }
                    }
                    // Link sources in priority order: the intent data, then a stored non-empty
                    // message action URL, then offers pending from earlier messages.
                    if (getIntent() != null && getIntent().getData() != null) {
                        Uri uri = getIntent().getData();
                        handleDeepLink(uri);
                    } else {
                        String messageActionUrl = AppPreferences.getPreferences(activityRef.get()).getString("firebase_message_action_url", "");
                        if (!messageActionUrl.isEmpty()) {
                            Uri uri = Uri.parse(messageActionUrl);
                            handleDeepLink(uri);
                        } else {
                            selectPendingOffer();
                        }
                    }
                } catch (Exception e) {
                    CrashLogger.getInstance().logError(e);
                }
            }

            SharedPreferences pr = AppPreferences.getPreferences(activityRef.get());
            if (pr != null) {
                SharedPreferences.Editor editor = pr.edit();
                if (editor != null) {
                    editor.putBoolean("dialog_priority_state", false);
                    editor.apply();
                }
            }
            RemoteConfigReader.getInstance(activityRef.get());
            CrashLogger.getInstance().logInfo("emrvevrevref", "" + RemoteConfigReader.getInstance(activityRef.get()).mode);
            // For a signed-in user, the derived uid is handed to the crash logger as a
            // CrashUserIdTask on its worker queue.
            if (getSignedInUser() != null) {
                CrashLogger logger = CrashLogger.getInstance();
                String userUid = AppUtils.getUserUid(activityRef.get(), getSignedInUser());
                CrashCore core = logger.core;
                ((TaskQueue) core.worker.queue).execute(new CrashUserIdTask(core, userUid));
            }
            // Results are discarded; the calls are made for their getInstance effect during the
            // splash.
            DashboardDbHelper.getInstance(this);
            DatabaseHelper.getInstance(this);
            CourseDatabaseHelper.getInstance(this);

            // Notification-open handling needs an intent action plus the isNotificationAction
            // extra set to true.
            if (getIntent() != null && getIntent().getAction() != null && getIntent().getBooleanExtra("isNotificationAction", false)) {
                // Defaults to 11. A link-stored onboard type (default 1) wins; otherwise the
                // remote config "offerscreen" is used when non-empty. A missing key or a
                // non-numeric value raises JSONException and leaves 11.
                int typeOfOnboard = 11;
                SharedPreferences p = getSharedPreferences("languages_preferences", MODE_PRIVATE);
                boolean isOpenedFromDeepLink = p != null && p.getBoolean("deep_link_onboarding_catched", false);
                if (isOpenedFromDeepLink) {
                    SharedPreferences p1 = getSharedPreferences("languages_preferences", MODE_PRIVATE);
                    typeOfOnboard = p1 != null ? p1.getInt("deep_link_param_onboardtype", 1) : 1;
                } else {
                    String result = AppPreferences.getRemoteConfigJson(SplashActivity.this, "Onboarding");
                    if (result != null) {
                        try {
                            JSONObject json = new JSONObject(result);
                            typeOfOnboard = !json.getString("offerscreen").isEmpty() ? json.getInt("offerscreen") : 11;
                        } catch (JSONException ignored) {
                        }
                    }
                }
                // For onboarding types 11 to 13, an in-app onboarding offer notification records
                // screen 37 as the last one opened.
                if (typeOfOnboard == 11 || typeOfOnboard == 12 || typeOfOnboard == 13) {
                    boolean inApp = getIntent().getBooleanExtra("on_boarding_offer_notification", false);
                    if (inApp) {
                        SharedPreferences onboardingPrefs = AppPreferences.getPreferences(SplashActivity.this);
                        if (onboardingPrefs != null) {
                            SharedPreferences.Editor edit = onboardingPrefs.edit();
                            if (edit != null) {
                                edit.putInt("pref_last_onboarding_screen_opened", 37);
                                edit.apply();
                            }
                        }
                    }
                }

                String notificationType = getIntent().getStringExtra("type");
                int notificationId = getIntent().getIntExtra("id", -1);
                int notificationIdSec = getIntent().getIntExtra("notificationID", 0);
                // The open event is logged only with both a type and an id other than -1, using
                // type_id as the value, for example "DAILYREMINDER_3".
                if (notificationType != null && notificationId != -1) {
                    AppRatingHelper.logAnalyticsEvent(this, "appnotification_open", notificationType + "_" + notificationId,
                            notificationType.toLowerCase());
                }
                CrashLogger.getInstance().logInfo("vooienrvlev", "open intent: " + notificationIdSec);
                NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (mNotificationManager != null) {
                    // notificationID defaults to 0, so cancel is called with 0 when the extra is
                    // missing.
                    mNotificationManager.cancel(notificationIdSec);
                }
                // A daily reminder copies the current expression into expression_prefer and sets
                // daily_state to 2.
                if (notificationType != null && notificationType.equalsIgnoreCase("DAILYREMINDER")) {
                    AppRatingHelper.saveIntValue(AppRatingHelper.getDailyRemainder(SplashActivity.this, "expression"),
                            SplashActivity.this, "expression_prefer");
                    AppRatingHelper.saveIntValue(2, SplashActivity.this, "daily_state");
                }
            }
        } else {

            // No-resource branch: it wires openStoreBtn and cancelBtn to SplashClickListener modes
            // 0 and 1 and logs the density and screen size. No loading starts, because onResume
            // checks the same resource.
            View openStore = findViewById(R.id.openStoreBtn);
            View cancel = findViewById(R.id.cancelBtn);

            openStore.setOnClickListener(new SplashClickListener(SplashActivity.this, (byte) 0));

            cancel.setOnClickListener(new SplashClickListener(SplashActivity.this, (byte) 1));

            CrashLogger.getInstance().logError(new Throwable("No Resources for density: " + getResources().getConfiguration().densityDpi + " " +
                    getResources().getConfiguration().screenWidthDp + "/" + getResources().getConfiguration().screenHeightDp));
        }
        // Schedule the app icon check one day from now
        Context context = activityRef.get();
        // Runs on each onCreate whatever the layout; 86,400,000 ms is 24 hours after the current
        // time.
        AppIconCheckReceiver.scheduleAlarm(context, new Intent(context, AppIconCheckReceiver.class), 0, 0,
                System.currentTimeMillis() + 86400000L);
        // Ends the trace started at the top; each path reaches this line unless an uncaught
        // exception leaves the method.
        trace.stop();
    }

    /**
     * Cancels the database setup task and the data task and clears both fields, so a later
     * onResume creates a fresh loadTask.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        BackgroundTask3 execution = loadTask;
        if (execution != null) {
            execution.cancel();
            loadTask = null;
        }
        execution = dataTask;
        if (execution != null) {
            execution.cancel();
            dataTask = null;
        }
    }

    /**
     * Delivered on the main thread while registered between onStart and onStop. Only a non-null
     * event of type 9 starts runStartupFlow, and it can run more than once if several arrive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        if (event != null && event.type == 9) {
            runStartupFlow();
        }
    }

    /**
     * Only with the logo resource: it records this class on the Application, posts selector 25,
     * and starts a DatabaseSetupTask when isLoading is false and no unfinished task exists.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (hasLogoResource()) {
            Application application = (Application) getApplication();
            if (application != null) {
                application.componentClass = this.getClass();
            }

            runOnMainThread(25);

            if (!isLoading) {

                // A task that is pending or running is left alone; a new one is created only when
                // none exists or the last one has finished.
                if (loadTask == null || loadTask.getStatus() == android.os.AsyncTask.Status.FINISHED) {
                    loadTask = new DatabaseSetupTask(activityRef.get(), isNewUser);
                    loadTask.execute(new Integer[]{333});
                }
            }

        }
    }

    /**
     * Registration is guarded with isRegistered, so repeated onStart calls do not register twice.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (activityRef.get() != null) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    /**
     * Unregisters without the isRegistered check that onStart uses.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (activityRef.get() != null) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * Function that run on ui thread main activity
     *
     * @param nr parameter to select what will be done on ui thread
     **/
    public final void runOnMainThread(int nr) {
        // Posts a MainThreadRunnable with the selector and mode 4 through runOnUiThread, so it can
        // be called from any thread; it does nothing once the activity is collected.
        if (activityRef.get() != null) {
            activityRef.get().runOnUiThread(new MainThreadRunnable(SplashActivity.this, nr, (byte) 4));
        }
    }

    /**
     * Completes the progress, then either shows the what's-new fragment or goes on: a streak
     * migration through MultiActionHandler mode 19 when the host is active, or openMainActivity
     * otherwise.
     */
    public final void showWhatsNewOrNext() {
        if (activityRef.get() != null) {
            // First launches without an active host refresh course data before the progress
            // completes.
            if (isNewUser && !AppUtils.isHostActive(activityRef.get())) {
                refreshCourseState();
            }
            runOnMainThread(100);
            boolean hasOpenedLastVersion;
            int versionCode = 536;
            int lastVersionCode;
            try {
                SharedPreferences prefs = AppPreferences.getPreferences(activityRef.get());
                lastVersionCode = prefs != null ? prefs.getInt("whats_new_build_number", 536) : 536;
            } catch (Exception e) {
                lastVersionCode = 536;

            }
            // Compares the fixed 536 with the stored whats_new_build_number, which defaults to
            // 536. A stored 530 shows the fragment, while 536, a missing value or a read failure
            // skips it.
            hasOpenedLastVersion = versionCode > lastVersionCode;
            // Offline devices (network type 0) always skip what's new, even when it is due.
            if (!hasOpenedLastVersion || AppUtils.getNetworkType(activityRef.get()) == 0) {
                if (AppUtils.isHostActive(this)) {
                    StreakManager streakManager = new StreakManager((byte) 19);
                    streakManager.migrateStreak(this, new MultiActionHandler(SplashActivity.this, (byte) 19));
                } else {
                    openMainActivity();
                }
            } else if (getSupportFragmentManager().findFragmentByTag("start_up_whats_new_fragment_tag") == null) {
                findViewById(R.id.SplashActivityContainer).setVisibility(View.VISIBLE);
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = new FragmentTransaction(supportFragmentManager);
                fragmentTransaction.doAddOp(R.id.SplashActivityContainer, new WhatsNewFragment(), "start_up_whats_new_fragment_tag", 1);
                fragmentTransaction.commitInternal(true);
            }
        }
    }

    /**
     * Applies one link. In order it handles subscription offers, the six-month override, lifetime
     * offers, the family offer, referrals, purchase or token flags, the favourite id and
     * onboarding parameters. A null or empty URI instead reopens the intent data as ACTION_VIEW
     * when offers are allowed.
     */
    public final void handleDeepLink(Uri uri) {
        if (activityRef.get() != null) {
            if (uri != null && !uri.toString().isEmpty()) {
                uri.toString();
                canShowOffers(activityRef.get());
                Bundle params = BaseAuthActivity.buildDeepLinkBundle(uri);
                // Any non-empty link marks deepLinkOpened and clears the stored message action
                // URL, so the URL is not handled again on the next launch.
                deepLinkOpened = true;
                AppPreferences.setFirebaseMessageActionUrl(activityRef.get(), "");
                // True when buildDeepLinkBundle returns any keys; it is passed as
                // checkNoSubscription and lets offers through even when canShowOffers is false.
                boolean hasPurchase = !params.keySet().isEmpty();
                if (canShowOffers(activityRef.get()) || hasPurchase) {
                    String offerOne = uri.getQueryParameter("offer");
                    // "offer" takes priority over "offer_one"; only the "offer_one" route logs
                    // push_offer_open.
                    if (offerOne == null || offerOne.isEmpty()) {

                        offerOne = uri.getQueryParameter("offer_one");
                        if (offerOne != null && !offerOne.isEmpty()) {
                            ensureAnalytics();
                            analytics.logEvent("push_offer_open", BaseAuthActivity.buildDeepLinkBundle(uri));
                            handleSubscriptionOffer(offerOne, hasPurchase);
                        }
                    } else {
                        handleSubscriptionOffer(offerOne, hasPurchase);
                    }
                    String offer6month = uri.getQueryParameter("offer6month");
                    // A non-empty offer6month parameter overrides both skus with the
                    // all-subscription six-month plan, but only when isPurchaseValid accepts the
                    // m6d50 plan.
                    if (offer6month != null && !offer6month.isEmpty()
                            && AppUtils.isPurchaseValid(getBaseContext(), SubscriptionManager.getInstance(SplashActivity.this).getSubscriptionPlan("m6d50", false))) {
                        hasOffer = true;
                        skus[0] = "com.fel.all.subscription";
                        skus[1] = "m6d50";
                    }
                }
                Context context = activityRef.get();
                SubscriptionStatus status = context != null
                        ? SubscriptionManager.getInstance(context).loadCurrentStatus(AppUtils.getCurrentCourseCode(context))
                        : null;
                // Lifetime offers apply when there is no status, its state is not 0, or
                // hasPurchase is set; offer_lifetime_one takes priority and is the only one
                // logged.
                if (status == null || status.state != 0 || hasPurchase) {
                    String offerLifetimePurchaseK = uri.getQueryParameter("offer_lifetime_one");
                    if (offerLifetimePurchaseK != null && !offerLifetimePurchaseK.isEmpty()) {
                        ensureAnalytics();
                        analytics.logEvent("push_offer_open", BaseAuthActivity.buildDeepLinkBundle(uri));
                        handleLifetimeOffer(true, hasPurchase, offerLifetimePurchaseK);
                    } else {
                        String offerLifetime = uri.getQueryParameter("offer_lifetime");
                        if (offerLifetime != null && !offerLifetime.isEmpty()) {
                            handleLifetimeOffer(false, hasPurchase, offerLifetime);
                        }
                    }
                }
                if (canShowOffers(activityRef.get())) {
                    String offerFamily = uri.getQueryParameter("offer_family_one");
                    // The family offer needs a value containing "30". All stored offers are reset,
                    // 30 is stored with the current time, and family_opened is cleared.
                    if (offerFamily != null && !offerFamily.isEmpty() && offerFamily.contains("30")) {
                        AppPreferences.setOneSignal(0, SplashActivity.this, "offer");
                        AppPreferences.setOneSignal(0, SplashActivity.this, "offer_one");
                        AppPreferences.setOneSignal(0, SplashActivity.this, "trial");
                        AppPreferences.setOneSignal(0, SplashActivity.this, "offer6month");
                        AppPreferences.setOneSignal(0, SplashActivity.this, "offer_lifetime_one");
                        AppPreferences.setOneSignal(0, SplashActivity.this, "offer_lifetime");
                        AppPreferences.setOneSignal(0, SplashActivity.this, "offer_family_one");
                        AppPreferences.setDeepLinkOffer(SplashActivity.this, null, 0, null, 0);
                        AppPreferences.setLifetimeOffer(SplashActivity.this, 0);
                        AppPreferences.setOneSignalTimestamp(SplashActivity.this, 0);
                        AppPreferences.setHotOffer(SplashActivity.this, 0);
                        AppPreferences.setFamilyOffer(SplashActivity.this, 0);
                        AppPreferences.setOneSignal(30, SplashActivity.this, "offer_family_one");
                        AppPreferences.setFamilyOffer(SplashActivity.this, AppUtils.getCurrentTimeMillis());
                        AppPreferences.setOneSignal(0, SplashActivity.this, "family_opened");
                    }
                }
                // getBooleanQueryParameter is false when the parameter is absent or equals "false"
                // or "0", so an invitedby value of "0" is ignored.
                boolean referredBy = uri.getBooleanQueryParameter("invitedby", false);
                if (referredBy) {
                    String userId = uri.getQueryParameter("invitedby");
                    String giftAmount = uri.getQueryParameter("rewardAmount");
                    isLoginInProgressCheck();
                    CrashLogger.getInstance().logInfo("venorvrev", "invitedby: " + userId + " logined: " + isLoginInProgressCheck());

                    // Referral data is stored only when isReferredNotInformed returns false.
                    if (!ReferralManager.isReferredNotInformed(activityRef.get())) {
                        AppPreferences.setReferUserId(activityRef.get(), userId);
                        ReferralManager.storeRewardAmount(activityRef.get(), giftAmount);
                        AppPreferences.setReferDeepLink(activityRef.get(), uri.toString());
                    }
                }
                uri.toString();
                boolean purResultBool = uri.getBooleanQueryParameter("paddle-purchase-result", false);
                boolean customToken = uri.getBooleanQueryParameter("custom-token", false);
                // Either flag sets customToken to the token value, or to "ok" when no token value
                // exists, and marks the purchase as ended for runStartupFlow.
                if (purResultBool || customToken) {
                    String token = uri.getQueryParameter("custom-token");
                    this.customToken = token != null ? token : "ok";
                    AppPreferences.setPurchaseEnd(activityRef.get(), true);
                }
                boolean showFavoritesBool = uri.getBooleanQueryParameter("favid", false);
                // The favid value is saved as saved_favorite under the same truthiness rule as
                // invitedby.
                if (showFavoritesBool) {
                    String showFavoriteId = uri.getQueryParameter("favid");
                    SharedPreferences prefs = AppPreferences.getPreferences(activityRef.get());
                    if (prefs != null) {
                        SharedPreferences.Editor editor = prefs.edit();
                        if (editor != null) {
                            editor.putString("saved_favorite", showFavoriteId);
                            editor.apply();
                        }
                    }
                }

                String onboard = uri.getQueryParameter("onboard");
                boolean onboardBool = onboard != null && !onboard.isEmpty();
                // Onboarding parameters are parsed with Integer.parseInt; a non-numeric value
                // throws NumberFormatException, which the onCreate callers catch and log, leaving
                // the remaining steps undone.
                if (onboardBool) {
                    SharedPreferences prefs = AppPreferences.getPreferences(activityRef.get());
                    if (prefs != null) {
                        SharedPreferences.Editor editor = prefs.edit();
                        if (editor != null) {
                            editor.putBoolean("deep_link_onboarding_catched", true);
                            editor.apply();
                        }
                    }
                    AppPreferences.setDeepLinkParamOnboard(Integer.parseInt(onboard), activityRef.get(), "onboard");
                    String skip = uri.getQueryParameter("skip");
                    if (skip != null && !skip.isEmpty()) {
                        AppPreferences.setDeepLinkParamOnboard(Integer.parseInt(skip), activityRef.get(), "skip");
                    }
                    String type = uri.getQueryParameter("type");
                    if (type != null && !type.isEmpty()) {
                        AppPreferences.setDeepLinkParamOnboard(Integer.parseInt(type), activityRef.get(), "type");
                    }
                }

                String firstSku = skus[0];
                String secondSku = skus[1];

            } else {
                if (activityRef.get() != null) {
                    try {
                        Intent intent = getIntent();
                        if (intent != null) {
                            Uri data = intent.getData();
                            if (data != null) {
                                String uriString = data.toString();
                                // Fallback for empty links: the raw intent data is reopened as
                                // ACTION_VIEW only when canShowOffers allows it.
                                if (canShowOffers(activityRef.get())) {
                                    Uri uri1 = Uri.parse(uriString);
                                    startActivity(new Intent(Intent.ACTION_VIEW, uri1));
                                }
                            }
                        }
                    } catch (Exception e) {
                        CrashLogger.getInstance().logError(e);
                    }
                }
            }
        }
    }

    /**
     * Picks at most one stored offer in priority order: weekly discount, then trial, then
     * lifetime, then half-year. Each is used only while its opened counter is 0; only the weekly
     * branch sets its own counter here.
     */
    public final void selectPendingOffer() {
        int hasWeekOffer = AppPreferences.getOneSignal(SplashActivity.this, "offer");
        int hasWeekOfferOne = AppPreferences.getOneSignal(SplashActivity.this, "offer_one");
        // offer_one is zeroed right after reading, so it is used only on this launch.
        AppPreferences.setOneSignal(0, SplashActivity.this, "offer_one");
        if (hasWeekOffer > 0 || hasWeekOfferOne > 0) {
            // The larger discount wins, and offer_one decides the product only when strictly
            // larger. For example, offer 20 and offer_one 30 give 30 with the one-subscription
            // product, while equal values pick the all-subscription product.
            int discount = Math.max(hasWeekOffer, hasWeekOfferOne);
            boolean isOne = hasWeekOfferOne > hasWeekOffer;
            int openedOffer = AppPreferences.getOneSignal(SplashActivity.this, "opened");
            if (openedOffer == 0) {
                AppPreferences.setOneSignal(1, SplashActivity.this, "opened");
                hasOffer = true;
                skus[0] = isOne ? "com.fel.one.subscription" : "com.fel.all.subscription";
                skus[1] = SubscriptionManager.getInstance(SplashActivity.this).getDiscountSku(discount);
            }
        } else {
            int hasTrial = AppPreferences.getOneSignal(SplashActivity.this, "trial");
            if (hasTrial > 0) {
                int trialOpened = AppPreferences.getOneSignal(SplashActivity.this, "trial_opened");
                if (trialOpened == 0) {
                    // The trial opens only when the m12t7 plan reports available; the product
                    // follows isSeparateMode.
                    if (SubscriptionManager.getInstance(SplashActivity.this).getSubscriptionPlan("m12t7", true).isAvailable()) {
                        hasOffer = true;
                        skus[0] = AppUtils.isSeparateMode(SplashActivity.this) ? "com.fel.one.subscription" : "com.fel.all.subscription";
                        skus[1] = "m12t7";
                    }
                }
            } else {
                int hasLifetimePurchaseK = AppPreferences.getOneSignal(SplashActivity.this, "offer_lifetime_one");
                int hasLifetime = AppPreferences.getOneSignal(SplashActivity.this, "offer_lifetime");
                if (hasLifetime > 0 || hasLifetimePurchaseK > 0) {
                    // Same tie rule as the weekly offer: offer_lifetime_one selects its product
                    // only when strictly larger, and the larger value is passed to
                    // getLifetimeProductId.
                    boolean isOne = hasLifetimePurchaseK > hasLifetime;
                    int discount = Math.max(hasLifetimePurchaseK, hasLifetime);
                    int lifetimeOpened = AppPreferences.getOneSignal(SplashActivity.this, "life_time_opened");
                    if (lifetimeOpened == 0) {
                        hasOffer = true;
                        skus[0] = isOne ? "com.fel.one.premium.lifetime" : "com.fel.premium.lifetime";
                        skus[1] = SubscriptionManager.getInstance(SplashActivity.this).getLifetimeProductId(discount, isOne);
                    }
                } else {
                    int halfYearOffer = AppPreferences.getOneSignal(SplashActivity.this, "offer6month");
                    if (halfYearOffer > 0) {
                        int halfYearOfferOpened = AppPreferences.getOneSignal(SplashActivity.this, "offer6month_opened");
                        if (halfYearOfferOpened == 0) {
                            hasOffer = true;
                            skus[0] = "com.fel.all.subscription";
                            skus[1] = "m6d50";
                        }
                    }
                }
            }
        }
    }

    // Stores a state for every category level of each language: 5 for default-selected levels, 4 for the rest
    public static void populateCategoryRecords(Context context, Integer groupId) {
        // groupId 2 uses the words database and 3 the phrase database; any other value leaves db
        // null and writes nothing. Switching on the Integer unboxes it, so a null groupId throws.
        AbstractDatabaseHelper                   db;
        ArrayList<FileInfo> defaultCategories = new ArrayList<>();
        switch (groupId) {
            case 2:
                defaultCategories = loadDefaultSelections(context, groupId);
                db = WordsDatabaseHelper.getInstance(context);
                break;

            case 3:
                defaultCategories = loadDefaultSelections(context, groupId);
                db = PhraseDatabase.getInstance(context);
                break;

            default:
                db = null;
                break;
        }
        if (db != null) {
            int nativeId;
            ArrayList<CourseName> courses = new ArrayList<>();
            // Languages come from LanguageDescriptors rows with AppID 4 and DescriptorId 1, each
            // wrapped as a CourseName with an empty name.
            Cursor cursor = CourseDatabaseHelper.getInstance(context).runQuery("Select LanguageID from LanguageDescriptors where AppID = 4 and DescriptorId = 1");
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        nativeId = cursor.getInt(0);
                        courses.add(new CourseName(nativeId, ""));
                        cursor.moveToNext();
                    }
                }
                cursor.close();
            }
            LevelStateStore levelStateStore = new LevelStateStore(context);
            for (CourseName course : courses) {
                ArrayList<FileInfo> categories = new ArrayList<>();
                // For each language, one query lists its distinct groups and one more per group
                // lists that group's levels.
                Cursor cursor1 = db.rawQuery("Select Distinct GroupID from Category where LanguageID = " + course.id);
                if (cursor1 != null) {
                    if (cursor1.getCount() > 0) {
                        cursor1.moveToFirst();
                        while (!cursor1.isAfterLast()) {
                            int categoryId = cursor1.getInt(0);
                            FileInfo category = new FileInfo(categoryId);
                            Cursor cursor2 = db.rawQuery("Select LevelID from Category where GroupID = " + categoryId + " and LanguageID = " + course.id);
                            if (cursor2 != null) {
                                if (cursor2.getCount() > 0) {
                                    cursor2.moveToFirst();
                                    while (!cursor2.isAfterLast()) {
                                        category.addLevel(new LevelItem(cursor2.getInt(0)));
                                        cursor2.moveToNext();
                                    }
                                }
                                cursor2.close();
                            }
                            categories.add(category);
                            cursor1.moveToNext();
                        }
                    }
                    cursor1.close();
                }
                // Languages with no categories in the selected database are skipped.
                if (categories.isEmpty()) {
                    continue;
                }
                for (FileInfo category : categories) {
                    for (LevelItem level : category.levels) {
                        int currentOne = category.groupId;
                        int currentTwo = level.levelId;
                        // Default selections are not filtered by language, so a default (GroupID
                        // 3, LevelID 2) gives state 5 to level 2 of group 3 in every language,
                        // while level 1 of that group gets 4.
                        boolean isDefault = defaultCategories.stream()
                                .anyMatch(selection ->
                                        selection.groupId == currentOne && selection.levels.stream()
                                                .anyMatch(selection1 -> selection1.levelId == currentTwo));
                        if (isDefault) {
                            levelStateStore.saveLevelState(course.id, groupId, category.groupId, level.levelId, 5);
                        } else {
                            levelStateStore.saveLevelState(course.id, groupId, category.groupId, level.levelId, 4);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns one FileInfo per DefaultSelected row, each holding a single level, so a group with
     * several defaults appears several times. An unknown groupId returns an empty list; any
     * exception, including a null groupId, returns a single group 1 with level 1.
     */
    public static ArrayList<FileInfo> loadDefaultSelections(Context context, Integer groupId) {
        try {
            AbstractDatabaseHelper db;
            ArrayList<FileInfo> defaultCategories = new ArrayList<>();
            switch (groupId) {
                case 2:
                    db = WordsDatabaseHelper.getInstance(context);
                    break;

                case 3:
                    db = PhraseDatabase.getInstance(context);
                    break;

                default:
                    db = null;
                    break;
            }

            Cursor cursor;
            if (db != null) {
                cursor = db.rawQuery("Select GroupID, LevelID from Category where DefaultSelected = 1");
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            FileInfo category = new FileInfo(cursor.getInt(0));
                            category.addLevel(new LevelItem(cursor.getInt(1)));
                            defaultCategories.add(category);
                            cursor.moveToNext();
                        }
                    }
                    cursor.close();
                }
            }
            return defaultCategories;

        } catch (Exception e) {
            ArrayList<FileInfo> defaultCategories = new ArrayList<>();
            FileInfo category = new FileInfo(1);
            category.addLevel(new LevelItem(1));
            defaultCategories.add(category);
            return defaultCategories;
        }
    }
}
