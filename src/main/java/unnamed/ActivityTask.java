/*
 * Runs one of five jobs on a MainActivity, picked by the type byte: open the dashboard, reset the
 * bottom navigation bar's behaviour and show it, choose between an in-app review, a DelayProvider
 * popup and the NPS survey, clear two start-up flags, or handle the launch intent's action and set
 * up notification channels. Each job reads and writes the activity's public fields and services
 * directly, and the task holds no state beyond its two final fields. Because it touches views,
 * fragments and dialogs, Android requires it to run on the main thread.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.NPSActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.BottomNavigationBehavior;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityTask implements Runnable {
    /**
     * Selects the job run performs: 0, 1, 2 and 3 each have a case, and every other value,
     * negatives included, takes the default branch.
     */
    public final byte type;
    public final MainActivity activity;

    public ActivityTask(MainActivity mainActivity, byte type) {
        this.type = type;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        int type = this.type;
        MainActivity mainActivity = this.activity;
        switch (type) {
            case 0:
                // Opens the dashboard first, then logs app_dashboard with no parameters.
                mainActivity.openDashboard();
                mainActivity.analytics.logEvent("app_dashboard", null);
                return;
            case 1:
                // The bar's layout params must be CoordinatorLayout params, or this cast throws.
                androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams layoutParams = (androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams) mainActivity.bottomNavigation.getLayoutParams();
                // A missing behaviour is replaced by a BottomNavigationBehavior so the check below
                // passes; a behaviour of another type is kept and skips the translation.
                if (layoutParams.getBehavior() == null) {
                    layoutParams.setBehavior(new BottomNavigationBehavior());
                }
                if (layoutParams.getBehavior() instanceof BottomNavigationBehavior) {
                    View navigationView = mainActivity.bottomNavigation;
                    // Shifts the bar down by its own height with zero duration, so it jumps rather
                    // than slides; a bar not yet laid out has height 0 and does not move.
                    navigationView.animate().translationY(navigationView.getHeight()).setDuration(0L);
                }
                // The behaviour is removed afterwards so the bar stays where it was put.
                layoutParams.setBehavior(null);
                // Writing the params back applies the removed behaviour before the bar is made
                // visible.
                mainActivity.bottomNavigation.setLayoutParams(layoutParams);
                mainActivity.bottomNavigation.setVisibility(View.VISIBLE);
                return;
            case 2:
                // Nothing is shown while the activity is in the background or finishing.
                if (mainActivity.inBackground) {
                    return;
                }
                if (!mainActivity.isFinishing()) {
                    Iterator iterator = mainActivity.getSupportFragmentManager().fragmentStore.getActiveFragments().iterator();
                    // Popups are only shown while no fragment other than these two is visible
                    boolean canShowPopup = true;
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        } else {
                            // Each active fragment is cast to HostFragment, so all of them must be
                            // HostFragment instances; hidden ones are skipped and the first
                            // visible one of another class ends the scan.
                            HostFragment fragment = (HostFragment) iterator.next();
                            if (!fragment.isVisible()) {
                                continue;
                            } else {
                                String simpleName = fragment.getClass().getSimpleName();
                                if (!simpleName.equals(LearnFragment.class.getSimpleName()) && !simpleName.equals(DashboardFragment.class.getSimpleName())) {
                                    canShowPopup = false;
                                    break;
                                }
                            }
                        }
                    }
                    DelayProvider delayProvider = mainActivity.delayProvider;
                    // Prompts need a DelayProvider that is not already active and no open dialog
                    // or pending popup; otherwise the run does nothing.
                    if (delayProvider != null && !delayProvider.isActive() && canShowPopup && !mainActivity.hasOpenDialog() && !mainActivity.hasPendingPopup()) {
                        // Users who rated, or whose rating state is non-zero, get the review or
                        // DelayProvider prompt; all others are first checked for the survey below.
                        if (AppPreferences.hasRated(mainActivity) || AppPreferences.getRatingState(mainActivity) != 0) {
                            // The flag is cleared in memory and in preferences before the request,
                            // so this branch does not run again unless the flag is set anew.
                            if (mainActivity.needShowInAppReview) {
                                mainActivity.needShowInAppReview = false;
                                SharedPreferences reviewPreferences = AppPreferences.getPreferences(mainActivity);
                                if (reviewPreferences != null) {
                                    SharedPreferences.Editor edit = reviewPreferences.edit();
                                    if (edit != null) {
                                        edit.putBoolean("need_show_google_in_app_review", false);
                                        edit.apply();
                                    }
                                }
                                ReviewManager reviewClient = ReviewManagerFactory.create(mainActivity);
                                // TaskCompletionListener with type 1 gets the review client and
                                // handles the finished request; this run shows nothing else.
                                reviewClient.requestReviewFlow().addOnCompleteListener(new TaskCompletionListener(mainActivity, reviewClient, (byte) 1));
                                return;
                            }
                            DelayProvider currentProvider = mainActivity.delayProvider;
                            if (currentProvider != null) {
                                // attach is called before show, both with the same activity.
                                currentProvider.attach(mainActivity);
                                mainActivity.delayProvider.show(mainActivity);
                                return;
                            }
                            return;
                        }
                        // Gathers the survey inputs: launch count, the bee total for the current
                        // course and the last survey time.
                        int launchCount = AppPreferences.getLaunchCount(mainActivity);
                        int courseId = AppUtils.getCurrentCourseCode(mainActivity);
                        int[] stats = new int[2];
                        // The query's second column holds the summed bees; a null cursor or an
                        // empty result leaves the total at 0, and a non-null cursor is always
                        // closed.
                        Cursor cursor = CourseQueries.queryBees(courseId, ProgressDatabaseHelper.getInstance(mainActivity), "Select courseID, SUM(bees) from earnings where courseID = ");
                        if (cursor != null) {
                            if (cursor.getCount() > 0) {
                                cursor.moveToFirst();
                                stats[1] = cursor.getInt(1);
                            }
                            cursor.close();
                        }
                        stats[0] = AppPreferences.getLearnedCount(mainActivity);
                        // 0 stands for no recorded showing, also when preferences are unavailable.
                        long lastShowTime = 0;
                        SharedPreferences preferences = AppPreferences.getPreferences(mainActivity);
                        if (preferences != null) {
                            lastShowTime = preferences.getLong("survey_last_show_time", 0L);
                        }
                        long now = AppUtils.currentTimeMillis();
                        String appValues = AppPreferences.getRemoteConfigJson(mainActivity, "AppValues");
                        int minLaunches = 2;
                        if (appValues != null) {
                            try {
                                // With show false, minLaunches becomes 10000000, so the launch
                                // check fails for any count up to that; malformed JSON or a
                                // missing nps, show or after key leaves the default of 2.
                                JSONObject npsConfig = new JSONObject(appValues).getJSONObject("nps");
                                boolean show = npsConfig.getBoolean("show");
                                minLaunches = npsConfig.getInt("after");
                                if (!show) {
                                    minLaunches = 10000000;
                                }
                            } catch (JSONException e) {
                            }
                        }
                        String beesValues = AppPreferences.getRemoteConfigJson(mainActivity, "AppValues");
                        int minBees = 100;
                        if (beesValues != null) {
                            try {
                                // Reads the same AppValues JSON for afterbees; any parse failure
                                // keeps 100.
                                minBees = new JSONObject(beesValues).getJSONObject("nps").getInt("afterbees");
                            } catch (JSONException e) {
                            }
                        }
                        // The survey is shown at most once every 20 days
                        if (now - mainActivity.lastResumeTime > 10000 && launchCount > minLaunches && stats[1] > minBees && (lastShowTime == 0 || now - lastShowTime > 1728000000)) {
                            // The keyboard does not resize the window behind the survey.
                            mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                            // 987 is the request code the survey's result comes back with in the
                            // activity's onActivityResult.
                            mainActivity.startActivityForResult(new Intent(mainActivity, NPSActivity.class), 987);
                            // The recorded time is a fresh clock reading rather than now, stored
                            // in languages_preferences; a null preferences object or editor only
                            // skips the record, the survey has already started.
                            SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("languages_preferences",Context.MODE_PRIVATE);
                            if (sharedPreferences != null) {
                                SharedPreferences.Editor surveyEdit = sharedPreferences.edit();
                                if (surveyEdit != null) {
                                    surveyEdit.putLong("survey_last_show_time", AppUtils.currentTimeMillis());
                                    surveyEdit.apply();
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        // When the survey is not due, the same review-or-DelayProvider choice as
                        // for rated users follows.
                        if (mainActivity.needShowInAppReview) {
                            mainActivity.needShowInAppReview = false;
                            SharedPreferences reviewPreferences = AppPreferences.getPreferences(mainActivity);
                            if (reviewPreferences != null) {
                                SharedPreferences.Editor edit = reviewPreferences.edit();
                                if (edit != null) {
                                    edit.putBoolean("need_show_google_in_app_review", false);
                                    edit.apply();
                                }
                            }
                            ReviewManager reviewClient = ReviewManagerFactory.create(mainActivity);
                            reviewClient.requestReviewFlow().addOnCompleteListener(new TaskCompletionListener(mainActivity, reviewClient, (byte) 1));
                            return;
                        }
                        DelayProvider currentProvider = mainActivity.delayProvider;
                        if (currentProvider != null) {
                            currentProvider.attach(mainActivity);
                            mainActivity.delayProvider.show(mainActivity);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // Clears the activity's back-press and first-launch flags and touches no views.
                mainActivity.backPressedOnce = false;
                mainActivity.firstLaunch = false;
                return;
            default:
                // Actions are handled only when both the intent and its action are present, since
                // a switch on a null string would throw.
                if (mainActivity.getIntent() != null && mainActivity.getIntent().getAction() != null) {
                    mainActivity.getIntent().getAction();
                    // The action is recorded as a custom key with Logger7 before it is dispatched.
                    Logger7.getInstance().setCustomKey("evrevre", mainActivity.getIntent().getAction());
                    String action = mainActivity.getIntent().getAction();
                    switch (action) {
                        case "open_review":
                            int reviewAction = -1;
                            if (mainActivity.getIntent().getExtras() != null) {
                                // -1 marks a missing extras bundle; with extras but no action key,
                                // Bundle.getInt returns 0 instead.
                                reviewAction = mainActivity.getIntent().getExtras().getInt("action");
                            }
                            // Event3 with code 13 carries the review action to subscribers of the
                            // default EventBus.
                            EventBus.getDefault().post(new Event3(13, reviewAction));
                            break;
                        case "open_share":
                            // Each of these actions posts one numeric flag through
                            // Analytics.postFlag on the default bus: 19 here, then 3, 13 and 5 for
                            // chose_levels.
                            Analytics.postFlag(19, EventBus.getDefault());
                            break;
                        case "open_store":
                            Analytics.postFlag(3, EventBus.getDefault());
                            break;
                        case "open_tools":
                            Analytics.postFlag(13, EventBus.getDefault());
                            break;
                        case "open_reverse_trial_offer":
                            AdGift3DaysExpiredFragment giftFragment = new AdGift3DaysExpiredFragment();
                            FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
                            // The fragment is added only while the fragment manager is not
                            // destroyed, but the action is cleared either way.
                            if (!supportFragmentManager.destroyed) {
                                FragmentTransaction fragmentTransaction = new FragmentTransaction(supportFragmentManager);
                                fragmentTransaction.setCustomAnimations(AppUtils.getEnterAnimation(mainActivity), AppUtils.getExitAnimation(mainActivity), 0, 0);
                                // The fragment goes into CoursesContentContainer under a tag equal
                                // to its class name, with the activity's enter and exit animations
                                // and none for pop.
                                fragmentTransaction.addFragment(R.id.CoursesContentContainer, giftFragment, "AdGift3DaysExpiredFragment", 1);
                                fragmentTransaction.commitInternal(false);
                                // The fragment's dispatcher is created with type 8 if absent, then
                                // pointed at a FlowCollector2 holding this task with type 18.
                                FlowCollector2 flowCollector2 = new FlowCollector2(this, (byte) 18);
                                GenericDispatcher rateDialog = giftFragment.dispatcher;
                                if (rateDialog == null) {
                                    rateDialog = new GenericDispatcher((byte) 8);
                                    giftFragment.dispatcher = rateDialog;
                                }
                                rateDialog.target = flowCollector2;
                            }
                            // Only this action is cleared from the intent, so a later default run
                            // will not add the fragment again; the other actions stay on the
                            // intent.
                            mainActivity.getIntent().setAction(null);
                            break;
                        case "chose_levels":
                            Analytics.postFlag(5, EventBus.getDefault());
                            break;
                        default:
                            break;
                    }
                }
                // Channel setup follows any action handling on each default run that gets a
                // NotificationManager.
                NotificationManager notificationManager = (NotificationManager) mainActivity.getSystemService("notification");
                if (notificationManager != null) {
                    // Six channel ids are always listed, so the channels list is never empty by
                    // the time it is checked.
                    ArrayList channelIds = new ArrayList();
                    channelIds.add("StreakGoal");
                    channelIds.add("Alerts");
                    channelIds.add("Engagement");
                    channelIds.add("SubscriptionPremium");
                    channelIds.add("SubscriptionFlowers");
                    channelIds.add("Promotions");
                    ArrayList channels = new ArrayList();
                    Resources resources = mainActivity.getResources();
                    int size = channelIds.size();
                    // These start values never reach a channel, since every listed id matches a
                    // case that sets both name and description.
                    String channelName = "Notifications";
                    int index = 0;
                    String channelDescription = null;
                    while (index < size) {
                        String channelId = (String) channelIds.get(index);
                        index++;
                        switch (channelId) {
                            case "SubscriptionPremium":
                                channelName = resources.getString(R.string.more_menu_channel_subscr_p_t);
                                channelDescription = resources.getString(R.string.more_menu_channel_subscr_p_d);
                                break;
                            case "SubscriptionFlowers":
                                channelName = resources.getString(R.string.more_menu_channel_subscr_f_t);
                                channelDescription = resources.getString(R.string.more_menu_channel_subscr_f_d);
                                break;
                            case "Promotions":
                                channelName = resources.getString(R.string.more_menu_channel_promotions_t);
                                channelDescription = resources.getString(R.string.more_menu_channel_promotions_d);
                                break;
                            case "Engagement":
                                channelName = resources.getString(R.string.more_menu_channel_engagement_t);
                                channelDescription = resources.getString(R.string.more_menu_channel_engagement_d);
                                break;
                            case "StreakGoal":
                                channelName = resources.getString(R.string.more_menu_channel_streak_goal_t);
                                channelDescription = resources.getString(R.string.more_menu_channel_streak_goal_d);
                                break;
                            case "Alerts":
                                channelName = resources.getString(R.string.more_menu_channel_practice_t);
                                channelDescription = resources.getString(R.string.more_menu_channel_practice_d);
                                break;
                            default:
                                break;
                        }
                        // An existing channel keeps its importance and gets only the new name and
                        // description; a new one gets HIGH for Promotions, LOW for Engagement and
                        // Alerts, and DEFAULT for the other three.
                        NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);
                        if (notificationChannel != null) {
                            notificationChannel.setName(channelName);
                        } else {
                            int importance;
                            switch (channelId) {
                                case "Promotions":
                                    importance = NotificationManager.IMPORTANCE_HIGH;
                                    break;
                                case "Engagement":
                                case "Alerts":
                                    importance = NotificationManager.IMPORTANCE_LOW;
                                    break;
                                default:
                                    importance = NotificationManager.IMPORTANCE_DEFAULT;
                                    break;
                            }
                            notificationChannel = new NotificationChannel(channelId, channelName, importance);
                        }
                        if (channelDescription != null) {
                            notificationChannel.setDescription(channelDescription);
                        }
                        channels.add(notificationChannel);
                    }
                    if (!channels.isEmpty()) {
                        // On Android 13 and later, channels are created or updated only when
                        // notifications are enabled; otherwise POST_NOTIFICATIONS is requested
                        // with code 777, any exception from that request is dropped, and the
                        // channels wait for a later run.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            NotificationManager permissionManager = (NotificationManager) mainActivity.getSystemService("notification");
                            if (permissionManager != null) {
                                if (permissionManager.areNotificationsEnabled()) {
                                    notificationManager.createNotificationChannels(channels);
                                } else {
                                    try {
                                        ColorUtils2.requestPermissions(mainActivity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 777);
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        } else {
                            // Before Android 13 the channels are always created or updated.
                            notificationManager.createNotificationChannels(channels);
                        }
                    }
                    // The General and Reminders channels are removed whenever present, after the
                    // new channels are handled.
                    if (notificationManager.getNotificationChannel("General") != null) {
                        notificationManager.deleteNotificationChannel("General");
                    }
                    if (notificationManager.getNotificationChannel("Reminders") != null) {
                        notificationManager.deleteNotificationChannel("Reminders");
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
