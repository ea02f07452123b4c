/*
 * Turns scheduled alarm broadcasts, and device boot, into user notifications. A boot broadcast
 * only re-arms the schedule through AppRatingHelper. Any other broadcast takes its "type" and "id"
 * from the intent extras and passes through several gates in turn: course match, quiet hours, a
 * per-type check and channel creation. It then builds a title and message and posts a notification
 * that opens SplashActivity. The two public fields are recomputed at the start of every onReceive
 * and read by the per-type checks. The preference keys "discount_index" and "holiday_sku" carry
 * the chosen discount from the gating step to the text step.
 */
package com.norvotix.utils.notifications;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.norvotix.activities.SplashActivity;
import com.norvotix.languages.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.NotificationSideChannel;
import unnamed.NotificationPermission;
import unnamed.AppUtils;
import unnamed.NotificationSettings;
import unnamed.AppPreferences;
import unnamed.TreeNode;
import unnamed.AppRatingHelper;
import unnamed.RemoteConfigReader;
import unnamed.SubscriptionManager;
import unnamed.SubscriptionStatus;
import unnamed.StreakManager;
import unnamed.StreakData;
import unnamed.Logger7;
import unnamed.NotificationBuilder;
import unnamed.ChallengeWords;
import unnamed.TextFormatter;
import unnamed.NotificationStyle;
import unnamed.AlertNotificationBuilder;
import unnamed.PurchaseInfo2;
import unnamed.PurchaseRecord2;
import unnamed.GamePackage;
import unnamed.QueuedNotification;

/**
 * Each broadcast overwrites both fields, so their values reflect only the most recent onReceive
 * call on this instance.
 */
public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Set at the start of onReceive to true only when there is no family course purchase and the
     * subscription state is -1 or 2, or is 1, 5 or 3 with a renewDate already in the past. It
     * gates the DISCOUNT, COURSE, EXPIRED, TRIAL and RATE_NOTIFICATION types. The initial true is
     * always replaced before use.
     */
    public boolean offerAvailable = true;
    /**
     * Subscription status for the current course code. Its state, renewDate, period and type are
     * read later.
     */
    public SubscriptionStatus accountState;

    @Override
    public final void onReceive(Context context, Intent intent) {

        // The status is loaded before the action check, so this work happens even for broadcasts
        // that are then ignored.
        accountState = SubscriptionManager.getInstance(context).loadCurrentStatus(AppUtils.getCurrentCourseCode(context));
        offerAvailable = !SubscriptionManager.getInstance(context).hasFamilyCoursePurchase();
        // Worked cases: state 2 gives true whatever the dates. State 1 with renewDate one hour ago
        // gives true. State 1 with renewDate tomorrow gives false. Any family course purchase
        // forces false first.
        offerAvailable = offerAvailable && (accountState.state == -1 || accountState.state == 2 ||
                ((accountState.state == 1 || accountState.state == 5 || accountState.state == 3) &&
                        accountState.renewDate < AppUtils.getCurrentTimeMillis()));


        // The action is needed to recognise boot. It is also reused below as the action of the
        // SplashActivity intent and passed back when the alarm is rescheduled.
        if (intent.getAction() == null)
            return;

        long currentTodayTime = AppUtils.getCurrentTimeMillis();

        AppRatingHelper appRatingHelper = new AppRatingHelper((byte) 16);

        //nustatome vel alarm
        if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
            Logger7.getInstance().log("iorehveudsfdsiv", "ACTION_BOOT_COMPLETED");

            appRatingHelper.scheduleAll(context);
            AppRatingHelper.scheduleSubscription(context);

            // Reads the stored trigger time of the EXPIRED alarm for course 0, id 1. It is
            // re-scheduled only when that time is still ahead of now, so a past value schedules
            // nothing.
            long trialTimeToDebug = AppRatingHelper.getNotificationState(0, 1, context, "EXPIRED");
            if (currentTodayTime < trialTimeToDebug && context != null) {

                AppRatingHelper.scheduleAlarm(context, "EXPIRED", 0, 1, "open_deep_link", trialTimeToDebug);
            }

            // A boot broadcast never shows a notification itself; it only restores the schedule.
            return;
        }

        // When extras are null, none of the block below runs and the method simply ends.
        Bundle extras = intent.getExtras();
        int notificationID = 0;
        if (extras != null) {
            String type = extras.getString("type");

            if (type == null)
                return;

            // getInt yields 0 when the key is absent. A course of 0 means the alarm is not tied to
            // a course (see the check further down).
            int courseId = extras.getInt("course");
            int id;
            int action;

            // Two types pick their message id at random instead of reading it. COMPLETEDAILY gets
            // 1..4. REMINDERSTREAK gets 8..11 for a streak of at least 3 days, since nextInt(4)
            // returns 0..3, and 1..6 otherwise. All other types use the "id" extra, which is 0
            // when missing.
            if (type.equalsIgnoreCase("COMPLETEDAILY")) {
                Random rand = new Random();
                id = 1 + rand.nextInt(4);
            } else if (type.equalsIgnoreCase("REMINDERSTREAK")) {
                StreakData streakManager = StreakManager.loadStreakData(context);
                if (streakManager.streakDays >= 3) {
                    Random rand = new Random();
                    id = 8 + rand.nextInt(4);
                } else {
                    Random rand = new Random();
                    id = 1 + rand.nextInt(6);
                }
            } else
                id = extras.getInt("id");

            // Kept so that rescheduling and the activity intent reuse exactly the action this
            // alarm arrived with.
            String actionn = intent.getAction();

            Logger7.getInstance().log("iorehveudsfdsiv", "alarm received " + ("type: " + type + ", id: " + id));

            // The receive event is logged before any gate, so alarms that are later suppressed are
            // counted too.
            AppRatingHelper.logAnalyticsEvent(context, "appnotification_receive", type + "_" + id, type.toLowerCase());
            boolean foreground = false;
            // Foreground detection scans the running processes for one named like the package with
            // IMPORTANCE_FOREGROUND. Any exception leaves the flag false. The result only feeds
            // the analytics event below and does not change whether a notification is shown.
            try {
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                if (activityManager != null) {
                    List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
                    if (procInfos != null) {
                        final String PACKAGE_NAME = context.getPackageName();
                        for (ActivityManager.RunningAppProcessInfo processInfo : procInfos) {
                            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && processInfo.processName.equals(PACKAGE_NAME)) {
                                foreground = true;
                                break;
                            }
                        }
                    }
                }
            } catch (Exception | IllegalAccessError ignored) {

            }
            if (foreground) {
                AppRatingHelper.logAnalyticsEvent(context, "appnotification_foreground", type + "_" + id, type.toLowerCase());
            }

            // An alarm scheduled for another course is dropped once the user has switched courses.
            // This happens after the analytics logging above.
            if (courseId != 0 && AppUtils.getCurrentCourseCode(context) != courseId) {
                return;
            }

            long currentTimeMillis = AppUtils.getCurrentTimeMillis();
            // Both 3_DAYS_EXPIRED types bypass the hour check. Every other type reaching 22:30
            // reads hour 22 and is deferred, while 21:59 reads hour 21 and falls through the empty
            // branch to continue.
            if (!type.equalsIgnoreCase("3_DAYS_EXPIRED") && !type.equalsIgnoreCase("3_DAYS_EXPIRED_ONBOARDING")) {
                Calendar alarmTime = AppUtils.getCalendarNow();
                alarmTime.setTimeInMillis(AppUtils.getCurrentTimeMillis());
                int currentTime = alarmTime.get(Calendar.HOUR_OF_DAY);

                // Outside 7:00-21:59 the alarm is moved to a later time
                if (alarmTime.get(Calendar.HOUR_OF_DAY) >= 7 && alarmTime.get(Calendar.HOUR_OF_DAY) <= 21) {

                } else {
                    // The new trigger time comes from AppRatingHelper with argument 2. The same
                    // type, course, id and action are reused, so the alarm returns unchanged at
                    // that later time.
                    long time = AppRatingHelper.computeTriggerTime(courseId, id, 2, context, type);
                    AppRatingHelper.scheduleAlarm(context, type, courseId, id, actionn, time);
                    return;
                }
            }

            // Derived from the message id and the type. It is used as the notify id and carried in
            // the extras of both pending intents, so a repeat of the same type and id replaces the
            // earlier notification.
            notificationID = AppRatingHelper.getRequestCode(id, type);

            //creating notification channels
            createChannel(context, AppRatingHelper.getChannelGroup(type));

            // Remote settings whose boolean flags can switch off whole notification types in the
            // switch below.
            NotificationSettings notificationSettings = RemoteConfigReader.getNotificationSettings(context);

            // Every case must set this to true explicitly, otherwise the method returns before any
            // text is built.
            boolean allow = false;

            // Stays -1 except for REVIEW, which sets 11 or 12. It is passed to SplashActivity as
            // the "action" extra.
            action = -1;
            // The string switch matches exactly, so a type that differs from these labels only in
            // letter case reaches the default branch and is allowed.
            switch (type) {
                case "REVIEW":
                    if (notificationSettings.review) {
                        // Two progress counts are compared per id. Id 1 needs element 0 to be
                        // nonzero, and id 2 needs element 1 to be at least 10. The first array
                        // wins with action 11, else the second gives action 12. Only a shown
                        // review reschedules itself; when neither matches, nothing is shown or
                        // rescheduled.
                        int[] arr = AppRatingHelper.countProgress(context, 2);
                        int[] arrSub = AppRatingHelper.countProgress(context, 3);

                        if (
                                (id == 1 && arr[0] != 0) ||
                                        (id == 2 && arr[1] >= 10)
                        ) {
                            allow = true;
                            action = 11;

                            AppRatingHelper.scheduleNotification(context, type, courseId, id, actionn);
                        } else if (
                                (id == 1 && arrSub[0] != 0) ||
                                        (id == 2 && arrSub[1] >= 10)
                        ) {
                            allow = true;
                            action = 12;

                            AppRatingHelper.scheduleNotification(context, type, courseId, id, actionn);
                        }
                    }
                    break;
                case "DAILYREMINDER":

                    if (notificationSettings.dailyReminder) {
                        // Despite its name, this holds the last time the app was run, not the
                        // current time.
                        long now = AppPreferences.getLastRunAppTime(context);
                        // Difference between the stored DAILYREMINDER value and the last app run.
                        // For example, 86,400,000 ms (24 h) lies strictly between 82,800,000 and
                        // 90,000,000 and is allowed, while a 13 h gap is suppressed. Both bounds
                        // fit in int.
                        long timeDaily = AppRatingHelper.getNotificationState(0, 0, context, "DAILYREMINDER") - now;

                        if (timeDaily > (1000 * 60 * 60 * 23) && timeDaily < (1000 * 60 * 60 * 25)) {
                            allow = true;
                        }

                        if (allow) {
                            // Records under "daily_state" that the daily reminder was let through.
                            AppRatingHelper.saveIntValue(1, context, "daily_state");
                        }
                    }
                    break;
                case "REMINDERSTREAK":
                    if (notificationSettings.streak) {
                        // A streak reminder needs a positive streak and the course setting "rs"
                        // equal to 1.
                        boolean streak = StreakManager.loadStreakData(context).streakDays > 0;
                        if (streak) {
                            boolean reminder = AppPreferences.getSettingValue(AppUtils.getCurrentCourseCode(context), context, "rs") == 1;
                            if (reminder) {
                                allow = true;
                            }
                        }
                    }
                    break;
                case "COMPLETEDAILY":
                    if (notificationSettings.dailyGoal) {

                        boolean reminder = AppPreferences.getSettingValue(AppUtils.getCurrentCourseCode(context), context, "rs") == 1;
                        if (reminder) {
                            // The goal in minutes comes from remote config, keyed by the course's
                            // "go" setting.
                            int goal = RemoteConfigReader.getDailyGoalMinutes(context, AppPreferences.getSettingValue(AppUtils.getCurrentCourseCode(context), context, "go"));

                            int currentDayEpoch = AppUtils.toEpochDays(currentTimeMillis);
                            // Today's entry is looked up with today as both range ends. Element
                            // [1] of the first entry is treated as seconds practised.
                            ArrayList<long[]> streakDurations = StreakManager.getYearDurations(currentDayEpoch, context, AppUtils.toEpochDays(currentTimeMillis));

                            if (!streakDurations.isEmpty()) {
                                // Example: 540 s gives 9 minutes, which is below a goal of 10, so
                                // the notification is allowed. With no entry for today nothing has
                                // been practised and it is always allowed.
                                int s = (int) (streakDurations.get(0)[1] / 60);
                                allow = s < goal;
                            } else
                                allow = true;

                        }
                    }
                    break;
                case "DISCOUNT":

                    if (notificationSettings.holidayDiscount && offerAvailable) {

                        if (id == 22 || id == 23) {
                            // Ids 22 and 23 depend only on the annual 50-off plan of that purchase
                            // being valid. They then fix holiday_sku to "m12d50" for the text
                            // step.
                            allow = AppUtils.isPurchaseValid(context, SubscriptionManager.getInstance(context).getPurchase("com.fel.one.subscription").info.getAnnual50Off());

                            if (allow) {
                                SharedPreferences prefs = AppRatingHelper.getPrefs(context);

                                if (prefs != null) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    if (editor != null) {
                                        editor.putString("holiday_sku", "m12d50");
                                        editor.apply();
                                    }
                                }
                            }

                        } else {
                            // The rotation resumes from the stored "discount_index", or 0 when the
                            // preferences are unavailable.
                            int index = 0;
                            SharedPreferences prefs = AppRatingHelper.getPrefs(context);
                            if (prefs != null) {
                                index = prefs.getInt("discount_index", 0);
                            }

                            // Used only when remote config supplies no order. The array is stored
                            // back on the settings object.
                            if (notificationSettings.discountOrder == null) {
                                notificationSettings.discountOrder = new String[]{
                                        "m12d30",
                                        "m12d40",
                                        "m12d50",
                                        "com.fel.one.premium.lifetime.30off",
                                        "com.fel.one.premium.lifetime.40off",
                                        "com.fel.one.premium.lifetime.50off"
                                };
                            }

                            String sku = null;

                            int start = index;
                            // An index past the end restarts at 0. The scan below runs from start
                            // to the end of the list and does not wrap back to earlier entries.
                            if (start >= notificationSettings.discountOrder.length) {
                                start = 0;
                            }

                            for (int i = start; i < notificationSettings.discountOrder.length; i++) {
                                if (notificationSettings.discountOrder[i] == null)
                                    continue;

                                // Entries that isKnownSku rejects are treated as subscription
                                // plans and qualify only with a free trial. Known SKUs qualify
                                // only when the best lifetime offer is unpurchased and the
                                // lifetime node is not terminal. The first entry that qualifies
                                // wins.
                                if (!AppUtils.isKnownSku(notificationSettings.discountOrder[i])) {
                                    PurchaseInfo2 record = SubscriptionManager.getInstance(context).getSubscriptionPlan(notificationSettings.discountOrder[i], true);
                                    if (record.isFreeTrial()) {
                                        sku = notificationSettings.discountOrder[i];
                                        break;
                                    }
                                } else {
                                    TreeNode purchasedData = SubscriptionManager.getInstance(context).getLifetimeStatus();
                                    if (context != null) {
                                        if (!purchasedData.attributes.findBestOffer().isPurchased() && !purchasedData.terminal) {
                                            sku = notificationSettings.discountOrder[i];
                                            break;
                                        }
                                    }
                                }
                            }

                            // The chosen SKU is stored as "holiday_sku" for the text step; with no
                            // match the discount stays suppressed.
                            if (sku != null) {
                                SharedPreferences prefss = AppRatingHelper.getPrefs(context);

                                if (prefss != null) {
                                    SharedPreferences.Editor editor = prefss.edit();
                                    if (editor != null) {
                                        editor.putString("holiday_sku", sku);
                                        editor.apply();
                                    }
                                }

                                allow = true;
                            }

                            // The index always advances, whether or not a SKU was found. For a
                            // list of 6, a stored index of 5 scans only entry 5 and stores 0. A
                            // stored index of 7 scans from 0 and stores 0, since 8 ≥ 6.
                            int value = index + 1;
                            if (value >= notificationSettings.discountOrder.length) {
                                value = 0;
                            }

                            SharedPreferences prefss = AppRatingHelper.getPrefs(context);

                            if (prefss != null) {
                                SharedPreferences.Editor editor = prefss.edit();
                                if (editor != null) {
                                    editor.putInt("discount_index", value);
                                    editor.apply();
                                }
                            }

                            break;
                        }
                    } else if (notificationSettings.holidayDiscount && !offerAvailable) {

                        SharedPreferences prefs = AppRatingHelper.getPrefs(context);

                        if (prefs != null) {
                            SharedPreferences.Editor editor = prefs.edit();
                            if (editor != null) {
                                editor.putInt("discount_index", 0);
                                editor.apply();
                            }
                        }
                    }
                    break;
                case "3_DAYS_EXPIRED":
                    // Always allowed. It records today's epoch day under a key specific to the
                    // current user database.
                    long id_ = AppUtils.getTodayEpochDay();
                    final SharedPreferences prefs = AppPreferences.getPreferences(context);
                    if (prefs != null) {
                        String userDb = AppPreferences.getCurrentUserDb(context);
                        SharedPreferences.Editor editor = prefs.edit();
                        if (editor != null) {
                            editor.putLong("revert_trial_start_day_" + userDb, id_);
                            editor.apply();
                        }
                    }
                    allow = true;
                    break;
                case "COURSE":
                    if (notificationSettings.holidayCourse) {
                        // Course promotions need both the remote flag and an available offer.
                        allow = offerAvailable;
                    }
                    break;
                case "EXPIRED":
                    // No remote flag applies here. While the offer stays available the alarm
                    // reschedules itself each time it is shown.
                    allow = offerAvailable;
                    Logger7.getInstance().log("iorehveudsfdsiv", "TYPE_EXPIRED: " + accountState.state + " " + accountState.type);

                    if (allow) {
                        AppRatingHelper.scheduleNotification(context, type, courseId, id, actionn);
                    }
                    break;
                case "SUBSCRIPTION":
                    if (notificationSettings.subscriptionFree) {
                        // The promo check takes the message id. Only a passing check reschedules
                        // the next SUBSCRIPTION alarm.
                        allow = AppRatingHelper.checkSubscriptionPromo(context, id);
                        if (allow) {
                            AppRatingHelper.scheduleNotification(context, type, courseId, id, actionn);
                        }
                    }
                    break;
                case "SHARE":
                    allow = notificationSettings.shareApp;
                    break;
                case "CHALLENGE":
                    // Shown only when the challenge alphabet exists and the remaining time is
                    // exactly 0.
                    allow = AppUtils.hasChallengeAlphabet(context) && ChallengeWords.getRemainingMillis(context) == 0;
                    break;
                case "TRIAL":
                    // Requires an available offer and a free-trial best offer on that
                    // subscription. Like EXPIRED, it reschedules itself when shown.
                    allow = offerAvailable && SubscriptionManager.getInstance(context).getPurchase("com.fel.all.subscription").info.findBestOffer().isFreeTrial();

                    if (allow) {
                        AppRatingHelper.scheduleNotification(context, type, courseId, id, actionn);
                    }

                    break;
                case "RATE_NOTIFICATION":
                    allow = offerAvailable && AppUtils.isPurchaseValid(context, SubscriptionManager.getInstance(context).getPurchase("com.fel.all.subscription").info.getAnnual50Off());
                    break;
                // Types with no case here, such as STREAK_1, TRIAL_END_NOTIFICATION and
                // 3_DAYS_EXPIRED_ONBOARDING, are always allowed.
                default:
                    allow = true;
                    break;
            }

            if (!allow) {
                return;
            }


            // The channel is ensured again. A false result, meaning no manager or a
            // RuntimeException, stops before anything is built.
            if (!createChannel(context, AppRatingHelper.getChannelGroup(type))) {
                return;
            }

            // STREAK_1 uses custom collapsed and expanded layouts with fixed English text instead
            // of resource strings or the JSON file.
            if (type.equalsIgnoreCase("STREAK_1")) {
                String channelId = AppRatingHelper.getChannelGroup(type);

                Intent atuastartIntent = new Intent(context, SplashActivity.class);
                atuastartIntent.setAction(actionn);
                atuastartIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                atuastartIntent.putExtra("notificationID", notificationID);
                atuastartIntent.putExtra("type", type);
                atuastartIntent.putExtra("id", id);
                atuastartIntent.putExtra("action", action);
                atuastartIntent.putExtra("isNotificationAction", true);

                // Request code 0 with FLAG_CANCEL_CURRENT replaces any existing matching
                // PendingIntent, so its extras always belong to this alarm.
                final PendingIntent activityIntent = PendingIntent.getActivity(context, 0, atuastartIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                // --- Build the two layouts to provide expandable notification ---
                RemoteViews collapsedView = new RemoteViews(context.getPackageName(), R.layout.notification_collapsed);
                RemoteViews expandedView = new RemoteViews(context.getPackageName(), R.layout.notification_expanded);

                collapsedView.setTextViewText(R.id.tv_title, "Reset to 0? 😰");
                collapsedView.setTextViewText(R.id.tv_message, "No more Streak Freezes. Practice now or lose your 7 day streak!");

                collapsedView.setImageViewResource(R.id.iv_right_icon, R.drawable.ic_chaining);

                expandedView.setTextViewText(R.id.tv_title, "Reset to 0? 😰");
                expandedView.setTextViewText(R.id.tv_message, "No more Streak Freezes. Practice now or lose your 7 day streak!");
                expandedView.setTextViewText(R.id.tv_action, "Practice now");

                expandedView.setImageViewResource(R.id.iv_right_icon, R.drawable.ic_chaining);

                // Only the expanded "Practice now" button opens SplashActivity with the
                // notification extras.
                expandedView.setOnClickPendingIntent(R.id.tv_action, activityIntent);

                // Tapping the notification body uses the launcher intent with request code 102,
                // which carries no extras. Without a launcher intent the content intent stays
                // null.
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                PendingIntent launchIntent_ = null;

                if (launchIntent != null) {
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    launchIntent_ = PendingIntent.getActivity(context, 102, launchIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                }

                NotificationBuilder builder = new NotificationBuilder(context, channelId);

                builder.notification.icon = R.drawable.fel_notification_icon;
                builder.priority = Notification.PRIORITY_HIGH;
                builder.setAutoCancel(true);
                builder.setStyle(new NotificationStyle((byte) 13, false));
                builder.contentView = collapsedView;
                builder.bigContentView = expandedView;

                builder.contentIntent = launchIntent_;

                // The notification is posted only when notifications are enabled for the app;
                // otherwise STREAK_1 silently ends.
                if (new NotificationPermission(context).notificationManager.areNotificationsEnabled()) {
                    final NotificationPermission permission = new NotificationPermission(context);
                    Notification notification = builder.build();
                    Bundle notificationExtras = notification.extras;
                    // Notifications flagged for the side channel are handed to it instead of being posted directly
                    if (notificationExtras != null && notificationExtras.getBoolean("android.support.useSideChannel")) {
                        QueuedNotification queuedNotification = new QueuedNotification(context.getPackageName(), notificationID, notification);
                        // The shared side channel is created lazily and used under the shared
                        // lock, so two receivers cannot both create one here.
                        synchronized (NotificationPermission.sideChannelLock) {
                            NotificationSideChannel sideChannel = NotificationPermission.sideChannel;
                            if (sideChannel == null) {
                                sideChannel = new NotificationSideChannel(context.getApplicationContext());
                                NotificationPermission.sideChannel = sideChannel;
                            }
                            sideChannel.handler.obtainMessage(0, queuedNotification).sendToTarget();
                        }
                        // After queueing, any notification already posted under the same id is
                        // cancelled.
                        permission.notificationManager.cancel(null, notificationID);
                    } else {
                        permission.notificationManager.notify(null, notificationID, notification);
                    }
                }
                // STREAK_1 always ends here and never reaches the generic text and posting path
                // below.
                return;
            }

            // Both start null. Any case that leaves either one null means no notification is
            // posted.
            String title = null;
            String message = null;

            switch (type) {
                case "RATE_NOTIFICATION":
                    // Text exists only when the period is not 12. The discount percentage between
                    // the annual and annual 50-off plans fills the first placeholder of the
                    // message.
                    if (accountState.period != 12) {
                        PurchaseRecord2 purchaseRecord2 = SubscriptionManager.getInstance(context).getPurchase("com.fel.all.subscription");
                        if (purchaseRecord2 != null) {
                            GamePackage purchaseInfo4 = purchaseRecord2.info;

                            title = TextFormatter.format(context.getString(R.string.nps_d_o_t));
                            message = TextFormatter.format(context.getString(R.string.nps_d_o_c));

                            int per = AppUtils.subsDiscount(purchaseInfo4.getAnnual(), purchaseInfo4.getAnnual50Off());
                            message = AppUtils.replaceFirstArg(message, per + "%");

                        }
                    }
                    break;
                case "TRIAL_END_NOTIFICATION":
                    title = TextFormatter.format(context.getString(R.string.to_tr_no_ti));
                    message = TextFormatter.format(context.getString(R.string.to_tr_no_me));
                    break;
                case "3_DAYS_EXPIRED":
                    title = TextFormatter.format(context.getString(R.string.pu_no_gi_ex_ti));
                    message = TextFormatter.format(context.getString(R.string.pu_no_gi_ex_me));
                    break;
                case "3_DAYS_EXPIRED_ONBOARDING":
                    // Unlike the other fixed texts, these strings are not passed through
                    // TextFormatter.
                    title = context.getString(R.string.free_3_offer_tx_20);
                    message = context.getString(R.string.free_3_offer_tx_21);
                    break;
                case "CHALLENGE":
                    title = TextFormatter.format(context.getString(R.string.w_c_n_m_1));
                    message = TextFormatter.format(context.getString(R.string.w_c_n_m_2));
                    break;
                default:

                    // Text for all other types comes from a JSON file named by the native language
                    // code under the app's files directory, at "notifications/<code>".
                    int nativeLangCode = AppPreferences.getNativeLanguageCode(context);
                    String filePathInput = context.getFilesDir().getAbsolutePath() + "/" + "notifications" + "/" + nativeLangCode;
                    File input = new File(filePathInput);

                    JSONObject jsonObject = null;
                    if (input.exists()) {

                        try {
                            // The file is read into one buffer sized by available() and decoded as
                            // UTF-8. Any failure is logged and leaves jsonObject null.
                            InputStream in_s = new BufferedInputStream(new FileInputStream(input));
                            int size = in_s.available();
                            byte[] buffer = new byte[size];
                            in_s.read(buffer);
                            in_s.close();
                            String str_json = new String(buffer, StandardCharsets.UTF_8);
                            jsonObject = new JSONObject(str_json);
                        } catch (Exception e) {
                            e.printStackTrace();
                            e.getMessage();
                            Logger7.getInstance().log("roneoirinrer", e.getMessage());
                        }
                    }

                    if (jsonObject != null) {
                        try {
                            // Keys follow type_id. For example, REMINDERSTREAK with id 9 reads
                            // "REMINDERSTREAK_9_TITLE". optString returns "" for a missing key,
                            // and empty text is rejected before posting.
                            String keyTitle = type + "_" + id + "_TITLE";
                            String keyMessage = type + "_" + id + "_MESSAGE";

                            // For COURSE the title key includes the language code, e.g.
                            // "COURSE_5_2_TITLE". The message index depends on whole days since
                            // the last run: under 3 gives 1, exactly 3 gives 2, 4–14 gives 3,
                            // 15–30 gives 4, and over 30 gives 5.
                            if (type.equalsIgnoreCase("COURSE")) {
                                //language_code_id_TITLE

                                keyTitle = type + "_" + nativeLangCode + "_" + id + "_TITLE";

                                long timeMillis = AppPreferences.getLastRunAppTime(context);

                                Calendar calendarLastTime = AppUtils.getCalendarNow();
                                calendarLastTime.setTimeInMillis(timeMillis);
                                // Integer division truncates, so 2.9 days counts as 2 and selects
                                // index 1.
                                int days = (int) ((AppUtils.getCurrentTimeMillis() - calendarLastTime.getTimeInMillis()) / (1000 * 60 * 60 * 24));

                                int index = 5;
                                if (days < 3) {
                                    index = 1;
                                } else if (days == 3) {
                                    index = 2;
                                } else if (days > 3 && days <= 14) {
                                    index = 3;
                                } else if (days > 14 && days <= 30) {
                                    index = 4;
                                }

                                keyMessage = type + "_MESSAGE_" + index;
                            }

                            title = TextFormatter.format(jsonObject.optString(keyTitle));
                            message = TextFormatter.format(jsonObject.optString(keyMessage));
                        } catch (Exception e) {
                            if (e.getMessage() != null) {
                                e.getMessage();
                                Logger7.getInstance().log("iorehveudsfdsiv", e.getMessage());
                            }
                        }
                    } else
                        Logger7.getInstance().log("iorehveudsfdsiv", "jsonObject == null");


                    // Type-specific placeholders are filled only when both texts came out of the
                    // JSON step.
                    if (title != null && message != null) {

                        switch (type) {
                            case "SHARE":

                                // Defaults to 500. It is replaced by a positive "referrer-reward"
                                // from the "AppValues" remote JSON, and a missing key keeps 500.
                                String gift = "500";

                                String value = AppPreferences.getRemoteConfigJson(context, "AppValues");
                                if (value != null) {
                                    try {
                                        JSONObject object = new JSONObject(value);
                                        int id_ = object.getInt("referrer-reward");

                                        if (id_ > 0) {
                                            gift = String.valueOf(id_);
                                        }
                                    } catch (JSONException ignored) {
                                    }
                                }

                                gift = AppUtils.formatNumber(Double.parseDouble(gift), true);

                                title = AppUtils.replaceFirstArg(title, gift);
                                message = AppUtils.replaceFirstArg(message, gift);

                                break;
                            case "COMPLETEDAILY":

                                // The goal in minutes is converted to milliseconds. For example, a
                                // 10-minute goal is 600,000 ms.
                                long targetInMillis = RemoteConfigReader.getDailyGoalMinutes(context, AppPreferences.getSettingValue(AppUtils.getCurrentCourseCode(context), context, "go"));
                                targetInMillis *= 1000 * 60;

                                int goalSeconds = AppPreferences.getSettingValue(AppUtils.getCurrentCourseCode(context), context, "go");

                                int epochDay = AppUtils.getTodayEpochDay();

                                ArrayList<long[]> streakDurations = StreakManager.getYearDurations(epochDay, context, epochDay);

                                if (!streakDurations.isEmpty()) {
                                    long durationInMillis = streakDurations.get(0)[1];
                                    // With 599 s practised, 1 s remains, which truncates to 0
                                    // minutes and is then shown as 1. With 270 s practised, 330 s
                                    // remains, which shows as 5. With no entry for today the
                                    // placeholders are left as they are.
                                    long remainingSeconds = (targetInMillis - durationInMillis * 1000) / 1000;
                                    int minutes = (int) (remainingSeconds / 60);

                                    durationInMillis = (int) streakDurations.get(0)[1];

                                    if (minutes == 0) {
                                        minutes = 1;
                                    }

                                    String m = String.valueOf(minutes);

                                    title = AppUtils.replaceFirstArg(title, m);
                                    message = AppUtils.replaceFirstArg(message, m);
                                }


                                break;
                            case "EXPIRED":
                            case "DISCOUNT":
                                // EXPIRED always uses "m12d30". DISCOUNT reads the SKU chosen
                                // during gating from the "notifications_settings" preferences,
                                // falling back to "m12d50".
                                String holiday_sku = "m12d30";
                                if (type.equalsIgnoreCase("DISCOUNT")) {
                                    holiday_sku = "m12d50";
                                    final SharedPreferences sharedPreferences = context.getSharedPreferences("notifications_settings", Context.MODE_PRIVATE);
                                    if (sharedPreferences != null) {
                                        holiday_sku = sharedPreferences.getString("holiday_sku", "m12d50");
                                    }
                                }

                                PurchaseRecord2 purchaseRecord2 = SubscriptionManager.getInstance(context).getPurchase("com.fel.one.subscription");
                                if (purchaseRecord2 != null) {
                                    GamePackage purchaseInfo4 = purchaseRecord2.info;

                                    // These two lifetime SKUs use a fixed percentage. Any other
                                    // SKU is looked up as a subscription plan.
                                    if (holiday_sku.equalsIgnoreCase("com.fel.one.premium.lifetime.30off") || holiday_sku.equalsIgnoreCase("com.fel.one.premium.lifetime.50off")) {
                                        String percentage = holiday_sku.equalsIgnoreCase("com.fel.one.premium.lifetime.30off") ? "30" : "50";

                                        title = AppUtils.replaceFirstArg(title, percentage + "%");
                                        message = AppUtils.replaceFirstArg(message, percentage + "%");
                                    } else {

                                        PurchaseInfo2 purchaseInfoFirst = purchaseInfo4.getHalfYear();
                                        PurchaseInfo2 purchaseInfoSecond = purchaseInfo4.getAnnual();

                                        PurchaseInfo2 purchaseInfoHoliday = SubscriptionManager.getInstance(context).getSubscriptionPlan(holiday_sku, false);

                                        if (AppUtils.isPurchaseValid(context, purchaseInfoHoliday)) {
                                            int per;
                                            // The percentage is measured against the annual plan,
                                            // unless the holiday plan's base plan is "p6m", in
                                            // which case the half-year plan is used. An invalid
                                            // plan clears both texts so nothing is shown.
                                            if (!purchaseInfoHoliday.basePlan.equalsIgnoreCase("p6m")) {
                                                per = AppUtils.subsDiscount(purchaseInfoSecond, purchaseInfoHoliday);
                                            } else {
                                                per = AppUtils.subsDiscount(purchaseInfoFirst, purchaseInfoHoliday);
                                            }

                                            title = AppUtils.replaceFirstArg(title, per + "%");
                                            message = AppUtils.replaceFirstArg(message, per + "%");
                                        } else {
                                            title = null;
                                            message = null;
                                        }
                                    }
                                } else {
                                    // Without the purchase record no percentage can be computed,
                                    // so the notification is dropped.
                                    title = null;
                                    message = null;
                                }
                                break;
                            case "REMINDERSTREAK":
                                StreakData streakManager = StreakManager.loadStreakData(context);
                                // The message shows the streak day that practice would reach. For
                                // example, a 4-day streak displays 5. The title is left unchanged.
                                message = AppUtils.replaceFirstArg(message, String.valueOf(streakManager.streakDays + 1));

                                break;
                            case "SUBSCRIPTION":
                                int subsPrice = AppPreferences.getFlowersSubscriptionPrice(context);
                                int flowersCount = AppPreferences.getFlowers(context);

                                // Shows how many more flowers are needed. For example, a price of
                                // 300 with 120 flowers owned gives 180.
                                title = AppUtils.replaceFirstArg(title, String.valueOf(subsPrice - flowersCount));
                                message = AppUtils.replaceFirstArg(message, String.valueOf(subsPrice - flowersCount));

                                break;
                            case "COURSE":

                                // Fills in the display title of the current course's language.
                                String course = AppUtils.getLanguageTitleForApp(context, AppUtils.getCurrentCourseCode(context));

                                title = AppUtils.replaceFirstArg(title, course);
                                message = AppUtils.replaceFirstArg(message, course);

                                break;
                        }

                    } else {

                        title = null;
                        message = null;
                    }
                    break;
            }

            if (title != null && message != null) {
                // Only "&amp;" is unescaped; other entities stay as they are.
                title = title.replace("&amp;", "&");
                message = message.replace("&amp;", "&");

                // Empty text, including missing JSON keys, ends the method without posting.
                if (title.isEmpty() || message.isEmpty())
                    return;

                Logger7.getInstance().log("iorehveudsfdsiv", title + " | " + message);


                // Built the same way as the STREAK_1 intent, so SplashActivity receives identical
                // extras from either path.
                Intent atuastartIntent = new Intent(context, SplashActivity.class);
                atuastartIntent.setAction(actionn);
                atuastartIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                atuastartIntent.putExtra("notificationID", notificationID);
                atuastartIntent.putExtra("type", type);
                atuastartIntent.putExtra("id", id);
                atuastartIntent.putExtra("action", action);
                atuastartIntent.putExtra("isNotificationAction", true);

                final PendingIntent activityIntent = PendingIntent.getActivity(context, 0, atuastartIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                // Handles the "later" buttons: a broadcast to ButtonsReceiver carrying the type,
                // id and notification id. Request code 0 with FLAG_CANCEL_CURRENT refreshes its
                // extras.
                Intent dismissIntent = new Intent(context, ButtonsReceiver.class);
                dismissIntent.setAction("close_notification");
                dismissIntent.putExtra("type", type);
                dismissIntent.putExtra("id", id);
                dismissIntent.putExtra("notificationID", notificationID);
                final PendingIntent dismissIntent_ = PendingIntent.getBroadcast(context, 0, dismissIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (mNotificationManager != null) {
                    String channelId = AppRatingHelper.getChannelGroup(type);

                    // If the channel is missing, an "Alerts" channel is created only on API 33 or
                    // higher with notifications enabled, and the notification is switched to it.
                    // Otherwise the original id is kept.
                    if (mNotificationManager.getNotificationChannel(channelId) == null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && mNotificationManager.areNotificationsEnabled()) {
                            CharSequence name = context.getString(R.string.more_menu_channel_practice_t);
                            String Description = context.getString(R.string.more_menu_channel_practice_d);
                            int importance = NotificationManager.IMPORTANCE_DEFAULT;
                            channelId = "Alerts";
                            NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
                            mChannel.setDescription(Description);
                            mNotificationManager.createNotificationChannel(mChannel);
                        }
                    }

                    // Priority is 1 for EXPIRED, DAILYREMINDER, REMINDERSTREAK and SUBSCRIPTION,
                    // and 0 for every other type.
                    int priority = 0;

                    switch (type) {
                        case "COURSE":
                        case "DISCOUNT":
                        case "SHARE":
                            break;
                        case "EXPIRED":
                        case "DAILYREMINDER":
                        case "REMINDERSTREAK":
                        case "SUBSCRIPTION":
                            priority = 1;
                            break;
                        default:
                            priority = 0;
                            break;
                    }

                    AlertNotificationBuilder builder = new AlertNotificationBuilder(context, channelId, title, message);

                    builder.priority = priority;
                    builder.setAutoCancel(true);
                    builder.contentIntent = activityIntent;

                    // Buttons by type: SHARE gets "later" (dismiss) and "now" (open). DISCOUNT and
                    // RATE_NOTIFICATION get one open button. COMPLETEDAILY, SUBSCRIPTION, REVIEW
                    // and DAILYREMINDER get "remind later". Any other type gets none. The default
                    // label placed mid-switch does not affect matching.
                    switch (type) {
                        case "SHARE":
                            builder.contentIntent = activityIntent;
                            builder.addAction(0, dismissIntent_, context.getResources().getString(R.string.notifications_button_share_later));
                            builder.addAction(0, activityIntent, context.getResources().getString(R.string.notifications_button_share_now));
                            break;
                        case "DISCOUNT":
                        case "RATE_NOTIFICATION":
                            builder.contentIntent = activityIntent;
                            builder.addAction(0, activityIntent, context.getResources().getString(R.string.nps_notification_button));
                            break;
                        default:
                            builder.contentIntent = activityIntent;
                            break;
                        case "COMPLETEDAILY":
                        case "SUBSCRIPTION":
                        case "REVIEW":
                        case "DAILYREMINDER":
                            builder.contentIntent = activityIntent;
                            builder.addAction(0, dismissIntent_, context.getResources().getString(R.string.notifications_button_remind_later));
                            break;
                    }

                    Logger7.getInstance().log("iorehveudsfdsiv", "showNotification: " + type + " " + id);


                    // Posting is skipped when notifications are disabled. Any exception is
                    // discarded, so a failure to post ends onReceive quietly.
                    try {
                        if (mNotificationManager.areNotificationsEnabled()) {
                            mNotificationManager.notify(notificationID, builder.build());
                        }
                    } catch (Exception e) {
                    }
                }
            }

        }
    }

    // Makes sure the notification channel (the group that getChannelGroup names) exists. False
    // when there is no notification manager or the channel could not be made.
    private static boolean createChannel(Context context, String channelId) {
        // The id doubles as the user-visible channel name, with default importance. An existing
        // channel is left unchanged, and a RuntimeException yields false.
        try {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager == null) return false;
            if (manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT));
            }
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

}
