package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import com.norvotix.utils.notifications.AlarmReceiver;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

public class AppRatingHelper implements FileStreamOpener, ResponseMapper, SettingsJsonParser, ClickListener3, LayoutAdjuster, SessionCallback2, ChunkProcessor, FileSerializer, SymbolWriter, FlagValueSupplier, RangeFilter, Continuation, KeysetParser, KeyDeriver, ClickHandler, EncoderSource {

    /**
     * Chooses the branch of getFlagValue: 23 to 27 each have their own branch, and every other
     * value, including 0 to 4, 22 and 28 among the constants below, falls to the default.
     */
    public final byte type;
    /**
     * Static shared reference, which release sets to null.
     */
    public static AppRatingHelper instance;

    // The shrinker also put here the key of the job in a coroutine context (the element that
    // cancels it); ExecutorDispatcher looks the job up under it.
    public static final ContextKey KEY = new ContextKey() {
        @Override
        public String toString() {
            return "Job.Key";
        }
    };
    /**
     * Shared instances keyed by the byte passed to the constructor; TYPE_0 is the one
     * logCodelessEvent uses for parseValueToSum, and within this code the byte only changes what
     * getFlagValue returns.
     */
    public static final AppRatingHelper TYPE_0 = new AppRatingHelper((byte) 0);
    public static final AppRatingHelper TYPE_1 = new AppRatingHelper((byte) 1);
    public static final AppRatingHelper TYPE_2 = new AppRatingHelper((byte) 2);
    public static final AppRatingHelper TYPE_3 = new AppRatingHelper((byte) 3);
    public static final AppRatingHelper TYPE_4 = new AppRatingHelper((byte) 4);
    public static final AppRatingHelper TYPE_22 = new AppRatingHelper((byte) 22);
    public static final AppRatingHelper TYPE_23 = new AppRatingHelper((byte) 23);
    public static final AppRatingHelper TYPE_24 = new AppRatingHelper((byte) 24);
    public static final AppRatingHelper TYPE_25 = new AppRatingHelper((byte) 25);
    public static final AppRatingHelper TYPE_26 = new AppRatingHelper((byte) 26);
    public static final AppRatingHelper TYPE_27 = new AppRatingHelper((byte) 27);
    public static final AppRatingHelper TYPE_28 = new AppRatingHelper((byte) 28);

    public AppRatingHelper(byte b) {
        this.type = b;
    }

    /**
     * All notification state lives in the private "notifications_settings" file. A null context
     * yields null, and the callers here check for it.
     */
    // The dashboard is going away: the shared helper that it may hold is dropped, so that it does not outlive it.
    public static void release(Context context) {
        // The context argument is never read; the call only clears the static reference.
        instance = null;
    }

    /**
     * The same preferences file also holds the channel-enabled flags and the daily-remainder
     * counters, and the CHALLENGE branch of computeTriggerTime scans every value in it for
     * timestamps.
     */
    public static SharedPreferences getPrefs(Context context) {
        if (context != null) {
            return context.getSharedPreferences("notifications_settings", Context.MODE_PRIVATE);
        }
        return null;
    }

    /**
     * Runs a one-column query and returns its values twice: as a comma-joined string, for splicing
     * into an SQL IN list, and as a row count. A null cursor or a query with no rows gives an
     * empty string and a count of 0.
     */
    public static QueryResult2 queryIds(Context context, String query) {
        StringBuilder ids = new StringBuilder();
        ProgressDatabaseHelper db = DatabaseProvider.getInstance(context);
        Cursor cursor = db.query(query);
        int count = 0;
        ArrayList<Integer> idsList = new ArrayList<>();
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    count++;
                    idsList.add(cursor.getInt(0));
                    // The comma goes only between values: rows 4, 9 and 12 give the string
                    // "4,9,12" with count 3, because the last row is appended without one.
                    if (cursor.isLast()) {
                        ids.append(cursor.getString(0));
                    } else {
                        ids.append(cursor.getString(0));
                        ids.append(",");
                    }
                    cursor.moveToNext();
                }
            }
            // The cursor is closed whenever one was returned, including when it had no rows.
            cursor.close();
        }
        return new QueryResult2(ids.toString(), count);
    }

    /**
     * Writes the first three C40/Text values of the buffer as their two codewords and drops them
     * from the buffer: the value 1600 * c1 + 40 * c2 + c3 + 1 is split into its high and low byte.
     */
    public static void writeNextTriplet(BarcodeEncoderState state, StringBuilder buffer) {
        // Example: values 1, 2 and 3 give 1600 + 80 + 3 + 1 = 1684, written as 6 and 148 because 6
        // * 256 = 1536; the largest input, three values of 39, gives 64000, written as 250 and 0.
        int value = 1600 * buffer.charAt(0) + 40 * buffer.charAt(1) + buffer.charAt(2) + 1;
        state.appendChar((char) (value / 256));
        state.appendChar((char) (value % 256));
        // Removing the three values lets a caller loop while the buffer still holds a full
        // triplet; a buffer shorter than three makes charAt throw.
        buffer.delete(0, 3);
    }

    /**
     * Re-evaluates the share and trial offers, the review reminders driven by word and phrase
     * progress, the fixed discount dates, the two course dates for the main language and the daily
     * streak reminder. Each one goes through scheduleAlarm, which skips channels whose stored
     * state says an alarm is still pending.
     */
    public static void scheduleAll(Context context) {
        if (context != null) {
            // Students get trigger type 1 and everyone else type 2, which for SHARE and TRIAL
            // means five or thirty days from now.
            boolean isStudent = AppPreferences.isStudent(context);
            scheduleAlarm(context, "SHARE", 0, 1, "open_share", computeTriggerTime(0, 1, isStudent ? 1 : 2, context, "SHARE"));
            scheduleAlarm(context, "TRIAL", 0, 1, "open_store", computeTriggerTime(0, 1, isStudent ? 1 : 2, context, "TRIAL"));
            // Type 2 counts words and 3 counts phrases; element 0 holds items at least five days
            // past their last correct answer, and element 1 holds every item that
            // Counter.checkRepeat accepts.
            int[] wordsProgress = countProgress(context, 2);
            int[] phrasesProgress = countProgress(context, 3);
            // Review id 1 is scheduled as soon as either list has an item five or more days old,
            // and lands five days ahead at 10 or 11 o'clock.
            if (wordsProgress[0] != 0 || phrasesProgress[0] != 0) {
                scheduleAlarm(context, "REVIEW", 0, 1, "open_review", computeTriggerTime(0, 1, 1, context, "REVIEW"));
            }
            // Review id 2 needs at least ten accepted items in words or in phrases, each list
            // counted on its own: six words plus six phrases do not qualify.
            if (wordsProgress[1] >= 10 || phrasesProgress[1] >= 10) {
                scheduleAlarm(context, "REVIEW", 0, 2, "open_review", computeTriggerTime(0, 2, 1, context, "REVIEW"));
            }
            scheduleDiscounts(context);
            long nowMs = AppUtils.now();
            int currentLanguage = AppUtils.getMainLanguage(context);
            long courseTime1 = computeTriggerTime(currentLanguage, 1, 1, context, "COURSE");
            long courseTime2 = computeTriggerTime(currentLanguage, 2, 1, context, "COURSE");
            // Course alarms must be more than a day (86,400,000 ms) away; this also drops the 0
            // that computeTriggerTime returns for a date already past this year.
            if (courseTime1 - nowMs > 86400000L) {
                scheduleAlarm(context, "COURSE", currentLanguage, 1, "open_dashboard", courseTime1);
            }
            // The second course date is also skipped when it falls on the same day as the first,
            // so a course whose two dates coincide gets one alarm.
            if (courseTime2 - nowMs > 86400000L && AppUtils.getDay(courseTime1) != AppUtils.getDay(courseTime2)) {
                scheduleAlarm(context, "COURSE", currentLanguage, 2, "open_dashboard", courseTime2);
            }
            // The streak reminder uses the current course code, which is read separately from the
            // main language used for the course dates above.
            int learningLanguage = AppUtils.getCurrentCourseCode(context);
            scheduleAlarm(context, "REMINDERSTREAK", learningLanguage, 0, "open_dashboard", computeTriggerTime(learningLanguage, 0, 1, context, "REMINDERSTREAK"));
        }
    }

    /**
     * Schedules up to two subscription prompts as checkSubscriptionPromo decides: id 1 for users
     * without a subscription whose progress ratio lies in [0.7, 1), and id 2 for subscribers in
     * state 2 close to renewal. Both use trigger type 1, which for SUBSCRIPTION means the next 11
     * o'clock plus a random number of minutes.
     */
    public static void scheduleSubscription(Context context) {
        if (context != null) {
            if (checkSubscriptionPromo(context, 1)) {
                scheduleAlarm(context, "SUBSCRIPTION", 0, 1, "open_store", computeTriggerTime(0, 1, 1, context, "SUBSCRIPTION"));
            }
            if (checkSubscriptionPromo(context, 2)) {
                scheduleAlarm(context, "SUBSCRIPTION", 0, 2, "open_store", computeTriggerTime(0, 2, 1, context, "SUBSCRIPTION"));
            }
        }
    }

    /**
     * Logs one codeless click event: it builds the parameter bundle from the mapping and the two
     * views, turns the _valueToSum entry into a number, and hands the event to the SDK executor as
     * a CodelessEventTask.
     */
    public static final void logCodelessEvent(ClickEventParams mapping, View rootView, View hostView) {
        // Once CrashGuard has recorded a crash for this class the method does nothing; any
        // Throwable below goes to CrashGuard.handleThrowable instead of propagating to the caller.
        if (CrashGuard.crashingObjects.contains(AppRatingHelper.class)) {
            return;
        }
        try {
            String eventName = mapping.eventName;
            Bundle bundle = AppHelper.buildBundle(mapping, rootView, hostView);
            // parseValueToSum reads no field, but its CrashGuard check is keyed on the instance it
            // runs on, which here is the shared TYPE_0.
            TYPE_0.parseValueToSum(bundle);
            SdkEnvironment.getExecutor().execute(new CodelessEventTask(eventName, bundle));
        } catch (Throwable t) {
            CrashGuard.handleThrowable(AppRatingHelper.class, t);
        }
    }

    /**
     * Rewrites the string in _valueToSum in place as a double and marks the bundle as codeless; a
     * bundle without _valueToSum only gets the marker.
     */
    public final void parseValueToSum(Bundle bundle) {
        if (CrashGuard.crashingObjects.contains(this)) {
            return;
        }
        try {
            String value = bundle.getString("_valueToSum");
            if (value != null) {
                double amount = 0.0;
                // Flag 8 is Pattern.MULTILINE. The pattern takes the first run of signs, digits
                // and dot- or comma-separated groups, so "Total: 1,234.50 USD" yields "1,234.50".
                Matcher matcher = Pattern.compile("[-+]*\\d+([.,]\\d+)*([.,]\\d+)?", 8).matcher(value);
                if (matcher.find()) {
                    String number = matcher.group(0);
                    Locale locale = null;
                    // The locale comes from the application's configuration; a failure there, or a
                    // null locale, falls back to Locale.getDefault().
                    try {
                        locale = SdkEnvironment.getApplicationContext().getResources().getConfiguration().locale;
                    } catch (Exception ignored) {
                    }
                    if (locale == null) {
                        locale = Locale.getDefault();
                    }
                    try {
                        // Parsing follows the locale's separators: with an English locale
                        // "1,234.50" becomes 1234.5. A ParseException leaves amount at 0.0.
                        amount = NumberFormat.getNumberInstance(locale).parse(number).doubleValue();
                    } catch (ParseException ignored) {
                    }
                }
                // The entry is replaced even when nothing matched, so a text without digits ends
                // as 0.0 instead of staying a string.
                bundle.putDouble("_valueToSum", amount);
            }
            bundle.putString("_is_fb_codeless", "1");
        } catch (Throwable t) {
            CrashGuard.handleThrowable(this, t);
        }
    }

    /**
     * Together with read and write this adapts InputStream as a resource: read opens the stream
     * and write is the release step, which closes it.
     */
    @Override
    public final Class getType() {
        return InputStream.class;
    }

    @Override
    public final void write(Object stream) throws IOException {
        ((InputStream) stream).close();
    }

    /**
     * Opens a new stream on every call, and FileNotFoundException reaches the caller when the file
     * is missing. The caller owns the stream and releases it through write.
     */
    @Override
    public final Object read(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    public final int getMode() {
        return 1;
    }

    /**
     * Returns a flag value chosen by type; each branch first calls get on its supplier, then reads
     * one flag that is created with a key and a default.
     */
    @Override
    public final Object getFlagValue() {
        switch (this.type) {
            // Type 23 returns the current value of BooleanFlagValues.flag as a new Boolean.
            case 23: {
                BooleanFlagValues values = (BooleanFlagValues) BooleanFlagSupplier.INSTANCE.supplier.value;
                boolean booleanValue = (Boolean) BooleanFlagValues.flag.get();
                return new Boolean(booleanValue);
            }
            case 24: {
                ExperimentFlagSupplier.supplier.get();
                // Type 24 reads a boolean flag whose default is true.
                boolean booleanValue = (Boolean) ExperimentFlags.factory.createBoolean(8, "45767976", true).get();
                return new Boolean(booleanValue);
            }
            case 25: {
                List defaults = MeasurementDefaults.flags;
                UploadFlagSupplier.supplier.get();
                // Type 25 returns the upload URL flag as a String, with the built-in URL as its
                // default.
                return (String) UploadFlags.factory.createString(83, "measurement.upload.url", "https://app-measurement.com/a").get();
            }
            case 26: {
                List defaults = MeasurementDefaults.flags;
                UploadFlagSupplier.supplier.get();
                // Type 26 returns the config cache time as a Long, defaulting to 86,400,000 ms,
                // one day.
                return (Long) UploadFlags.factory.createLong(5, "measurement.config.cache_time", 86400000L).get();
            }
            case 27: {
                List defaults = MeasurementDefaults.flags;
                UploadFlagSupplier.supplier.get();
                // Type 27 returns the minimum alarm interval as a Long, defaulting to 60,000 ms,
                // one minute.
                return (Long) UploadFlags.factory.createLong(26, "measurement.alarm_manager.minimum_interval", 60000L).get();
            }
            // Every other type, TYPE_0 to TYPE_4, TYPE_22 and TYPE_28 among them, lands here and
            // gets the maximum bundle count.
            default: {
                List defaults = MeasurementDefaults.flags;
                UploadFlagSupplier.supplier.get();
                // The Long flag is narrowed to an int and boxed, so callers get an Integer (100 by
                // default), unlike the Long results of types 26 and 27.
                return (int) ((Long) UploadFlags.factory.createLong(72, "measurement.upload.max_bundles", 100L).get()).longValue();
            }
        }
    }

    /**
     * Continuation that turns a Bundle task result into a NotificationPayload built from its
     * "notification_data" Intent, or into null when the bundle has no such entry.
     */
    @Override
    public final Object then(Task task) {
        // getResult throws when the task failed, so a failed task makes this continuation's task
        // fail with that exception instead of yielding null.
        Intent data = (Intent) ((Bundle) task.getResult()).getParcelable("notification_data");
        if (data != null) {
            return new NotificationPayload(data);
        }
        return null;
    }

    /**
     * Posts Event3(3, 4) on the default EventBus; the view itself is not read.
     */
    public final void onViewTapped(View view) {
        EventBus.getDefault().post(new Event3(3, 4));
    }

    // The dashboard's flowers counter (kind 5) is tapped: as onViewTapped.
    @Override
    public final void onClick(View view) {
        onViewTapped(view);
    }

    /**
     * Cancels the alarm that scheduleAlarm registered for this channel, course and id, then resets
     * its stored state to 0 so that the next scheduleAlarm call for it is not held back. A null
     * context or a missing AlarmManager makes it do nothing.
     */
    public static void cancelNotification(int course, int id, Context context, String type) {
        if (context != null) {
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (am != null) {
                Intent intent = new Intent(context, AlarmReceiver.class);
                String action;
                // The action must equal the one scheduleAlarm used, because PendingIntent matching
                // compares the Intent's action and component but not its extras; this mapping
                // agrees with the actions that scheduleAll, scheduleSubscription and
                // scheduleDiscounts pass to scheduleAlarm.
                switch (type) {
                    case "REVIEW":
                        action = "open_review";
                        break;
                    case "SUBSCRIPTION":
                    case "TRIAL":
                        action = "open_store";
                        break;
                    case "COURSE":
                    case "DAILYREMINDER":
                    case "CHALLENGE":
                    case "COMPLETEDAILY":
                    case "REMINDERSTREAK":
                    case "STREAK_1":
                        action = "open_dashboard";
                        break;
                    case "DISCOUNT":
                        action = "open_deep_discount";
                        break;
                    case "RATE_NOTIFICATION":
                        action = "rate_offer";
                        break;
                    case "SHARE":
                        action = "open_share";
                        break;
                    case "EXPIRED":
                        action = "open_deep_link";
                        break;
                    case "3_DAYS_EXPIRED":
                        action = "open_reverse_trial_offer";
                        break;
                    case "TRIAL_END_NOTIFICATION":
                        action = "open_tools";
                        break;
                    // Unknown channels get the action "nothing" and request code 0, so they only
                    // match an alarm that was registered with those same values.
                    default:
                        action = "nothing";
                        break;
                }
                intent.setAction(action);
                intent.putExtra("type", type);
                intent.putExtra("course", course);
                intent.putExtra("id", id);
                // Request code and action together identify the PendingIntent, so both must match
                // what scheduleAlarm built for the cancel to reach its alarm.
                PendingIntent p = PendingIntent.getBroadcast(context, getRequestCode(id, type), intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                if (p != null) {
                    am.cancel(p);
                    // The reset matters: scheduleAlarm treats a stored time still in the future as
                    // a pending alarm and would refuse to register a new one until that time
                    // passed.
                    saveNotificationState(context, type, course, id, 0L);
                }
            }
        }
    }

    /**
     * Counts, for the current course, the words (typeId 2) or phrases (any other typeId) that have
     * been started, are not marked known and belong to groups in unlocked levels. Returns a
     * two-element array; an exception returns whatever had been counted before it, which is zeros
     * when a query fails.
     */
    public static int[] countProgress(Context context, int typeId) {
        ProgressDatabaseHelper mDataHelper;
        Cursor cursor;
        long currentTime;
        long lastViewedDate;
        int cycle;
        int currentLanguage;
        int[] counts = new int[2];
        try {
            currentTime = AppUtils.now();
            currentLanguage = AppUtils.getCurrentCourseCode(context);
            // Comma-separated ids of the unlocked levels, spliced into the Groups subquery below.
            String levels = new LevelStateStore(context).getUnlockedLevelIds(typeId);
            mDataHelper = DatabaseProvider.getInstance(context);
            String progressTable = typeId == 2 ? "progressWords" : "progressPhrases";
            // First pass: ids of items with a non-zero activityState, at least one cycle done, and
            // isKnow other than 1.
            String alreadyLearnQ = "Select p_WP_ID from " + progressTable + " where languageID = " + currentLanguage + " and activityState != 0 and activityCycle > 0 and isKnow != 1";
            QueryResult2 alreadyLearnResult = queryIds(context, alreadyLearnQ);
            String table = typeId == 2 ? "Words" : "Phrases";
            String field = typeId == 2 ? "WordID" : "PhraseID";
            // Second pass narrows those ids to items that appear in a presentation linked to a
            // group of an unlocked level, then reads each item's last correct-answer date and
            // cycle. Every value is concatenated into the SQL text, so each id list must be a
            // comma-separated list of numbers, as queryIds produces.
            String query = "Select p_WP_ID, activityCorrectAnswerDate, activityCycle from " + progressTable + " where languageID = " + currentLanguage + " and p_WP_ID in ("
                    + AppUtils.getWordOrPhraseIds(typeId, context, "Select " + field + " from " + table + " where " + field + " in (Select " + field + " from Presentations where PresentationID in (Select PresentationID from GroupRelations where PresentationID in (Select PresentationID from Presentations where " + field + " in (" + alreadyLearnResult.ids + ")) and GroupID in (Select GroupID from Groups where LevelID in (" + levels + "))))").ids + ")";

            cursor = mDataHelper.query(query);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        // Rows whose date column reads 0 are left out of both counts.
                        if (cursor.getInt(1) != 0) {
                            lastViewedDate = cursor.getLong(1);
                            cycle = cursor.getInt(2);
                            // Whole days since the last correct answer, rounded down: 6.5 days
                            // gives d = 6.
                            int d = ((int) ((currentTime - lastViewedDate) / 86400000L));
                            // Only rows that Counter.checkRepeat accepts for this cycle and day
                            // count are counted; among those, five or more days also raises
                            // element 0.
                            if (Counter.checkRepeat(cycle, d) != 0) {
                                // counts[0]: due for repetition, counts[1]: total
                                if (d >= 5) {
                                    counts[0]++;
                                }
                                counts[1]++;
                            }
                        }
                        cursor.moveToNext();
                    }
                }
                cursor.close();
                return counts;
            }
        } catch (Exception ignored) {
        }
        return counts;
    }

    /**
     * Stores value under "daily_remainder_" + key, which getDailyRemainder reads back with 0 as
     * default. A null context stores nothing.
     */
    public static void saveDailyRemainder(int value, Context context, String key) {
        SharedPreferences prefs = getPrefs(context);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
                editor.putInt("daily_remainder_".concat(key), value);
                editor.apply();
            }
        }
    }

    /**
     * Records whether a notification channel is enabled for the current user database;
     * isChannelEnabled reads the same key, so both must build it the same way.
     */
    public static void saveChannelState(BaseActivity activity, String channel, boolean enabled) {
        SharedPreferences prefs = activity.getSharedPreferences("notifications_settings", Context.MODE_PRIVATE);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            String userDb = AppPreferences.getCurrentUserDb(activity);
            if (editor != null) {
                editor.putBoolean(Analytics.join("channel_state_", userDb, "_", channel), enabled);
                editor.apply();
            }
        }
    }

    /**
     * Stores when an alarm is due, 0 meaning none, under a key built from course, channel and id;
     * scheduleAlarm and cancelNotification write through here, and getNotificationState reads the
     * same key.
     */
    public static void saveNotificationState(Context context, String channel, int course, int id, long when) {
        SharedPreferences prefs = getPrefs(context);
        if (prefs != null) {
            // DAILYREMINDER keeps one state per course: the id is forced to 0 and left out of the
            // key, so every reminder id writes the same entry.
            if (channel.equalsIgnoreCase("DAILYREMINDER")) {
                id = 0;
            }
            SharedPreferences.Editor editor = prefs.edit();
            // This key construction must stay identical to the one in getNotificationState, or
            // stored states would never be found again.
            String key = ExceptionFactory.buildKey(course, "notification_state_", channel, "_", channel.equalsIgnoreCase("DAILYREMINDER") ? "" : KeyFormatter2.withSeparator(id, "_"));
            if (editor != null) {
                editor.putLong(key, when);
                editor.apply();
            }
        }
    }

    /**
     * Decides whether a subscription prompt of the given kind applies: kind 1 needs no
     * subscription and a progress ratio in [0.7, 1); any other kind needs a subscription in state
     * 2, the same ratio range and at most three whole days to renewal.
     */
    public static boolean checkSubscriptionPromo(Context context, int kind) {
        long now = AppUtils.now();
        SubscriptionStatus status = SubscriptionManager.getInstance(context).loadCurrentStatus(AppUtils.getCurrentCourseCode(context));
        boolean subscribed;
        // A status type of -1 means no subscription for the current course; any other type counts
        // as subscribed.
        if (status.type != -1) {
            subscribed = true;
        } else {
            subscribed = false;
        }

        boolean statusMatches;
        if (status.state == 2) {
            statusMatches = true;
        } else {
            statusMatches = false;
        }

        // Whole days to renewal, truncated toward zero: 3.9 days gives 3, and a renewal date
        // already past gives 0 or less, which also passes the <= 3 test.
        int daysLeft = (int) ((status.renewDate - now) / 86400000L);
        // Float division: 7 of 10 gives 0.7, which qualifies, while 10 of 10 gives 1.0, which does
        // not. A maximum of 0 gives infinity or NaN, and both fail the range test.
        float ratio = (float) AppPreferences.getProgressValue(context) / AppPreferences.getProgressMax(context);
        if (kind == 1) {
            if (!subscribed && ratio >= 0.7F && ratio < 1.0F) {
                return true;
            }
        } else if (subscribed && statusMatches && ratio >= 0.7F && ratio < 1.0F && daysLeft <= 3) {
            return true;
        }

        return false;
    }

    /**
     * Tries each of the 25 fixed-date discount alarms; computeTriggerTime returns 0 for a date
     * already past this year, which the one-day test rejects, so only dates more than a day ahead
     * get registered.
     */
    public static void scheduleDiscounts(Context context) {
        long now = AppUtils.now();

        for (int id = 1; id <= 25; ++id) {
            long when = computeTriggerTime(0, id, 1, context, "DISCOUNT");
            if (when - now > 86400000L) {
                scheduleAlarm(context, "DISCOUNT", 0, id, "open_deep_discount", when);
            }
        }

    }

    public static void scheduleNotification(Context context, String channel, int course, int id, String action) {
        // Discounts are always rescheduled as the whole set of 25; the id and action passed in are
        // not used for them.
        if (channel.equalsIgnoreCase("DISCOUNT")) {
            scheduleDiscounts(context);
        } else {
            // Other channels are rescheduled with trigger type 2: REVIEW moves five days ahead,
            // SHARE and TRIAL thirty, SUBSCRIPTION ten, while TRIAL_END_NOTIFICATION and
            // 3_DAYS_EXPIRED get 0 and are not scheduled.
            scheduleAlarm(context, channel, course, id, action, computeTriggerTime(course, id, 2, context, channel));
        }

    }

    /**
     * Maps a channel to the PendingIntent request code shared by scheduleAlarm and
     * cancelNotification. Only SUBSCRIPTION, DISCOUNT and COURSE add the id, giving 1004 and 1005,
     * 1101 to 1125, and 1201 and 1202 for the ids used here; the other channels use one code
     * whatever the id, and unknown channels get 0.
     */
    public static int getRequestCode(int id, String channel) {
        switch (channel) {
            case "REVIEW":
                return 1003;
            case "STREAK_1":
            // STREAK_1 and 3_DAYS_EXPIRED_ONBOARDING share the code 1800.
            case "3_DAYS_EXPIRED_ONBOARDING":
                return 1800;
            case "SUBSCRIPTION":
                return id + 1003;
            case "RATE_NOTIFICATION":
                return 1008;
            case "REMINDERSTREAK":
                return 1400;
            case "3_DAYS_EXPIRED":
                return 1700;
            case "COMPLETEDAILY":
                return 1300;
            case "EXPIRED":
                return 1002;
            case "DAILYREMINDER":
                return 1001;
            case "CHALLENGE":
                return 1500;
            case "SHARE":
                return 1006;
            case "TRIAL":
                return 1007;
            case "TRIAL_END_NOTIFICATION":
                return 1600;
            case "DISCOUNT":
                return id + 1100;
            case "COURSE":
                return id + 1200;
            default:
                return 0;
        }
    }

    /**
     * Reads the stored due time of an alarm: 0 when none was stored or the context is null. The
     * key is built exactly as in saveNotificationState.
     */
    public static long getNotificationState(int course, int id, Context context, String channel) {
        SharedPreferences prefs = getPrefs(context);
        return prefs != null ? prefs.getLong(ExceptionFactory.buildKey(course, "notification_state_", channel, "_", channel.equalsIgnoreCase("DAILYREMINDER") ? "" : KeyFormatter2.withSeparator(id, "_")), 0L) : 0L;
    }

    /**
     * Returns the wall-clock time in ms of the next alarm for a channel, starting from now and
     * moving it per channel. type selects a variant on several channels, with 3 often meaning a
     * random hour from 7 to 9 today; courseId matters only for COURSE, and id only for COURSE and
     * DISCOUNT. A return of 0 means nothing should be scheduled, and scheduleAlarm drops it.
     */
    public static long computeTriggerTime(int courseId, int id, int type, Context context, String channel) {
        long dayOffset;
        int randomHour;
        Calendar calendar = AppUtils.getCalendar();
        // Seconds and milliseconds of now carry into the result unless a branch replaces the whole
        // time; only COMPLETEDAILY zeroes the seconds.
        calendar.setTimeInMillis(AppUtils.now());

        switch (channel) {
            // Type 1 is 20 minutes from now; type 3 is two hours from now with the hour capped at
            // 21, so 20:40 becomes 21:40; any other type keeps now. The seconds are zeroed in all
            // three cases.
            case "COMPLETEDAILY":
                if (type == 1) {
                    calendar.add(Calendar.MINUTE, 20);
                } else if (type == 3) {
                    calendar.add(Calendar.HOUR_OF_DAY, 2);
                    if (calendar.get(Calendar.HOUR_OF_DAY) > 21) {
                        calendar.set(Calendar.HOUR_OF_DAY, 21);
                    }
                }
                calendar.set(Calendar.SECOND, 0);
                break;
            // Five seconds from now.
            case "STREAK_1":
                calendar.add(Calendar.SECOND, 5);
                break;
            // Type 1 is the next 11 o'clock: at 14:30 it moves to tomorrow, at 09:30 it stays
            // today. Type 2 is ten days ahead at 11 and type 3 a random hour from 7 to 9 today;
            // every type then adds 0 to 59 random minutes.
            case "SUBSCRIPTION":
                if (type == 1) {
                    if (calendar.get(Calendar.HOUR_OF_DAY) > 11) {
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                        AppUtils.formatDate(calendar.getTimeInMillis(), "HH:mm:ss, yyyy-MM-dd");
                    }
                    calendar.set(Calendar.HOUR_OF_DAY, 11);
                } else if (type == 2) {
                    calendar.add(Calendar.DAY_OF_MONTH, 10);
                    calendar.set(Calendar.HOUR_OF_DAY, 11);
                } else if (type == 3) {
                    calendar.set(Calendar.HOUR_OF_DAY, new Random().nextInt(3) + 7);
                    AppUtils.formatDate(calendar.getTimeInMillis(), "HH:mm:ss, yyyy-MM-dd");
                }
                // The random minutes are added to the current minute, not set, so the result can
                // roll into the next hour: 11:45 plus 30 minutes gives 12:15.
                calendar.add(Calendar.MINUTE, new Random().nextInt(60));
                break;

            // Picks, for the day after the last challenge, an hour that no notification stored for
            // today already occupies, and keeps the current minute.
            case "CHALLENGE":
                int currentMinute = calendar.get(Calendar.MINUTE);
                dayOffset = 86400000L;
                // One day after the stored last challenge time; its date is the day the alarm
                // lands on.
                long triggerTime = AppUtils.getLastChallengeTime() + dayOffset;
                Calendar triggerCalendar = AppUtils.getCalendar();
                triggerCalendar.setTimeInMillis(triggerTime);
                int hourOfDay;

                ArrayList<Integer> availbaleList = new ArrayList<>();
                {
                    // The starting hour is the trigger's own hour when it lies between 9 and 21,
                    // otherwise 19.
                    if (triggerCalendar.get(Calendar.HOUR_OF_DAY) >= 9 && triggerCalendar.get(Calendar.HOUR_OF_DAY) <= 21) {
                        hourOfDay = triggerCalendar.get(Calendar.HOUR_OF_DAY);
                    } else {
                        hourOfDay = 19;
                    }

                    int maxHour = triggerCalendar.get(Calendar.HOUR_OF_DAY);
                    // Candidates run downward from the starting hour, limited to 9 through 19: a
                    // start of 15 gives 15, 14, ... 9, and a start of 21 gives 19 down to 9, so
                    // the first entry is always the latest hour.
                    for (int i = hourOfDay; i >= 1; i--) {
                        if (i < 9 || i > 19) {
                            continue;
                        }
                        availbaleList.add(i);
                    }
                }

                long now = AppUtils.now();

                ArrayList<Long> todayNotifications = new ArrayList<>();

                SharedPreferences prefs = getPrefs(context);
                if (prefs != null) {
                    // Every stored value is scanned whatever its key, so the due times that
                    // saveNotificationState writes into this file count as notifications.
                    for (Map.Entry<String, ?> stringEntry : prefs.getAll().entrySet()) {
                        // Only values of 13 characters that are all digits pass, the length of
                        // current millisecond timestamps; booleans and small counters are skipped.
                        if (stringEntry.getValue().toString().length() != 13) {
                            continue;
                        }

                        if (!stringEntry.getValue().toString().matches("\\d+(?:\\.\\d+)?")) {
                            continue;
                        }

                        // Only timestamps falling on today's date count, judged by AppUtils.getDay
                        // against now rather than against the challenge date.
                        if (AppUtils.getDay(now) != AppUtils.getDay(Long.parseLong(stringEntry.getValue().toString()))) {
                            continue;
                        }

                        todayNotifications.add(Long.parseLong(stringEntry.getValue().toString()));
                    }
                }

                // drop hours already taken by today's notifications
                Collections.sort(todayNotifications);

                Calendar stateCalendar = AppUtils.getCalendar();
                // Removes each hour already used today; remove receives an Integer, so it deletes
                // that value rather than the element at that index.
                for (int i = 0; i < todayNotifications.size(); i++) {
                    stateCalendar.setTimeInMillis(todayNotifications.get(i));
                    int hour = stateCalendar.get(Calendar.HOUR_OF_DAY);
                    if (availbaleList.contains(hour)) {
                        availbaleList.remove((Integer) hour);
                    }
                }

                // The alarm date is the trigger day, but with the current minute rather than the
                // trigger's.
                calendar.setTimeInMillis(triggerTime);
                calendar.set(Calendar.MINUTE, currentMinute);

                // The first remaining candidate is the latest free hour between 9 and 19.
                if (!availbaleList.isEmpty()) {
                    calendar.set(Calendar.HOUR_OF_DAY, availbaleList.get(0));
                } else {
                    // When every candidate is taken, the trigger's hour minus two is used if that
                    // hour lies in 9 to 21 (21 gives 19), otherwise 21.
                    if (triggerCalendar.get(Calendar.HOUR_OF_DAY) >= 9 && triggerCalendar.get(Calendar.HOUR_OF_DAY) <= 21) {
                        calendar.set(Calendar.HOUR_OF_DAY, triggerCalendar.get(Calendar.HOUR_OF_DAY) - 2);
                    } else {
                        calendar.set(Calendar.HOUR_OF_DAY, 21);
                    }
                }
                calendar.getTimeInMillis();
                break;
            // Type 3 is a random hour from 7 to 9 today with the current minute; any other type is
            // five days ahead at 10 or 11 with a random minute.
            case "REVIEW":
                if (type == 3) {
                    randomHour = new Random().nextInt(3) + 7;
                    calendar.set(Calendar.HOUR_OF_DAY, randomHour);
                } else {
                    calendar.add(Calendar.DAY_OF_MONTH, 5);
                    calendar.set(Calendar.HOUR_OF_DAY, new Random().nextInt(2) + 10);
                    calendar.set(Calendar.MINUTE, new Random().nextInt(60));
                }
                break;
            // Exactly 24 hours from now.
            case "RATE_NOTIFICATION":
                calendar.setTimeInMillis(AppUtils.now() + 86400000L);
                break;
            // Type 1 is five days ahead and type 2 thirty; the hour is then set to 20 whatever the
            // type, with a random minute, so type 3 ends today at 20 o'clock.
            case "SHARE":
                switch (type) {
                    case 1:
                        calendar.add(Calendar.DAY_OF_MONTH, 5);
                        break;
                    case 2:
                        calendar.add(Calendar.DAY_OF_MONTH, 30);
                        break;
                    case 3:
                        randomHour = new Random().nextInt(3) + 7;
                        calendar.set(Calendar.HOUR_OF_DAY, randomHour);
                        break;
                }
                calendar.set(Calendar.HOUR_OF_DAY, 20);
                calendar.set(Calendar.MINUTE, new Random().nextInt(60));
                break;
            // Same day choice as SHARE, but at 12 with a random minute; type 3 ends today at 12
            // o'clock.
            case "TRIAL":
                switch (type) {
                    case 1:
                        calendar.add(Calendar.DAY_OF_MONTH, 5);
                        break;
                    case 2:
                        calendar.add(Calendar.DAY_OF_MONTH, 30);
                        break;
                    case 3:
                        randomHour = new Random().nextInt(3) + 7;
                        calendar.set(Calendar.HOUR_OF_DAY, randomHour);
                        break;
                }
                calendar.set(Calendar.HOUR_OF_DAY, 12);
                calendar.set(Calendar.MINUTE, new Random().nextInt(60));
                break;
            // Each id from 1 to 25 names a fixed date in the current year, and ids outside that
            // range keep today's date. The time of day comes from the stored notification time
            // further down.
            case "DISCOUNT":
                switch (id) {
                    case 1:
                        calendar.set(Calendar.MONTH, Calendar.JANUARY);
                        calendar.set(Calendar.DAY_OF_MONTH, 11);
                        break;
                    case 2:
                        calendar.set(Calendar.MONTH, Calendar.JANUARY);
                        calendar.set(Calendar.DAY_OF_MONTH, 24);
                        break;
                    case 3:
                        calendar.set(Calendar.MONTH, Calendar.FEBRUARY);
                        calendar.set(Calendar.DAY_OF_MONTH, 14);
                        break;
                    case 4:
                        calendar.set(Calendar.MONTH, Calendar.FEBRUARY);
                        calendar.set(Calendar.DAY_OF_MONTH, 21);
                        break;
                    case 5:
                        calendar.set(Calendar.MONTH, Calendar.MARCH);
                        calendar.set(Calendar.DAY_OF_MONTH, 8);
                        break;
                    case 6:
                        calendar.set(Calendar.MONTH, Calendar.MARCH);
                        calendar.set(Calendar.DAY_OF_MONTH, 20);
                        break;
                    case 7:
                        calendar.set(Calendar.MONTH, Calendar.APRIL);
                        calendar.set(Calendar.DAY_OF_MONTH, 1);
                        break;
                    case 8:
                        calendar.set(Calendar.MONTH, Calendar.APRIL);
                        calendar.set(Calendar.DAY_OF_MONTH, 15);
                        break;
                    case 9:
                        calendar.set(Calendar.MONTH, Calendar.MAY);
                        calendar.set(Calendar.DAY_OF_MONTH, 15);
                        break;
                    case 10:
                        calendar.set(Calendar.MONTH, Calendar.MAY);
                        calendar.set(Calendar.DAY_OF_MONTH, 20);
                        break;
                    case 11:
                        calendar.set(Calendar.MONTH, Calendar.JUNE);
                        calendar.set(Calendar.DAY_OF_MONTH, 1);
                        break;
                    case 12:
                        calendar.set(Calendar.MONTH, Calendar.JUNE);
                        calendar.set(Calendar.DAY_OF_MONTH, 20);
                        break;
                    case 13:
                        calendar.set(Calendar.MONTH, Calendar.JULY);
                        calendar.set(Calendar.DAY_OF_MONTH, 17);
                        break;
                    case 14:
                        calendar.set(Calendar.MONTH, Calendar.JULY);
                        calendar.set(Calendar.DAY_OF_MONTH, 11);
                        break;
                    case 15:
                        calendar.set(Calendar.MONTH, Calendar.AUGUST);
                        calendar.set(Calendar.DAY_OF_MONTH, 4);
                        break;
                    case 16:
                        calendar.set(Calendar.MONTH, Calendar.AUGUST);
                        calendar.set(Calendar.DAY_OF_MONTH, 12);
                        break;
                    case 17:
                        calendar.set(Calendar.MONTH, Calendar.SEPTEMBER);
                        calendar.set(Calendar.DAY_OF_MONTH, 1);
                        break;
                    case 18:
                        calendar.set(Calendar.MONTH, Calendar.SEPTEMBER);
                        calendar.set(Calendar.DAY_OF_MONTH, 29);
                        break;
                    case 19:
                        calendar.set(Calendar.MONTH, Calendar.OCTOBER);
                        calendar.set(Calendar.DAY_OF_MONTH, 5);
                        break;
                    case 20:
                        calendar.set(Calendar.MONTH, Calendar.OCTOBER);
                        calendar.set(Calendar.DAY_OF_MONTH, 29);
                        break;
                    case 21:
                        calendar.set(Calendar.MONTH, Calendar.NOVEMBER);
                        calendar.set(Calendar.DAY_OF_MONTH, 16);
                        break;
                    case 22:
                        // Last Friday of November this year: from November 30, a weekday before
                        // Friday steps back 1 + DAY_OF_WEEK days, and a Friday or Saturday steps
                        // by 6 - DAY_OF_WEEK. Monday (2) gives 30 - 3 = 27, Saturday (7) gives 29.
                        Calendar blackFridayCalendar = AppUtils.getCalendar();
                        blackFridayCalendar.set(Calendar.MONTH, Calendar.NOVEMBER);
                        blackFridayCalendar.set(Calendar.DAY_OF_MONTH, blackFridayCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                        int blackDay = blackFridayCalendar.get(Calendar.DAY_OF_WEEK);
                        if (blackDay < 6) {
                            blackFridayCalendar.set(Calendar.DAY_OF_MONTH, blackFridayCalendar.get(Calendar.DAY_OF_MONTH) - 1 - blackDay);
                        } else {
                            blackFridayCalendar.set(Calendar.DAY_OF_MONTH, blackFridayCalendar.get(Calendar.DAY_OF_MONTH) + 6 - blackDay);
                        }
                        calendar.setTimeInMillis(blackFridayCalendar.getTimeInMillis());
                        break;
                    case 23:
                        // Day of month of the first Monday of December this year; only the day is
                        // copied, and the month is set on calendar separately.
                        Calendar cyberMondayCalendar = AppUtils.getCalendar();
                        cyberMondayCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                        cyberMondayCalendar.set(Calendar.DAY_OF_WEEK_IN_MONTH, 1);
                        cyberMondayCalendar.set(Calendar.MONTH, Calendar.DECEMBER);
                        calendar.set(Calendar.MONTH, Calendar.DECEMBER);
                        calendar.set(Calendar.DAY_OF_MONTH, cyberMondayCalendar.get(Calendar.DAY_OF_MONTH));
                        break;
                    case 24:
                        calendar.set(Calendar.MONTH, Calendar.DECEMBER);
                        calendar.set(Calendar.DAY_OF_MONTH, 25);
                        break;
                    case 25:
                        calendar.set(Calendar.MONTH, Calendar.DECEMBER);
                        calendar.set(Calendar.DAY_OF_MONTH, 31);
                        break;

                }

                // For discounts, a stored hour from 7 to 21 is kept and any other hour becomes 9;
                // the stored minute is copied as well.
                Calendar localDiscountCalendar = AppUtils.getCalendar();
                localDiscountCalendar.setTimeInMillis(AppPreferences.getNotificationTime(context));
                int hour = localDiscountCalendar.get(Calendar.HOUR_OF_DAY);

                calendar.set(Calendar.HOUR_OF_DAY, hour >= 7 && hour <= 21 ? hour : 9);
                calendar.set(Calendar.MINUTE, localDiscountCalendar.get(Calendar.MINUTE));
                // A date already past this year gives 0, which scheduleAlarm ignores.
                if (calendar.getTimeInMillis() < AppUtils.now()) {
                    calendar.setTimeInMillis(0);
                }
                break;
            // Three days from now at the current time.
            case "3_DAYS_EXPIRED_ONBOARDING":
                calendar.add(Calendar.DAY_OF_MONTH, 3);
                break;
            // Only type 1 with a known renewal date schedules, exactly at that renewal time;
            // everything else returns 0.
            case "3_DAYS_EXPIRED":
                SubscriptionStatus status = SubscriptionManager.getInstance(context).loadCurrentStatus(AppUtils.getCurrentCourseCode(context));
                if (type == 1 && status.renewDate > 0) {
                    calendar.setTimeInMillis(status.renewDate);
                } else {
                    calendar.setTimeInMillis(0);
                }
                break;
            // Type 1 is five days ahead at a random time from 10:00 to 12:59; any other type
            // returns 0.
            case "TRIAL_END_NOTIFICATION":
                if (type == 1) {
                    calendar.add(Calendar.DAY_OF_MONTH, 5);
                    calendar.set(Calendar.HOUR_OF_DAY, new Random().nextInt(3) + 10);
                    calendar.set(Calendar.MINUTE, new Random().nextInt(60));
                } else {
                    calendar.setTimeInMillis(0);
                }
                break;
            // Type 3 is a random hour from 7 to 9 today; any other type is 864,000,000 ms, ten
            // days, from now.
            case "EXPIRED":
                if (type == 3) {
                    randomHour = new Random().nextInt(3) + 7;
                    calendar.set(Calendar.HOUR_OF_DAY, randomHour);
                } else {
                    calendar.setTimeInMillis(AppUtils.now() + 864000000L);
                }
                break;
            case "DAILYREMINDER":
                // Without a stored time (nothing writes "notification_time" yet) the time of day
                // stays that of now.
                Calendar preferredCalendar = AppUtils.getCalendar();
                if (AppPreferences.getNotificationTime(context) > 0L) {
                    preferredCalendar.setTimeInMillis(AppPreferences.getNotificationTime(context));
                }
                int h = preferredCalendar.get(Calendar.HOUR_OF_DAY);
                int m = preferredCalendar.get(Calendar.MINUTE);

                // The reminder always goes to tomorrow at the preferred hour and minute, even when
                // that time is still ahead today.
                calendar.add(Calendar.DAY_OF_MONTH, 1);

                calendar.set(Calendar.HOUR_OF_DAY, h);
                calendar.set(Calendar.MINUTE, m);
                break;
            // Today at the course's stored reminder hour and minute, or tomorrow if that moment
            // has passed: at 18:00 with a 09:30 reminder, it is tomorrow at 09:30.
            case "REMINDERSTREAK":
                int[] hm = AppPreferences.getReminderTime(context, AppUtils.getCurrentCourseCode(context));
                calendar.set(Calendar.HOUR_OF_DAY, hm[0]);
                calendar.set(Calendar.MINUTE, hm[1]);

                calendar.add(Calendar.SECOND, 0);

                if (calendar.getTimeInMillis() < AppUtils.now()) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                }
                break;
            // Each course id has two fixed dates, one for id 1 and one for any other id; a course
            // id without a case keeps today's date, which scheduleAll then rejects as less than a
            // day ahead.
            case "COURSE":
                switch (courseId) {
                    case 3:
                        if (id == 1) {
                            calendar.set(Calendar.MONTH, Calendar.DECEMBER);
                            calendar.set(Calendar.DAY_OF_MONTH, 2);
                        } else {
                            calendar.set(Calendar.MONTH, Calendar.DECEMBER);
                            calendar.set(Calendar.DAY_OF_MONTH, 18);
                        }
                        break;
                    case 4:
                        if (id == 1) {
                            calendar.set(Calendar.MONTH, Calendar.MAY);
                            calendar.set(Calendar.DAY_OF_MONTH, 28);
                        } else {
                            calendar.set(Calendar.MONTH, Calendar.SEPTEMBER);
                            calendar.set(Calendar.DAY_OF_MONTH, 1);
                        }
                        break;
                    case 6:
                        if (id == 1) {
                            calendar.set(Calendar.MONTH, Calendar.MARCH);
                            calendar.set(Calendar.DAY_OF_MONTH, 26);
                        } else {
                            calendar.set(Calendar.MONTH, Calendar.SEPTEMBER);
                            calendar.set(Calendar.DAY_OF_MONTH, 15);
                        }
                        break;
                    case 8:
                        if (id == 1) {
                            calendar.set(Calendar.MONTH, Calendar.MARCH);
                            calendar.set(Calendar.DAY_OF_MONTH, 3);
                        } else {
                            calendar.set(Calendar.MONTH, Calendar.SEPTEMBER);
                            calendar.set(Calendar.DAY_OF_MONTH, 22);
                        }
                        break;
                    case 9:
                        if (id == 1) {
                            calendar.set(Calendar.MONTH, Calendar.APRIL);
                            calendar.set(Calendar.DAY_OF_MONTH, 23);
                        } else {
                            calendar.set(Calendar.MONTH, Calendar.SEPTEMBER);
                            calendar.set(Calendar.DAY_OF_MONTH, 11);
                        }
                        break;
                    case 10:
                        if (id == 1) {
                            calendar.set(Calendar.MONTH, Calendar.APRIL);
                            calendar.set(Calendar.DAY_OF_MONTH, 20);
                        } else {
                            calendar.set(Calendar.MONTH, Calendar.OCTOBER);
                            calendar.set(Calendar.DAY_OF_MONTH, 1);
                        }
                        break;
                    case 11:
                        if (id == 1) {
                            calendar.set(Calendar.MONTH, Calendar.APRIL);
                            calendar.set(Calendar.DAY_OF_MONTH, 20);
                        } else {
                            calendar.set(Calendar.MONTH, Calendar.OCTOBER);
                            calendar.set(Calendar.DAY_OF_MONTH, 1);
                        }
                        break;
                    case 12:
                        if (id == 1) {
                            calendar.set(Calendar.MONTH, Calendar.AUGUST);
                            calendar.set(Calendar.DAY_OF_MONTH, 5);
                        } else {
                            calendar.set(Calendar.MONTH, Calendar.OCTOBER);
                            calendar.set(Calendar.DAY_OF_MONTH, 8);
                        }
                        break;
                    case 13:
                        if (id == 1) {
                            calendar.set(Calendar.MONTH, Calendar.OCTOBER);
                            calendar.set(Calendar.DAY_OF_MONTH, 28);
                        } else {
                            calendar.set(Calendar.MONTH, Calendar.SEPTEMBER);
                            calendar.set(Calendar.DAY_OF_MONTH, 28);
                        }
                        break;
                    case 14:
                        if (id == 1) {
                            calendar.set(Calendar.MONTH, Calendar.APRIL);
                            calendar.set(Calendar.DAY_OF_MONTH, 2);
                        } else {
                            calendar.set(Calendar.MONTH, Calendar.JUNE);
                            calendar.set(Calendar.DAY_OF_MONTH, 5);
                        }
                        break;
                    case 15:
                        if (id == 1) {
                            calendar.set(Calendar.MONTH, Calendar.APRIL);
                            calendar.set(Calendar.DAY_OF_MONTH, 27);
                        } else {
                            calendar.set(Calendar.MONTH, Calendar.JULY);
                            calendar.set(Calendar.DAY_OF_MONTH, 15);
                        }
                        break;
                    case 16:
                        if (id == 1) {
                            calendar.set(Calendar.MONTH, Calendar.APRIL);
                            calendar.set(Calendar.DAY_OF_MONTH, 23);
                        } else {
                            calendar.set(Calendar.MONTH, Calendar.JUNE);
                            calendar.set(Calendar.DAY_OF_MONTH, 4);
                        }
                        break;
                    case 19:
                        if (id == 1) {
                            calendar.set(Calendar.MONTH, Calendar.JUNE);
                            calendar.set(Calendar.DAY_OF_MONTH, 12);
                        } else {
                            calendar.set(Calendar.MONTH, Calendar.NOVEMBER);
                            calendar.set(Calendar.DAY_OF_MONTH, 30);
                        }
                        break;
                    case 20:
                        if (id == 1) {
                            calendar.set(Calendar.MONTH, Calendar.DECEMBER);
                            calendar.set(Calendar.DAY_OF_MONTH, 6);
                        } else {
                            calendar.set(Calendar.MONTH, Calendar.APRIL);
                            calendar.set(Calendar.DAY_OF_MONTH, 9);
                        }
                        break;
                    case 21:
                        if (id == 1) {
                            calendar.set(Calendar.MONTH, Calendar.MARCH);
                            calendar.set(Calendar.DAY_OF_MONTH, 20);
                        } else {
                            calendar.set(Calendar.MONTH, Calendar.JULY);
                            calendar.set(Calendar.DAY_OF_MONTH, 14);
                        }
                        break;
                    case 24:
                        if (id == 1) {
                            calendar.set(Calendar.MONTH, Calendar.SEPTEMBER);
                            calendar.set(Calendar.DAY_OF_MONTH, 14);
                        } else {
                            calendar.set(Calendar.MONTH, Calendar.MARCH);
                            calendar.set(Calendar.DAY_OF_MONTH, 14);
                        }
                        break;
                    case 25:
                        if (id == 1) {
                            calendar.set(Calendar.MONTH, Calendar.FEBRUARY);
                            calendar.set(Calendar.DAY_OF_MONTH, 9);
                        } else {
                            calendar.set(Calendar.MONTH, Calendar.MARCH);
                            calendar.set(Calendar.DAY_OF_MONTH, 25);
                        }
                        break;
                    case 28:
                        if (id == 1) {
                            calendar.set(Calendar.MONTH, Calendar.JANUARY);
                            calendar.set(Calendar.DAY_OF_MONTH, 19);
                        } else {
                            calendar.set(Calendar.MONTH, Calendar.APRIL);
                            calendar.set(Calendar.DAY_OF_MONTH, 29);
                        }
                        break;
                    case 29:
                        if (id == 1) {
                            calendar.set(Calendar.MONTH, Calendar.AUGUST);
                            calendar.set(Calendar.DAY_OF_MONTH, 15);
                        } else {
                            calendar.set(Calendar.MONTH, Calendar.SEPTEMBER);
                            calendar.set(Calendar.DAY_OF_MONTH, 14);
                        }
                        break;
                    case 30:
                        if (id == 1) {
                            calendar.set(Calendar.MONTH, Calendar.MARCH);
                            calendar.set(Calendar.DAY_OF_MONTH, 15);
                        } else {
                            calendar.set(Calendar.MONTH, Calendar.NOVEMBER);
                            calendar.set(Calendar.DAY_OF_MONTH, 13);
                        }
                        break;
                    case 32:
                        if (id == 1) {
                            calendar.set(Calendar.MONTH, Calendar.AUGUST);
                            calendar.set(Calendar.DAY_OF_MONTH, 17);
                        } else {
                            calendar.set(Calendar.MONTH, Calendar.JUNE);
                            calendar.set(Calendar.DAY_OF_MONTH, 1);
                        }
                        break;
                    case 34:
                        if (id == 1) {
                            calendar.set(Calendar.MONTH, Calendar.JUNE);
                            calendar.set(Calendar.DAY_OF_MONTH, 2);
                        } else {
                            calendar.set(Calendar.MONTH, Calendar.FEBRUARY);
                            calendar.set(Calendar.DAY_OF_MONTH, 9);
                        }
                        break;
                    case 35:
                        if (id == 1) {
                            calendar.set(Calendar.MONTH, Calendar.JUNE);
                            calendar.set(Calendar.DAY_OF_MONTH, 18);
                        } else {
                            calendar.set(Calendar.MONTH, Calendar.FEBRUARY);
                            calendar.set(Calendar.DAY_OF_MONTH, 11);
                        }
                        break;
                    case 37:
                        if (id == 1) {
                            calendar.set(Calendar.MONTH, Calendar.OCTOBER);
                            calendar.set(Calendar.DAY_OF_MONTH, 1);
                        } else {
                            calendar.set(Calendar.MONTH, Calendar.OCTOBER);
                            calendar.set(Calendar.DAY_OF_MONTH, 9);
                        }
                        break;
                    case 44:
                        if (id == 1) {
                            calendar.set(Calendar.MONTH, Calendar.FEBRUARY);
                            calendar.set(Calendar.DAY_OF_MONTH, 6);
                        } else {
                            calendar.set(Calendar.MONTH, Calendar.MAY);
                            calendar.set(Calendar.DAY_OF_MONTH, 17);
                        }
                        break;
                    case 45:
                        if (id == 1) {
                            calendar.set(Calendar.MONTH, Calendar.MAY);
                            calendar.set(Calendar.DAY_OF_MONTH, 18);
                        } else {
                            calendar.set(Calendar.MONTH, Calendar.SEPTEMBER);
                            calendar.set(Calendar.DAY_OF_MONTH, 30);
                        }
                        break;
                    case 46:
                        if (id == 1) {
                            calendar.set(Calendar.MONTH, Calendar.NOVEMBER);
                            calendar.set(Calendar.DAY_OF_MONTH, 11);
                        } else {
                            calendar.set(Calendar.MONTH, Calendar.FEBRUARY);
                            calendar.set(Calendar.DAY_OF_MONTH, 20);
                        }
                        break;
                    case 47:
                        if (id == 1) {
                            calendar.set(Calendar.MONTH, Calendar.MAY);
                            calendar.set(Calendar.DAY_OF_MONTH, 5);
                        } else {
                            calendar.set(Calendar.MONTH, Calendar.OCTOBER);
                            calendar.set(Calendar.DAY_OF_MONTH, 5);
                        }
                        break;
                    case 48:
                        if (id == 1) {
                            calendar.set(Calendar.MONTH, Calendar.AUGUST);
                            calendar.set(Calendar.DAY_OF_MONTH, 31);
                        } else {
                            calendar.set(Calendar.MONTH, Calendar.MARCH);
                            calendar.set(Calendar.DAY_OF_MONTH, 1);
                        }
                        break;
                    case 49:
                        if (id == 1) {
                            calendar.set(Calendar.MONTH, Calendar.JUNE);
                            calendar.set(Calendar.DAY_OF_MONTH, 6);
                        } else {
                            calendar.set(Calendar.MONTH, Calendar.FEBRUARY);
                            calendar.set(Calendar.DAY_OF_MONTH, 24);
                        }
                        break;
                    case 51:
                        if (id == 1) {
                            calendar.set(Calendar.MONTH, Calendar.SEPTEMBER);
                            calendar.set(Calendar.DAY_OF_MONTH, 1);
                        } else {
                            calendar.set(Calendar.MONTH, Calendar.JULY);
                            calendar.set(Calendar.DAY_OF_MONTH, 5);
                        }
                        break;
                    case 53:
                        if (id == 1) {
                            calendar.set(Calendar.MONTH, Calendar.APRIL);
                            calendar.set(Calendar.DAY_OF_MONTH, 23);
                        } else {
                            calendar.set(Calendar.MONTH, Calendar.AUGUST);
                            calendar.set(Calendar.DAY_OF_MONTH, 26);
                        }
                        break;
                    case 55:
                        if (id == 1) {
                            calendar.set(Calendar.MONTH, Calendar.JUNE);
                            calendar.set(Calendar.DAY_OF_MONTH, 6);
                        } else {
                            calendar.set(Calendar.MONTH, Calendar.DECEMBER);
                            calendar.set(Calendar.DAY_OF_MONTH, 10);
                        }
                        break;
                    case 58:
                        if (id == 1) {
                            calendar.set(Calendar.MONTH, Calendar.DECEMBER);
                            calendar.set(Calendar.DAY_OF_MONTH, 10);
                        } else {
                            calendar.set(Calendar.MONTH, Calendar.JULY);
                            calendar.set(Calendar.DAY_OF_MONTH, 29);
                        }
                        break;
                    case 59:
                        if (id == 1) {
                            calendar.set(Calendar.MONTH, Calendar.SEPTEMBER);
                            calendar.set(Calendar.DAY_OF_MONTH, 26);
                        } else {
                            calendar.set(Calendar.MONTH, Calendar.APRIL);
                            calendar.set(Calendar.DAY_OF_MONTH, 23);
                        }
                        break;
                    case 60:
                        if (id == 1) {
                            calendar.set(Calendar.MONTH, Calendar.AUGUST);
                            calendar.set(Calendar.DAY_OF_MONTH, 24);
                        } else {
                            calendar.set(Calendar.MONTH, Calendar.NOVEMBER);
                            calendar.set(Calendar.DAY_OF_MONTH, 9);
                        }
                        break;
                    case 62:
                        if (id == 1) {
                            calendar.set(Calendar.MONTH, Calendar.APRIL);
                            calendar.set(Calendar.DAY_OF_MONTH, 30);
                        } else {
                            calendar.set(Calendar.MONTH, Calendar.SEPTEMBER);
                            calendar.set(Calendar.DAY_OF_MONTH, 2);
                        }
                        break;
                    case 65:
                        if (id == 1) {
                            calendar.set(Calendar.MONTH, Calendar.FEBRUARY);
                            calendar.set(Calendar.DAY_OF_MONTH, 21);
                        } else {
                            calendar.set(Calendar.MONTH, Calendar.SEPTEMBER);
                            calendar.set(Calendar.DAY_OF_MONTH, 7);
                        }
                        break;
                    case 80:
                        if (id == 1) {
                            calendar.set(Calendar.MONTH, Calendar.JULY);
                            calendar.set(Calendar.DAY_OF_MONTH, 4);
                        } else {
                            calendar.set(Calendar.MONTH, Calendar.NOVEMBER);
                            calendar.set(Calendar.DAY_OF_MONTH, 26);
                        }
                        break;
                }


                // The time of day for course dates comes from the stored notification time, like
                // DISCOUNT.
                Calendar localCalendar = AppUtils.getCalendar();
                localCalendar.setTimeInMillis(AppPreferences.getNotificationTime(context));
                int localHour = localCalendar.get(Calendar.HOUR_OF_DAY);

                // Hours from 7 to 20 are kept and anything else becomes 7; unlike DISCOUNT, hour
                // 21 is not accepted.
                calendar.set(Calendar.HOUR_OF_DAY, localHour >= 7 && localHour < 21 ? localHour : 7);
                calendar.set(Calendar.MINUTE, localCalendar.get(Calendar.MINUTE));
                // A date already past in the current year gives 0, so a course date is only
                // scheduled while it still lies ahead this year.
                if (calendar.getTimeInMillis() < AppUtils.now()) {
                    calendar.setTimeInMillis(0);
                }
                break;

            // Any channel without a case is tomorrow at 10:00, with the seconds kept from now.
            default:
                AppUtils.getCalendar().setTimeInMillis(AppPreferences.getNotificationTime(context));
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.HOUR_OF_DAY, 10);
                calendar.set(Calendar.MINUTE, 0);
                break;
        }
        return calendar.getTimeInMillis();
    }

    /**
     * True unless the user turned the channel off, since a missing entry counts as enabled; a null
     * context gives false.
     */
    public static boolean isChannelEnabled(Context context, String channel) {
        SharedPreferences prefs = getPrefs(context);
        String userDb = AppPreferences.getCurrentUserDb(context);
        return prefs != null && prefs.getBoolean(Analytics.join("channel_state_", userDb, "_", channel), true);
    }

    /**
     * Returns 0 for a missing key or a null context; scheduleAlarm treats 0 as no value when it
     * picks the daily reminder's expression.
     */
    public static int getDailyRemainder(Context context, String localId) {
        SharedPreferences prefs = getPrefs(context);
        return prefs != null ? prefs.getInt("daily_remainder_".concat(localId), 0) : 0;
    }

    // Stores the value that getDailyRemainder reads for localId.
    public static void saveIntValue(int value, Context context, String localId) {
        SharedPreferences prefs = getPrefs(context);
        if (prefs != null) {
            prefs.edit().putInt("daily_remainder_".concat(localId), value).apply();
        }
    }

    /**
     * Registers one exact alarm that fires AlarmReceiver with the action plus the channel, course
     * and id extras, unless the stored state says one is still pending. On success the due time is
     * stored, and a DAILYREMINDER also records which expression and id it used. Every exception is
     * swallowed, so a failure shows only as an alarm that was not set.
     */
    public static void scheduleAlarm(Context context, String channel, int course, int id, String action, long when) {
        boolean notificationsEnabled;
        // A time of 0 or less is how computeTriggerTime says not to schedule, so such calls end
        // here.
        if (context == null || when <= 0) {
            return;
        }

        try {
            long now = AppUtils.now();

            long state = getNotificationState(course, id, context, channel);
            int requestCode = getRequestCode(id, channel);

            boolean offTime = false;

            // A stored time that has passed, or 0, means no alarm is pending: the state is cleared
            // and a new alarm may be set. A state due yesterday, checked today, takes this path.
            if (now >= state) {
                offTime = false;
                saveNotificationState(context, channel, course, id, 0);
            } else {
                // A stored time still in the future means an alarm is already registered, and the
                // call changes nothing; a new when is ignored until that time passes or
                // cancelNotification resets the state.
                if (state > 0) {
                    offTime = true;
                }
            }

            if (!offTime) {
                AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                Intent intent = new Intent(context, AlarmReceiver.class);
                intent.setAction(action);
                intent.putExtra("type", channel);
                intent.putExtra("course", course);
                intent.putExtra("id", id);
                // Same request code and action as cancelNotification builds, so both refer to the
                // same PendingIntent; FLAG_CANCEL_CURRENT replaces an older one together with its
                // extras.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // When areNotificationsEnabled reports false, nothing is registered and no state
                // is written, so a later call can try again.
                notificationsEnabled = AppUtils.areNotificationsEnabled(context);

                if (am != null && notificationsEnabled) {
                    // RTC_WAKEUP, so when is wall-clock milliseconds.
                    // setExactAndAllowWhileIdle lets the alarm fire while the device idles.
                    am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, when, pendingIntent);
                    AppUtils.formatTime(when, "HH:mm:ss, dd.MM.yyyy");
                    // Stored only after the alarm is set; this is the pending marker checked at
                    // the top of the next call.
                    saveNotificationState(context, channel, course, id, when);
                    if (channel.equalsIgnoreCase("DAILYREMINDER")) {
                        int previousTimesShown = getDailyRemainder(context, "expression_prefer");
                        int oldTimesShown = getDailyRemainder(context, "expression");
                        // A non-zero expression_prefer wins. Otherwise the stored expression
                        // toggles: 0 or 2 gives 1, and 1 or any other value gives 2.
                        int scheduleType = previousTimesShown != 0 ? previousTimesShown : (oldTimesShown != 0 && oldTimesShown != 2) ? 2 : 1;

                        saveDailyRemainder(scheduleType, context, "expression");
                        long now_AppPreferences = AppUtils.now();

                        long firstRunTime = 0L;
                        SharedPreferences sharedPreferences_AppPreferences = AppPreferences.getPreferences(context);
                        if (sharedPreferences_AppPreferences != null) {
                            firstRunTime = sharedPreferences_AppPreferences.getLong("first_run_app_time", 0);
                        }

                        // Whole days since first run; with no first_run_app_time stored it counts
                        // from 0 and lands in the last bucket.
                        int daysFromFirstRun = (int) ((now_AppPreferences - firstRunTime) / 86400000L);
                        // Buckets: up to 7 days gives 1, 8 to 23 gives 2, and later 3.
                        int scheduleDays = daysFromFirstRun <= 7 ? 1 : daysFromFirstRun <= 23 ? 2 : 3;

                        // The id is remembered per bucket and expression, under
                        // daily_remainder_current_id_<bucket>_<type>, for example
                        // daily_remainder_current_id_2_1.
                        saveDailyRemainder(id, context, "current_id_" + scheduleDays + "_" + scheduleType);

                        SharedPreferences prefs = context.getSharedPreferences("notifications_settings", Context.MODE_PRIVATE);
                        if (prefs != null) {
                            SharedPreferences.Editor edit = prefs.edit();
                            if (edit != null) {
                                // Written with the full key, so getDailyRemainder(context,
                                // "last_id") reads it back.
                                edit.putInt("daily_remainder_last_id", id);
                                edit.apply();
                            }
                        }
                    }
                }

            } else {
                long ts = getNotificationState(course, id, context, channel);
                AppUtils.formatTime(ts, "HH:mm:ss, dd.MM.yyyy");
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Maps a channel to its group name; channels without a case, such as REVIEW, DAILYREMINDER,
     * CHALLENGE and STREAK_1, stay in Alerts.
     */
    public static String getChannelGroup(String channel) {
        String groupId = "Alerts";

        switch (channel) {
            case "RATE_NOTIFICATION":
            case "SHARE":
            case "COURSE":
                groupId = "Engagement";
                break;
            case "REMINDERSTREAK":
            case "COMPLETEDAILY":
                groupId = "StreakGoal";
                break;
            case "SUBSCRIPTION":
            case "EXPIRED":
            case "TRIAL_END_NOTIFICATION":
                groupId = "SubscriptionPremium";
                break;
            case "3_DAYS_EXPIRED":
            case "TRIAL":
            case "DISCOUNT":
            case "3_DAYS_EXPIRED_ONBOARDING":
                groupId = "Promotions";
                break;
        }

        return groupId;
    }

    /**
     * Logs a Firebase Analytics event for one notification, carrying its id and name, the device
     * time in ms and the user's native language code.
     */
    public static void logAnalyticsEvent(Context context, String event, String id, String name) {
        long timeStamp = AppUtils.now();
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();

        bundle.putString("message_id", id);
        bundle.putString("message_name", name);
        bundle.putLong("message_device_time", timeStamp);
        bundle.putInt("message_language", AppPreferences.getNativeLanguageCode(context));
        firebaseAnalytics.logEvent(event, bundle);
    }

    public final Object readPoint(ValueObserver observer, float scale) {
        return PointParser.parse(observer, scale);
    }

    /**
     * Encodes contents as an Aztec symbol: it finds the cheapest mix of character modes and binary
     * runs over the bytes, picks a compact or full size with room for the error-correction share,
     * lays out data, mode message and finder pattern, and scales the result to at least 200 by
     * 200. format must be 1; any other value is reported through CheckThrows.s and null is
     * returned.
     */
    @Override
    public final BitMatrix encode(String contents, int format, EnumMap map) {
        // Hints are optional: the character set defaults to ISO-8859-1, error correction to 33
        // percent, and layers to 0, which means the size is chosen automatically.
        Charset charset = StandardCharsets.ISO_8859_1;
        if (map.containsKey(EncodeHintType.CHARACTER_SET)) {
            charset = Charset.forName(map.get(EncodeHintType.CHARACTER_SET).toString());
        }
        int eccPercent = 33;
        if (map.containsKey(EncodeHintType.ERROR_CORRECTION)) {
            eccPercent = Integer.parseInt(map.get(EncodeHintType.ERROR_CORRECTION).toString());
        }
        // A negative layer count asks for a compact symbol with that many layers, a positive one
        // for a full symbol.
        int layers = 0;
        if (map.containsKey(EncodeHintType.AZTEC_LAYERS)) {
            layers = Integer.parseInt(map.get(EncodeHintType.AZTEC_LAYERS).toString());
        }
        if (format == 1) {
            byte[] data = contents.getBytes(charset);

            Object shared = AztecEncodingTables.CHAR_MAP;
            // Dynamic programming over encoder states: each input byte replaces the list with
            // every extension of every state, and removeRedundant prunes that list before the next
            // byte.
            List states = Collections.singletonList(BitCostState.INITIAL);
            for (int index = 0; index < data.length; index++) {
                int nextIndex = index + 1;
                // nextByte is 0 past the end, so the final byte can never start a pair.
                byte nextByte = nextIndex < data.length ? data[nextIndex] : 0;
                int pairCode;
                // Two-byte pairs get a single code: CR LF gives 2, ". " gives 3, ", " gives 4 and
                // ": " gives 5; 0 means no pair.
                switch (data[index]) {
                    case '\r':
                        pairCode = nextByte == '\n' ? 2 : 0;
                        break;
                    case '.':
                        pairCode = nextByte == ' ' ? 3 : 0;
                        break;
                    case ',':
                        pairCode = nextByte == ' ' ? 4 : 0;
                        break;
                    case ':':
                        pairCode = nextByte == ' ' ? 5 : 0;
                        break;
                    default:
                        pairCode = 0;
                }
                LinkedList nextStates;
                if (pairCode > 0) {
                    // We have one of the four special PUNCT pairs.  Treat them specially.
                    LinkedList<BitCostState> result = new LinkedList<>();
                    for (BitCostState state : (List<BitCostState>) states) {
                        // For a pair, each state branches into the pair code in mode 4 through
                        // appendLiteralRun, the same through appendDistance when the state is not
                        // already in mode 4, the split form below, and, for a state already in a
                        // binary run, both bytes as binary.
                        BitCostState stateNoBinary = state.insertCopy(index);
                        result.add(stateNoBinary.appendLiteralRun(4, pairCode));
                        if (state.mode != 4) {
                            result.add(stateNoBinary.appendDistance(4, pairCode));
                        }
                        // Only ". " and ", " have the split form: mode 2 value 16 - pairCode, so
                        // 13 or 12, followed by 1.
                        if (pairCode == 3 || pairCode == 4) {
                            result.add(stateNoBinary.appendLiteralRun(2, 16 - pairCode).appendLiteralRun(2, 1));
                        }
                        if (state.symbolCount > 0) {
                            result.add(state.appendSymbol(index).appendSymbol(nextIndex));
                        }
                    }
                    nextStates = AztecEncodingTables.removeRedundant(result);
                    // the second byte of the pair is consumed as well
                    index = nextIndex;
                } else {
                    LinkedList<BitCostState> result = new LinkedList<>();
                    for (BitCostState state : (List<BitCostState>) states) {
                        char ch = (char) (data[index] & 0xff);
                        int[][] charMap = AztecEncodingTables.CHAR_MAP;
                        int mode = state.mode;
                        // For a single byte, every mode whose table holds it with a code above 0
                        // yields candidates.
                        boolean charInCurrentTable = charMap[mode][ch] > 0;
                        BitCostState stateNoBinary = null;
                        for (int otherMode = 0; otherMode <= 4; otherMode++) {
                            int charInMode = charMap[otherMode][ch];
                            if (charInMode > 0) {
                                if (stateNoBinary == null) {
                                    stateNoBinary = state.insertCopy(index);
                                }
                                // A change to otherMode through appendLiteralRun is tried when the
                                // byte is missing from the current table, when otherMode is the
                                // current mode, or for mode 2 in every case.
                                if (!charInCurrentTable || otherMode == mode || otherMode == 2) {
                                    result.add(stateNoBinary.appendLiteralRun(otherMode, charInMode));
                                }
                                // A one-character hop through appendDistance is tried only when
                                // the current table lacks the byte and SHIFT_TABLE allows that
                                // pair of modes with a non-negative entry.
                                if (!charInCurrentTable && AztecEncodingTables.SHIFT_TABLE[mode][otherMode] >= 0) {
                                    result.add(stateNoBinary.appendDistance(otherMode, charInMode));
                                }
                            }
                        }
                        // A binary candidate is added unless the state is outside a binary run and
                        // can encode the byte in its own mode; a state already in a run always
                        // gets one.
                        if (state.symbolCount <= 0 && charMap[mode][ch] != 0) {
                            continue;
                        }
                        result.add(state.appendSymbol(index));
                    }
                    nextStates = AztecEncodingTables.removeRedundant(result);
                }
                states = nextStates;
            }

            // The cheapest final state under BitCostComparator wins; insertCopy at data.length
            // closes it, and its token chain is walked back through previous and reversed with
            // addFirst into input order.
            BitCostState min = (BitCostState) Collections.min(states, new BitCostComparator());
            LinkedList ll = new LinkedList();
            for (EncodingToken token = min.insertCopy(data.length).encoder; token != null; token = token.previous) {
                ll.addFirst(token);
            }

            BitStream bitStream = new BitStream();
            // Encode input bits
            Iterator iter = ll.iterator();
            while (iter.hasNext()) {
                ((EncodingToken) iter.next()).appendTo(bitStream, data);
            }
            int totalBits = bitStream.size;
            // Error-correction bits: 100 data bits at 33 percent give 33 + 11 = 44, so
            // totalBitsWithByffer is 144.
            int ecc_bits = (totalBits * eccPercent) / 100 + 11;
            int totalBitsWithByffer = totalBits + ecc_bits;
            int[] wordSizes = AztecCodeHelper.wordSizes;
            int totalBAl = 0;
            int wl = 0;
            BitStream stuffedBitsNoCompact = null;
            boolean compact = false;
            int employedLayers = 0;
            // User-fixed layers are checked rather than searched: more than 4 compact or 32 full
            // layers is rejected.
            if (layers != 0) {
                compact = layers < 0;
                employedLayers = Math.abs(layers);
                if (employedLayers > (compact ? 4 : 32)) {
                    CheckThrows.s(KeyFormatter2.wrap(layers, "Illegal value ", " for layers"));
                    return null;
                }
                // Capacity in bits is ((compact ? 88 : 112) + 16 * layers) * layers: 104 for one
                // compact layer, 240 for two, 608 for four, and 128 for one full layer.
                totalBAl = ((compact ? 88 : 112) + (employedLayers << 4)) * employedLayers;
                wl = wordSizes[employedLayers];
                // Usable bits are the capacity rounded down to whole words: 104 bits with a word
                // size of 6 leave 102.
                int n = totalBAl - (totalBAl % wl);
                stuffedBitsNoCompact = AztecCodeHelper.stuffBits(bitStream, wl);
                if (ecc_bits + stuffedBitsNoCompact.size > n) {
                    CheckThrows.s("Data to large for user specified layer");
                    return null;
                }
                // A compact mode message stores words - 1 in 6 bits, so at most 64 words (wl << 6
                // bits) fit.
                if (compact && stuffedBitsNoCompact.size > (wl << 6)) {
                    CheckThrows.s("Data to large for user specified layer");
                    return null;
                }
            } else {
                boolean found = false;
                // Candidates 0 to 3 are compact symbols of 1 to 4 layers and candidates 4 to 32
                // full symbols of that many layers, smallest first, so full symbols of 1 to 3
                // layers are never chosen here. For the 144-bit example, one compact layer (104)
                // is too small and two (240) are tried next.
                for (int candidate = 0; candidate <= 32; ++candidate) {
                    compact = candidate <= 3;
                    employedLayers = compact ? candidate + 1 : candidate;
                    totalBAl = ((compact ? 88 : 112) + (employedLayers << 4)) * employedLayers;
                    if (totalBitsWithByffer <= totalBAl) {
                        // Stuffing is redone only when the word size differs from the one tried
                        // before.
                        if (stuffedBitsNoCompact == null || wl != wordSizes[employedLayers]) {
                            wl = wordSizes[employedLayers];
                            stuffedBitsNoCompact = AztecCodeHelper.stuffBits(bitStream, wl);
                        }

                        int usableBits = totalBAl - (totalBAl % wl);
                        // A size is accepted when the stuffed data plus the check bits fit the
                        // usable bits and, for compact, the 64-word limit holds; otherwise the
                        // next larger size is tried.
                        if ((!compact || stuffedBitsNoCompact.size <= (wl << 6))
                                && stuffedBitsNoCompact.size + ecc_bits <= usableBits) {
                            found = true;
                            break;
                        }
                    }
                }

                if (!found) {
                    CheckThrows.s("Data too large for an Aztec code");
                    return null;
                }
            }

            // Builds the full layer bit stream from the stuffed data, the capacity and the word
            // size; the placement loop below reads it layer by layer.
            BitStream messageBits = AztecCodeHelper.generateCheckWords(stuffedBitsNoCompact, totalBAl, wl);
            // Data words only, before any check words; this is the count stored in the mode
            // message.
            int messageSizeInWordsWithErrCorect = stuffedBitsNoCompact.size / wl;
            BitStream modeMessage = new BitStream();
            int baseMatrixSize;

            // Compact mode message: layers - 1 in 2 bits and data words - 1 in 6 bits, extended
            // with check words to 28 bits in 4-bit words. Full: 5 and 11 bits, extended to 40.
            if (compact) {
                baseMatrixSize = 11;
                modeMessage.appendBits(employedLayers - 1, 2);
                modeMessage.appendBits(messageSizeInWordsWithErrCorect - 1, 6);
                modeMessage = AztecCodeHelper.generateCheckWords(modeMessage, 28, 4);
            } else {
                baseMatrixSize = 14;
                modeMessage.appendBits(employedLayers - 1, 5);
                modeMessage.appendBits(messageSizeInWordsWithErrCorect - 1, 11);
                modeMessage = AztecCodeHelper.generateCheckWords(modeMessage, 40, 4);
            }

            // Width before reference-grid lines: 11 + 4 per layer for compact and 14 + 4 per layer
            // for full, so 30 for four full layers.
            int alignmentMapSize = baseMatrixSize + (employedLayers << 2);
            int[] alignmentMap = new int[alignmentMapSize];
            int matrixSize;
            if (compact) {
                matrixSize = alignmentMapSize;

                for (int i = 0; i < alignmentMapSize; ++i) {
                    alignmentMap[i] = i;
                }
            } else {
                // Full symbols add a centre line plus two lines for every 15 modules from the
                // centre: four layers stay at 31, while eight grow from 46 to 49.
                matrixSize = alignmentMapSize + 1 + ((alignmentMapSize / 2 - 1) / 15 * 2);
                int origCenter = alignmentMapSize / 2;
                int center = matrixSize / 2;

                for (int i = 0; i < origCenter; ++i) {
                    // newOffset skips one extra module after every 15 from the centre, so i = 15
                    // lands 16 modules away, leaving the grid line free.
                    int newOffset = i + i / 15;
                    alignmentMap[origCenter - i - 1] = center - newOffset - 1;
                    alignmentMap[origCenter + i] = center + newOffset + 1;
                }
            }

            BitMatrix matrix = new BitMatrix(matrixSize, matrixSize);

            int rowOffset = 0;

            for (int i = 0; i < employedLayers; ++i) {
                // Each layer side spans rowSize two-module columns, and layer i uses rowSize * 8
                // bits, four sides of 2 * rowSize. One compact layer gives 13 * 8 = 104, matching
                // its capacity, and one full layer gives 16 * 8 = 128.
                int rowSize = compact ? (employedLayers - i) * 4 + 9 : (employedLayers - i) * 4 + 12;

                for (int j = 0; j < rowSize; ++j) {
                    int columnOffset = j << 1;

                    // k chooses the inner or outer module of the two-module-thick layer, and the
                    // four tests cover the four sides, each reading its own 2 * rowSize slice of
                    // messageBits.
                    for (int k = 0; k < 2; ++k) {
                        if (messageBits.get(rowOffset + columnOffset + k)) {
                            matrix.b(alignmentMap[i * 2 + k], alignmentMap[i * 2 + j]);
                        }
                        if (messageBits.get(rowOffset + rowSize * 2 + columnOffset + k)) {
                            matrix.b(alignmentMap[i * 2 + j], alignmentMap[alignmentMapSize - 1 - i * 2 - k]);
                        }
                        if (messageBits.get(rowOffset + rowSize * 4 + columnOffset + k)) {
                            matrix.b(alignmentMap[alignmentMapSize - 1 - i * 2 - k], alignmentMap[alignmentMapSize - 1 - i * 2 - j]);
                        }
                        if (messageBits.get(rowOffset + rowSize * 6 + columnOffset + k)) {
                            matrix.b(alignmentMap[alignmentMapSize - 1 - i * 2 - j], alignmentMap[i * 2 + k]);
                        }
                    }
                }

                rowOffset += rowSize << 3;
            }

            int matrixCenter = matrixSize / 2;
            int i;

            // The mode message sits just outside the bull's-eye, 5 modules from the centre for
            // compact and 7 for full, with 7 or 10 bits per side; sides three and four read their
            // bits in reverse order.
            if (compact) {
                for (i = 0; i < 7; ++i) {
                    int j = matrixCenter - 3 + i;
                    if (modeMessage.get(i)) {
                        matrix.b(j, matrixCenter - 5);
                    }
                    if (modeMessage.get(i + 7)) {
                        matrix.b(matrixCenter + 5, j);
                    }
                    if (modeMessage.get(20 - i)) {
                        matrix.b(j, matrixCenter + 5);
                    }
                    if (modeMessage.get(27 - i)) {
                        matrix.b(matrixCenter - 5, j);
                    }
                }
            } else {
                for (i = 0; i < 10; ++i) {
                    // i / 5 skips the centre module, so i = 4 lands at centre - 1 and i = 5 at
                    // centre + 1, leaving the reference-grid line free.
                    int j = matrixCenter - 5 + i + i / 5;
                    if (modeMessage.get(i)) {
                        matrix.b(j, matrixCenter - 7);
                    }
                    if (modeMessage.get(i + 10)) {
                        matrix.b(matrixCenter + 7, j);
                    }
                    if (modeMessage.get(29 - i)) {
                        matrix.b(j, matrixCenter + 7);
                    }
                    if (modeMessage.get(39 - i)) {
                        matrix.b(matrixCenter - 7, j);
                    }
                }
            }

            if (compact) {
                AztecCodeHelper.drawBullsEye(matrix, matrixCenter, 5);
            } else {
                AztecCodeHelper.drawBullsEye(matrix, matrixCenter, 7);
                int r = 0;

                // Full symbols draw reference-grid lines every 16 modules from the centre, on
                // every second module starting at the centre's parity; a 46-wide map gives a limit
                // of 22, so lines at offsets 0 and 16.
                for (int k = 0; k < alignmentMapSize / 2 - 1; r += 16) {
                    for (i = matrixCenter & 1; i < matrixSize; i += 2) {
                        matrix.b(matrixCenter - r, i);
                        matrix.b(matrixCenter + r, i);
                        matrix.b(i, matrixCenter - r);
                        matrix.b(i, matrixCenter + r);
                    }

                    k += 15;
                }
            }

            int matrixWidth = matrix.a;
            int matrixHeight = matrix.b;
            // Output is at least 200 by 200 with a whole-number scale and centred: a 31-module
            // matrix gets scale 6, spans 186 and is offset by (200 - 186) / 2 = 7. A matrix wider
            // than 200 keeps scale 1.
            int minWidth = Math.max(200, matrixWidth);
            int minHeight = Math.max(200, matrixHeight);
            int scale = Math.min(minWidth / matrixWidth, minHeight / matrixHeight);
            int vOffset = (minWidth - matrixWidth * scale) / 2;
            int hOffset = (minHeight - matrixHeight * scale) / 2;

            BitMatrix output = new BitMatrix(minWidth, minHeight);
            for (int yMatrixRow = 0, yOutputRow = hOffset; yMatrixRow < matrixHeight; yMatrixRow++, yOutputRow += scale) {
                for (int xMatrixRow = 0, xOutputRow = vOffset; xMatrixRow < matrixWidth; xOutputRow += scale, xMatrixRow++) {
                    if (matrix.a(xMatrixRow, yMatrixRow)) {
                        output.c(xOutputRow, yOutputRow, scale, scale);
                    }
                }
            }
            return output;
        }
        CheckThrows.s("Can only encode AZTEC, but got ".concat(Analytics.formatName(format)));

        return null;
    }

    public final ResponseEntry parseResponse(KeyedComparator comparator, ResponseEntry entry, boolean flag) {
        return null;
    }

    /**
     * Builds crash-report settings from a JSON object; missing fields take the defaults shown,
     * while a missing features object makes getJSONObject throw JSONException.
     */
    public final CrashlyticsSettings parseSettings(PurchaseManager manager, JSONObject object) throws JSONException {
        object.optInt("settings_version", 0);
        int settingsCacheDuration = object.optInt("cache_duration", 3600);
        double onDemandUploadRatePerMinute = object.optDouble("on_demand_upload_rate_per_minute", 10.0d);
        double onDemandBackoffBase = object.optDouble("on_demand_backoff_base", 1.2d);
        int onDemandBackoffStepDurationSeconds = object.optInt("on_demand_backoff_step_duration_seconds", 60);
        ExceptionSettings sessionSettings;
        // With or without a session object, includeMiniDump is false; only
        // max_custom_exception_events, default 8, comes from the JSON.
        if (object.has("session")) {
            JSONObject sessionData = object.getJSONObject("session");
            int maxCustomExceptions = sessionData.optInt("max_custom_exception_events", 8);
            boolean includeMiniDump = false;
            sessionSettings = new ExceptionSettings(maxCustomExceptions, includeMiniDump);
        } else {
            JSONObject defaults = new JSONObject();
            int maxCustomExceptions = defaults.optInt("max_custom_exception_events", 8);
            boolean includeMiniDump = false;
            sessionSettings = new ExceptionSettings(maxCustomExceptions, includeMiniDump);
        }

        // features is the one object that must be present.
        JSONObject featuresJson = object.getJSONObject("features");
        boolean collectReports = featuresJson.optBoolean("collect_reports", true);
        boolean collectAnrs = featuresJson.optBoolean("collect_anrs", false);
        boolean collectBuildIds = featuresJson.optBoolean("collect_build_ids", false);
        CrashFeatureFlags featureSettings = new CrashFeatureFlags(collectReports, collectAnrs, collectBuildIds);
        // expires_at wins when present; otherwise it is now plus cache_duration seconds, so 3600
        // gives now + 3,600,000 ms.
        long expiresAt = object.has("expires_at") ? object.optLong("expires_at") : (long) settingsCacheDuration * 1000 + System.currentTimeMillis();
        ProfilingSettings profilingSettings;
        if (object.has("profiling")) {
            JSONObject profilingJson = object.getJSONObject("profiling");
            // Only heap_dump_collection_enabled, default false, is read from profiling; the first
            // argument is the fixed byte 4.
            profilingSettings = new ProfilingSettings((byte) 4, profilingJson.optBoolean("heap_dump_collection_enabled", false));
        } else {
            JSONObject profilingJson = new JSONObject();
            profilingSettings = new ProfilingSettings((byte) 4, profilingJson.optBoolean("heap_dump_collection_enabled", false));
        }

        return new CrashlyticsSettings(expiresAt, sessionSettings, featureSettings, onDemandUploadRatePerMinute, onDemandBackoffBase, onDemandBackoffStepDurationSeconds, profilingSettings);
    }

    /**
     * Encodes characters from the current position into a buffer of values, three of which make
     * two codewords, until input ends or lookahead picks another mode; finishEncoding then writes
     * them out. At the end of input it first steps back over characters so the buffer's remainder
     * can be closed.
     */
    @Override
    public void onResult(BarcodeEncoderState context) {
        StringBuilder buffer = new StringBuilder();
        while (context.hasMore()) {
            char c = context.currentChar();
            context.position++;
            int newModeG = encodeChar(c, buffer);
            // Codewords so far: two per full triplet plus what output already holds, so a buffer
            // of 7 values counts 4.
            int currentSizeRC = (buffer.length() / 3) << 1;
            int currentSize = currentSizeRC + context.output.length();
            context.updateSymbolInfo(currentSize);
            // availableSize is the capacity left in the chosen symbol after currentSize.
            int availableSize = context.symbolInfo.dataCapacity - currentSize;
            if (!context.hasMore()) {
                // end of input: step back over characters that would not fit cleanly
                StringBuilder backup = new StringBuilder();
                // With two values left over and free space other than exactly 2, the last
                // character's values are removed and position steps back onto it.
                if ((buffer.length() % 3) == 2 && (availableSize < 2 || availableSize > 2)) {
                    int lastCharSize = buffer.length();
                    buffer.delete(lastCharSize - newModeG, lastCharSize);
                    context.position--;
                    c = context.currentChar();
                    // backup only measures how many values the character now at position takes;
                    // its contents are thrown away.
                    newModeG = encodeChar(c, backup);
                    context.symbolInfo = null;
                }

                // With one value left over, characters are removed the same way, except when the
                // last length is at most 3 and exactly one codeword is free.
                while (((buffer.length() % 3) == 1) &&
                        ((newModeG <= 3 && availableSize != 1) || newModeG > 3)) {
                    int lastCharSize = buffer.length();
                    buffer.delete(lastCharSize - newModeG, lastCharSize);
                    context.position--;
                    c = context.currentChar();
                    newModeG = encodeChar(c, backup);
                    context.symbolInfo = null;
                }

                break;
            } else {
                // Only at a triplet boundary, where the buffer can be flushed whole, does it ask
                // lookAheadTest; an answer other than getLimit() sets lastMode to 0 and stops.
                if ((buffer.length() % 3) == 0) {
                    if (EncodingUtils.lookAheadTest(context.message, context.position, getLimit()) != getLimit()) {
                        context.lastMode = 0;
                        break;
                    }
                }
            }
        }

        finishEncoding(context, buffer);
    }

    /**
     * The mode number this encoder compares lookAheadTest's answer with.
     */
    public int getLimit() {
        return 1;
    }

    /**
     * Appends the values for one character and returns how many it appended. Space is 3, digits 4
     * to 13 and A to Z 14 to 39, one value each; other characters start with a set value of 0, 1
     * or 2.
     */
    public int encodeChar(char c, StringBuilder sb) {
        if (c == ' ') {
            sb.append((char) 3);
            return 1;
        }
        if (c >= '0' && c <= '9') {
            sb.append((char) (c - 44));
            return 1;
        }
        if (c >= 'A' && c <= 'Z') {
            sb.append((char) (c - 51));
            return 1;
        }
        // Characters below space: set 0 followed by the raw code, so a tab (9) gives 0, 9.
        if (c < ' ') {
            // control character
            sb.append((char) 0);
            sb.append(c);
            return 2;
        }
        // '!' to '/' give 1, then 0 to 14.
        if (c <= '/') {
            sb.append((char) 1);
            sb.append((char) (c - 33));
            return 2;
        }
        // ':' to '@' give 1, then 15 to 21.
        if (c <= '@') {
            sb.append((char) 1);
            sb.append((char) (c - ':' + 15));
            return 2;
        }
        // '[' to '_' give 1, then 22 to 26.
        if (c <= '_') {
            sb.append((char) 1);
            sb.append((char) (c - '[' + 22));
            return 2;
        }
        // '`' to 127 give 2, then 0 to 31, so 'a' gives 2, 1.
        if (c <= 127) {
            sb.append((char) 2);
            sb.append((char) (c - '`'));
            return 2;
        }
        // Above 127: 1, 30, then the encoding of c - 128, so 'é' (233) becomes 1, 30, 2, 9 and
        // returns 4.
        sb.append("" + ((char) 1) + ((char) 30));
        return 2 + encodeChar((char) (c - 128), sb);
    }

    /**
     * Writes flags to the stream in the given mode and always returns 0; index is not read.
     */
    @Override
    public final int processChunk(ProtoWriter flags, int mode, Object stream, int index) throws IOException {
        flags.writeTo((OutputStream) stream, mode);
        return 0;
    }

    /**
     * Flushes the buffer as codeword pairs and picks the closing codeword from the leftover count
     * and the space left in the symbol; every path except the unexpected one ends by setting
     * lastMode to 0.
     */
    public void finishEncoding(BarcodeEncoderState context, StringBuilder sb) {
        int byteCount = (sb.length() / 3) << 1;
        int available = context.output.length() + byteCount;
        context.updateSymbolInfo(available);
        int remaining = context.symbolInfo.dataCapacity - available;

        // Two leftover values: a 0 is appended to complete a triplet, so 5 values become 6 and
        // give 4 codewords, and 254 is written only when input remains.
        if ((sb.length() % 3) == 2) {
            sb.append((char) 0);

            while (sb.length() >= 3) {
                appendEncodedPair(context, sb);
            }

            if (context.hasMore()) {
                context.appendChar('\u00fe');
            }
        } else if (remaining == 1 && (sb.length() % 3) == 1) {
            // One leftover value with exactly one codeword free: whole triplets are flushed, the
            // leftover value is dropped, and position steps back so that character is read again.
            while (sb.length() >= 3) {
                appendEncodedPair(context, sb);
            }

            if (context.hasMore()) {
                context.appendChar('\u00fe');
            }

            context.position--;
        } else {
            // Any other leftover is reported and the method returns without flushing or resetting
            // lastMode.
            if ((sb.length() % 3) != 0) {
                Logger2.reportError("Unexpected case. Please report!");
                return;
            }
            while (sb.length() >= 3) {
                appendEncodedPair(context, sb);
            }

            // With nothing left over, 254 follows the pairs when space remains or input continues.
            if ((remaining > 0) || context.hasMore()) {
                context.appendChar('\u00fe');
            }
        }

        // Set the encoding flag back to ASCII
        context.lastMode = 0;
    }

    /**
     * Same packing as writeNextTriplet, written straight into output: values 1, 2, 3 become
     * codewords 6 and 148.
     */
    public static void appendEncodedPair(BarcodeEncoderState context, StringBuilder sb) {
        char first = sb.charAt(0);
        // three values packed into two codewords
        int bitValue = sb.charAt(1) * 40 + first * 1600 + sb.charAt(2) + 1;
        char ch1 = (char) (bitValue / 256);
        char ch2 = (char) (bitValue % 256);
        String splithBytes = new String(new char[]{ch1, ch2});

        context.output.append(splithBytes);
        sb.delete(0, 3);
    }

    /**
     * Looks up the push-notification config for the user's native language in storage; getMetadata
     * is called twice, giving one task for the success listener and another for the failure
     * listener.
     */
    public final void fetchPushConfig(Context context) {
        if (context != null) {
            // The path is pushnotifications/android/<native language code>.json under the storage
            // root.
            String target = "pushnotifications/android/" + AppPreferences.getNativeLanguageCode(context) + ".json";
            FileReference root = AppManager.getInstance().getRootReference();

            FileReference reference = root.child(target);

            reference.getMetadata().addOnSuccessListener(new ConfigSuccessListener(this, context, reference, (byte) 1));
            reference.getMetadata().addOnFailureListener(new LoadFailureHandler(this, root, context));
        }
    }

    /**
     * Uses the local notifications file when its recorded time is at least the remote one and the
     * folder exists, scheduling straight away; otherwise it downloads the file and leaves the rest
     * to the success and failure callbacks.
     */
    public final void loadNotificationsFile(Context context, FileReference oz, TimestampInfo lz) {
        if (context != null) {
            long savedNotificationsTime = 0;
            long jsonTime;

            SharedPreferences sp = context.getSharedPreferences("notifications_settings", Context.MODE_PRIVATE);
            if (sp != null) {
                // The stored time is kept per native language; when absent it is 0, which forces a
                // download for any positive remote time.
                savedNotificationsTime = sp.getLong("notificationJsonTime_" + AppPreferences.getNativeLanguageCode(context), 0);
            }

            jsonTime = lz.parseTimestamp();
            String path_1 = context.getFilesDir().getAbsolutePath() + "/notifications/";
            File path = new File(path_1, String.valueOf(AppPreferences.getNativeLanguageCode(context)));

            path.exists();

            if (savedNotificationsTime >= jsonTime && path.exists()) {
                scheduleAll(context);
            } else {
                // The whole notifications folder is deleted, so the files of every language go,
                // not only this one.
                AppUtils.deleteDirectory(path_1);

                // The download goes to the per-language path, and jsonTime is handed to the
                // success callback.
                ReleasableTask tz = oz.download(path);
                SuccessCallback successCallback = new SuccessCallback(this, context, jsonTime);

                tz.successListeners.addListener(null, null, successCallback);

                FailureCallback2 y = new FailureCallback2(this, context, (byte) 1);
                tz.failureListeners.addListener(null, null, y);
            }
        }
    }

    /**
     * Casts the material to ResultHolder3, so any other KeyMaterial throws ClassCastException.
     */
    @Override
    public final Object deriveKey(KeyMaterial material) {
        return KeyDerivation.derive((ResultHolder3) material);
    }

    /**
     * Spreads a row's tiles across the free width: with rowSize columns the free space is split
     * into rowSize - 1 equal gaps, tiles at the left edge stay put, and every other tile moves
     * right by a growing offset.
     */
    @Override
    public final void adjustRects(SourceRequest request, LinkedList list) {
        int columns = request.rowSize;
        BoundsProvider boundsProvider = request.canvas;

        // A single column has nothing to spread, and skipping it also avoids dividing by zero.
        if (columns != 1) {
            int freeWidth = LayoutMath.freeSpace(request);
            // Example: 3 columns and 40 free units give gaps of 20, so a row's second tile moves
            // 20 and its third 40.
            int columnWidth = freeWidth / (request.rowSize - 1);
            int dif = 0;
            for (Object item : list) {
                Rect old = ((Tile) item).rect;
                if (old.left == boundsProvider.getLeft()) {
                    int offset = old.left - boundsProvider.getLeft();
                    old.left = boundsProvider.getLeft();
                    old.right -= offset;
                } else {
                    // dif grows by columnWidth for each tile not at the left edge, in list order.
                    dif += columnWidth;
                    old.left += dif;
                    old.right += dif;
                }
            }
        }
    }
}
