/*
 * Keeps a learner's daily streak, shields and per-day study time in local database tables and
 * per-user shared preferences, and mirrors them to Firestore. recordGameTime is the main write
 * path: first the course time and course streak, then the day's yearDuration total, then the
 * global streakShield row through mergeAndSaveStreak and saveStreakState. checkMigrationStreak
 * spends shields on missed days and breaks the streak once they run out. The sync methods upload
 * rows whose sync column is 0 and pass the results to listener classes. loadStreakData queries
 * afresh on each call, so helpers see the last save, and instances also serve unrelated
 * interfaces, chosen by a type byte.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.params.OutputConfiguration;
import android.media.MediaCodec;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances differ only in their type byte. handleClick, toString and getFlagValue switch on it,
 * and the other interface methods ignore it.
 */
public final class StreakManager implements
        LoaderFactory, Marshaller, ChipLayouter, ByteCodec, SyncSource, DelayedRunner,
        ResultFunction, Dismissable, FlagSupplier, StackTraceFilter,
        RecordSourceProvider, ValueProvider, ProviderFactory7, DigestFactory, KeysetParser, KeyDeriver, ContextKey, EncoderSource {

    /**
     * None of the bytes used by these shared instances is 11 or 12, so handleClick and toString
     * take their default paths for them. In getFlagValue only 23 to 27 reach their own cases,
     * while 0, 1, 2, 22 and 28 read the default-branch flag.
     */
    public static final StreakManager TYPE_0 = new StreakManager((byte) 0);
    public static final StreakManager TYPE_1 = new StreakManager((byte) 1);
    public static final StreakManager TYPE_2 = new StreakManager((byte) 2);
    /**
     * Sixteen entries indexed by a 4-bit value in encodePercent. Each escaped byte writes the
     * entry for its high nibble and then the entry for its low nibble.
     */
    public static final byte[] HEX_DIGITS =
            {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70};
    public static final StreakManager TYPE_22 = new StreakManager((byte) 22);
    public static final StreakManager TYPE_23 = new StreakManager((byte) 23);
    public static final StreakManager TYPE_24 = new StreakManager((byte) 24);
    public static final StreakManager TYPE_25 = new StreakManager((byte) 25);
    public static final StreakManager TYPE_26 = new StreakManager((byte) 26);
    public static final StreakManager TYPE_27 = new StreakManager((byte) 27);
    public static final StreakManager TYPE_28 = new StreakManager((byte) 28);
    /**
     * Fixed at construction and read only by the switch methods.
     */
    public final byte type;
    // The dashboard's streak repair dialog while it is offered, and the action that closes it.
    public RepairStreakDialog repairDialog;
    public TaggedAction dismissAction;

    public StreakManager(byte type) {
        this.type = type;
    }

    public final boolean isShowingDialog() {
        // Each link of the chain is checked in order, so a missing wrapper or a wrapper without
        // its inner dialog reads as not showing instead of throwing.
        return repairDialog != null && repairDialog.dialog != null && repairDialog.dialog.isShowing();
    }

    /**
     * Converts each element with BundleConverter type 2, stores the list under key c and ms under
     * key d in one Bundle, and flattens that Bundle to bytes through a pooled Parcel. An empty
     * facts list still yields a Bundle with an empty list and the long.
     */
    public static byte[] serializeBundles(ImmutableList3 facts, long ms) {
        BundleConverter toBundle = new BundleConverter((byte) 2);
        ArrayList<Bundle> probeType2s = new ArrayList<>(facts.size());
        int size = facts.size();
        int i = 0;
        while (i < size) {
            Object fact = facts.get(i);
            i++;
            probeType2s.add((Bundle) toBundle.apply(fact));
        }

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("c", probeType2s);
        bundle.putLong("d", ms);

        Parcel in = Parcel.obtain();
        in.writeBundle(bundle);
        // The bytes are taken before recycle because the Parcel returns to the pool afterwards and
        // must not be touched again.
        byte[] packaged = in.marshall();
        in.recycle();

        return packaged;
    }

    /**
     * Starting delay 1,000,000,000 and cap 120,000,000,000 are in the same unit, so the cap is 120
     * times the start. The multiplier 1.6 and jitter 0.2 are handed to JitteredBackoff as plain
     * fields, with a fresh Random for each config.
     */
    public static JitteredBackoff defaultConfig() {
        JitteredBackoff config = new JitteredBackoff();
        config.random = new Random();
        config.maxDelay = 2 * 60 * 1_000_000_000L;
        config.multiplier = 1.6;
        config.jitter = 0.2;
        config.currentDelay = 1 * 1_000_000_000L;
        return config;
    }

    /**
     * Picks a fixed id from the streak length and a style code. Style 3 only asks whether the
     * streak is exactly 7. Otherwise lengths 1, 2 and 3 have their own ids, and length 1 also
     * depends on style 2. Any other length, including 0, gets 2131232254 for style 1 and
     * 2131232187 for the rest, so streak 5 with style 0 gives 2131232187.
     */
    public static int streakIconRes(StreakData data, int style) {
        if (style == 3) {
            return (data.currentStreak == 7)
                ? 2131232228
                : 2131232229;
        }

        int currentStreak = data.currentStreak;
        return (currentStreak == 1) ? (
            (style == 2) ? 2131232187
            : 2131232225
        ) : (
            (currentStreak == 2) ? 2131232226 : (
            (currentStreak == 3) ? 2131232227 : (
            (style == 1) ? 2131232254 : 2131232187)));
    }

    public static int streakIconForToday(Context context, boolean atMidnight) {
        // The later of lastStreakDay and lastShieldDay is treated as the last covered day. When
        // atMidnight is false and that day is not today, the choice between the two idle ids
        // depends only on whether a shield covered yesterday.
        StreakData data = loadStreakData(context);
        int[] goal = data.goal;
        int today = AppUtils.getTodayEpochDay();
        if (!atMidnight && Math.max(data.lastStreakDay, data.lastShieldDay) != today) {
            // streak not active today
            if (today - 1 == data.lastShieldDay) {
                return 2131232156;
            }
            return 2131231942;
        }
        int currentStreak = data.currentStreak;
        // A streak of at least 3 gets 2131232254 when it is exactly 3, equals goal[1], or equals
        // goal[0] while isShieldEligible holds. For example, streak 10 with goal {7, 10} matches
        // goal[1]. isShieldEligible reloads the row from the database rather than using data.
        if (currentStreak >= 3 && (
                currentStreak == 3 ||
                        (goal[0] == currentStreak && isShieldEligible(context)) ||
                        goal[1] == data.currentStreak
        )) {
            return 2131232254;
        }
        return 2131232187;
    }

    /**
     * Returns one long[3] of {day, duration, xp} for each day from beginDate to endDay inclusive,
     * with zeros where the table has no row. The do-while creates the first slot before testing,
     * so an endDay below beginDate still yields one slot for beginDate. A null context gives an
     * empty list without querying.
     */
    public static ArrayList getYearDurations(int beginDate, Context context, int endDay) {
        ArrayList result = new ArrayList<>();
        if (context != null) {
            int day = beginDate;
            do {
                long[] dur = new long[3];
                dur[0] = day;
                result.add(dur);
            } while (++day <= endDay);
            Cursor c = DatabaseHelper.getInstance(context)
                    .rawQuery(QueryText.between(beginDate, endDay, "Select day, duration, xp from yearDuration where day >= ",
                    " and day <= ", " group by day order by day ASC"));
            if (c != null) {
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    while (!c.isAfterLast()) {
                        // Each row is matched to its slot by a linear scan, so the cost grows with
                        // days times rows. For example, bounds 100 to 102 and a single row for day
                        // 101 give [100,0,0], [101,d,x], [102,0,0].
                        for (int i = 0; i < result.size(); i++) {
                            c.getInt(0);
                            if (((long[]) result.get(i))[0] == c.getInt(0)) {
                                c.getLong(1);
                                result.set(i, new long[]{((long[]) result.get(i))[0], c.getLong(1), c.getInt(2)});
                                break;
                            }
                        }
                        c.moveToNext();
                    }
                }
                c.close();
            }
        }
        return result;
    }

    /**
     * Unlike getYearDurations, returns only days that have rows, in ascending day order, with no
     * zero-filled gaps, and reads xp as a long.
     */
    public static ArrayList getDurationsInRange(Context context, long fromEpochDay, long toEpochDay) {
        ArrayList result = new ArrayList<>();
        Cursor c = DatabaseHelper.getInstance(context)
                .rawQuery(SharedHelpers.queryWithLong("Select day, duration, xp from yearDuration where day >= ", fromEpochDay, " and day <= ")
                .append(toEpochDay).append(" group by day order by day ASC").toString());
        if (c != null) {
            if (c.getCount() > 0) {
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    result.add(new long[]{c.getLong(0), c.getLong(1), c.getLong(2)});
                    c.moveToNext();
                }
            }
            c.close();
        }
        return result;
    }

    /**
     * Returns {duration, xp} for one day, or {0, 0} when no row exists. xp is clamped at 0 but
     * duration is not, so a day that recordGameTime wrote with a negative duration comes back
     * negative.
     */
    public static int[] getDayDurationAndXp(Context context, long day) {
        int[] result = new int[2];
        result[0] = 0;
        result[1] = 0;

        Cursor c = DatabaseHelper.getInstance(context).rawQuery("Select duration, xp from yearDuration where day = " + day + " Limit 1");
        if (c != null) {
            if (c.getCount() > 0) {
                c.moveToFirst();
                result[0] = c.getInt(0);
                result[1] = Math.max(0, c.getInt(1));
            }
            c.close();
        }

        return result;
    }

    // returns amount of days user missed streak (0 = streak didn't miss)
    public static int daysSinceStreakEnd(StreakData data) {
        // Counts the days strictly between the last covered day and today. With today 100 and last
        // covered day 97 this gives 100 - 1 - 97 = 2, for days 98 and 99. A day covered yesterday
        // or today gives 0 or less, which the clamp turns into 0.
        return Math.max(0, AppUtils.getTodayEpochDay() - 1 - Math.max(data.lastStreakDay, data.lastShieldDay));
    }

    /**
     * Returns a folder under the app files directory, creating it when absent. It returns null
     * when the class is already listed in CrashReporter.reportedObjects, or when the folder
     * neither exists nor can be created. It also returns null when anything throws, after
     * reporting the throwable.
     */
    public static final File mlCacheDir() {
        if (CrashReporter.reportedObjects.contains(StreakManager.class)) {
            return null;
        }
        try {
            File file = new File(AppConfig.getContext().getFilesDir(), "facebook_ml/");

            if (!file.exists()
                    && !file.mkdirs()) {
                return null;
            }
            return file;
        } catch (Throwable e) {
            CrashReporter.report(StreakManager.class, e);
            return null;
        }
    }

    public static NotificationData buildStreakNotification(
            Context context, int streak) {

        // Only the message text depends on streak (0 against any other value). The second, third
        // and fourth arguments are the same in both cases.
        if (streak == 0) {
            return new NotificationData(
                    context.getResources().getString(R.string.str_not_mes_ac_c_2),
                    1,
                    2131232260,
                    context.getResources().getString(R.string.str_not_btn_ac_c_1));
        }

        final Resources resources = context.getResources();

        return new NotificationData(
                resources.getString(R.string.str_not_mes_ac_c_1),
                1,
                2131232260,
                resources.getString(R.string.str_not_btn_ac_c_1));
    }

    /**
     * Returns {hours, minutes} left until midnight, counting whole minutes and ignoring seconds.
     * At 22:15 this gives 23 - 22 = 1 and 60 - 15 = 45. On the hour the minute comes out as 60 and
     * rolls over, so at 22:00 the result is {2, 0}.
     */
    public static int[] timeUntilMidnight() {
        final int lastHour = 23;
        final int minutesPerHour = 60;

        Calendar calendar = AppUtils.getCalendarNow();

        int hour = lastHour - calendar.get(Calendar.HOUR_OF_DAY);
        int minute = minutesPerHour - calendar.get(Calendar.MINUTE);

        if (minute == minutesPerHour) {
            hour += 1;
            minute = 0;
        }

        return new int[]{hour, minute};
    }

    public static SharedPreferences streakPrefs(Context context) {
        // Appending the current user database name to a fixed prefix gives each account its own
        // preferences file. A null context returns null, and every caller in this class checks for
        // that.
        String prefsName = ExceptionFactory.concat("languages_streak_", AppPreferences.getCurrentUserDb(context));

        if (context != null) {
            return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
        return null;
    }

    /**
     * Builds a StreakData from the first streakShield row. When the context, the cursor or the row
     * is missing, the constructor defaults stay. normalize runs in every case, and markSynced only
     * when a row was read. Each call queries again, so two loads give independent objects that
     * reflect the latest save.
     */
    public static StreakData loadStreakData(Context context) {
        StreakData data = new StreakData();

        if (context != null) {
            Cursor c = DatabaseHelper.getInstance(context)
                    .rawQuery("Select bestStr, currentStr, lastStreak, currentShi, missedDays, lastStrDay, totalDu, lastShieldDay, shieldsTotal, shieldsUsed, goalFrom, goalTo from streakShield");
            if (c != null) {
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    // bestStr is clamped at 0 directly here, while the other columns go through
                    // KeyFormatter2.readInt with 0 as its second argument.
                    data.bestStreak = Math.max(0, c.getInt(c.getColumnIndexOrThrow("bestStr")));
                    data.currentStreak = KeyFormatter2.readInt(c, 0, "currentStr");
                    data.lastStreak = KeyFormatter2.readInt(c, 0, "lastStreak");
                    data.currentShields = KeyFormatter2.readInt(c, 0, "currentShi");
                    data.missedDays = KeyFormatter2.readInt(c, 0, "missedDays");
                    data.lastStreakDay = KeyFormatter2.readInt(c, 0, "lastStrDay");
                    data.totalDays = KeyFormatter2.readInt(c, 0, "totalDu");
                    data.lastShieldDay = KeyFormatter2.readInt(c, 0, "lastShieldDay");
                    data.shieldsTotal = KeyFormatter2.readInt(c, 0, "shieldsTotal");
                    data.shieldsUsed = KeyFormatter2.readInt(c, 0, "shieldsUsed");
                    int goalFrom = KeyFormatter2.readInt(c, 0, "goalFrom");
                    int[] goal = data.goal;
                    goal[0] = goalFrom;
                    goal[1] = KeyFormatter2.readInt(c, 0, "goalTo");
                    data.markSynced();
                }
                c.close();
            }
        }

        data.normalize();

        return data;
    }

    /**
     * Builds the goal lengths to offer: 6 entries when a shield is present, 5 otherwise.
     * Checkpoints come from remote config, with primary values in data and day-by-day values in
     * owner. The last primary value is taken as maxDays, so primary must not be empty. Whatever
     * branch runs, the list is finally padded in steps of 25 until it reaches that size.
     */
    public static ArrayList goalOptions(Context context, boolean isShieldPresent) {
        int currentStreak = loadStreakData(context).currentStreak;
        ArrayList result = new ArrayList<>();
        TaggedDispatcher3 goals = RemoteConfigReader.getStreakCheckpoints(context);
        int[] primary = (int[]) goals.data;
        int maxDays = primary[primary.length - 1];

        TreeSet normals = new TreeSet<>();
        normals.add(1);

        for (int normal0 : primary) {
            normals.add(normal0);
        }

        int[] dayByDay = (int[]) goals.owner;

        for (int dayByDay0 : dayByDay) {
            normals.add(dayByDay0);
        }

        // all is the ascending union of 1, the primary values and the day-by-day values, with
        // duplicates removed by the TreeSet.
        int[] all = normals.stream().mapToInt(new UnboxingIntFunction()).toArray();

        int maxValue;
        if (isShieldPresent) {
            maxValue = 6;
        } else {
            maxValue = 5;
        }

        if (isShieldPresent) {
            if (currentStreak < maxDays) {
                int indexOfMaxStreak = 0;

                // Starts one entry below the first value that is not less than the streak, so the
                // checkpoint the user just passed leads the list. With primary {3, 7, 14, 30}, no
                // day-by-day values and streak 5, all is {1, 3, 7, 14, 30}. The first value of at
                // least 5 is 7 at index 2, so the start is index 1, value 3.
                for (int i = 0; i < all.length; i++) {
                    if (all[i] >= currentStreak) {
                        indexOfMaxStreak = Math.max(0, i - 1);
                        break;
                    }
                }

                for (int iptr = indexOfMaxStreak; iptr < all.length && result.size() < maxValue; iptr++) {
                    int keyToAdd = all[iptr];

                    // The first pass adds the start value and then the current streak, giving [3,
                    // 5] in the example above. Later values get in only when ValueMatcher type 1
                    // accepts them against primary.
                    if (result.size() < 2 || Arrays.stream(primary).anyMatch(new ValueMatcher((byte) 1, keyToAdd))) {
                        if (!result.contains(keyToAdd)) {
                            result.add(Integer.valueOf(keyToAdd));
                        }

                        if (iptr == indexOfMaxStreak) {
                            result.add(Integer.valueOf(currentStreak));
                        }
                    }
                }

                int minElement = (Integer) ExceptionFactory.getFromEnd(1, result);

                // When the list is still short and the value read through getFromEnd is below the
                // last primary value, primary values above it are appended until the list is full.
                if (result.size() < maxValue && minElement < primary[primary.length - 1]) {
                    for (int keyToAdd : primary) {
                        if (keyToAdd > minElement) {
                            result.add(Integer.valueOf(keyToAdd));
                        }

                        if (result.size() == maxValue) {
                            break;
                        }
                    }
                }
            } else if (currentStreak == maxDays) {
                // A streak exactly at maxDays offers six entries: the second-largest checkpoint,
                // maxDays itself, and four steps of 25 above it.
                result.add(Integer.valueOf(all[all.length - 2]));
                result.add(Integer.valueOf(maxDays));
                result.add(Integer.valueOf(maxDays + 25));
                result.add(Integer.valueOf(maxDays + 50));
                result.add(Integer.valueOf(maxDays + 75));
                result.add(Integer.valueOf(maxDays + 100));
            } else {
                // Past the checkpoints the streak is rounded down to a multiple of 25. For streak
                // 60, value6 is 10 and value7 is 50, giving [50, 60, 75, 100, 125, 150]. A streak
                // already on a multiple, such as 75, gives [50, 75, 100, 125, 150, 175].
                final int value6 = currentStreak - currentStreak / 25 * 25;

                if (value6 == 0) {
                    result.add(Integer.valueOf(currentStreak - 25));
                    result.add(Integer.valueOf(currentStreak));
                    result.add(Integer.valueOf(currentStreak + 25));
                    result.add(Integer.valueOf(currentStreak + 50));
                    result.add(Integer.valueOf(currentStreak + 75));
                    result.add(Integer.valueOf(currentStreak + 100));
                } else {
                    final int value7 = currentStreak - value6;

                    result.add(Integer.valueOf(value7));
                    result.add(Integer.valueOf(currentStreak));
                    result.add(Integer.valueOf(value7 + 25));
                    result.add(Integer.valueOf(value7 + 50));
                    result.add(Integer.valueOf(value7 + 75));
                    result.add(Integer.valueOf(value7 + 100));
                }
            }
        } else if (maxDays >= currentStreak) {
            // Without a shield the same start index is used. ListHelper.addAndAdvance both adds
            // and returns the next index until five entries are collected or all runs out.
            int indexes = 0;

            for (int i = 0; i < all.length; i++) {
                if (all[i] >= currentStreak) {
                    indexes = Math.max(0, i - 1);
                    break;
                }
            }

            for (; indexes < all.length && result.size() < maxValue;
                    indexes = ListHelper.addAndAdvance(all[indexes], indexes, 1, result)) {
            }
        } else {
            // Without a shield, a streak beyond every checkpoint gets five fixed steps around it,
            // so 40 gives [15, 40, 65, 90, 115].
            result.add(Integer.valueOf(currentStreak - 25));
            result.add(Integer.valueOf(currentStreak));
            result.add(Integer.valueOf(currentStreak + 25));
            result.add(Integer.valueOf(currentStreak + 50));
            result.add(Integer.valueOf(currentStreak + 75));
        }

        int minValue = (Integer) ExceptionFactory.getFromEnd(1, result);

        // Pads in steps of 25 from the value read through getFromEnd until the list reaches
        // maxValue entries. A list that is already full is left alone.
        while (result.size() < maxValue) {
            minValue += 25;
            result.add(Integer.valueOf(minValue));
        }

        for (int i = 0; i < result.size(); i++) {
            Objects.toString(result.get(i));
        }

        return result;
    }

    public static String getStreakText(int streakNumber, Context context, String prefix) {
        // Negatives are clamped to 0 before the text resource is picked. Up to 19 the string is
        // used as is. Above 19 the formatted number fills the format argument, so 23 picks variant
        // 23 and inserts the formatted 23. A null context returns null.
        if (context != null) {
            int streakValue = Math.max(0, streakNumber);
            String formattedNumber = AppUtils.formatNumber(streakValue, false);
            int textResid = getStreakTextResId(streakValue, context, prefix);

            if (streakValue <= 19) {
                return context.getResources().getString(textResid);
            }
            return context.getResources().getString(textResid, formattedNumber);
        }
        return null;
    }

    public static int getStreakTextResId(int streakValue, Context context, String prefix) {
        if (context != null) {
            final int key = Math.max(0, streakValue);
            // above 19 only the last digit selects the text variant
            final int index = key > 19 ? key % 10 + 20 : key;

            // For example, 125 maps to 125 % 10 + 20 = 25, while 19 stays 19. getIdentifier
            // returns 0 when no string resource has the built name, and a null context also gives
            // 0.
            return context.getResources().getIdentifier(
                    KeyFormatter2.resourceKey(index, prefix), "string", context.getPackageName());
        }
        return 0;
    }

    public static boolean hasPendingEndGameToday(Context context) {
        SharedPreferences sp = streakPrefs(context);

        // The day is written by recordGameTime whenever a session counts a new streak day. With no
        // prefs or no stored value the comparison uses 0.
        int pendingDay = (sp != null) ? sp.getInt("pending_end_game_streak_day", 0) : 0;

        return pendingDay == AppUtils.getTodayEpochDay();
    }

    /**
     * Records a session of newDuration seconds for the epoch day given by day, plus xp. A positive
     * duration first updates the current course's time and per-course streak for today. Any
     * duration then goes into the day's yearDuration total, including the negative one that
     * checkMigrationStreak passes for a shield day. Positive capped time may also advance or break
     * the global streak and pay goal rewards. Rows are written with sync 0 so the sync methods
     * pick them up later.
     */
    public static void recordGameTime(int day, int xp, long newDuration, Context context) {
        Integer zero = 0;
        if (context != null) {
            if (newDuration > 0L) {
                int courseCode = AppUtils.getCurrentCourseCode(context);
                // Seconds become milliseconds here. trackDuration receives the uncapped value,
                // before the cap below is applied.
                long duration = newDuration * 1000L;

                SoundPlayerHelper.trackDuration(courseCode, duration, context);

                // one hour at most
                if (duration > 3600000L) {
                    duration = 3600000L;
                }

                long today = AppUtils.getTodayEpochDay();

                AbstractDatabaseHelper db = DatabaseHelper.getInstance(context);
                ContentValues values = new ContentValues();
                long curTime = AppUtils.getCurrentTimeMillis();
                // Reads today's stored time for this course so the update below can add to it. No
                // row counts as 0.
                Cursor c = DatabaseHelper.getInstance(context)
                        .rawQuery(SharedHelpers.queryWithInt(courseCode, "Select duration from inGameDuration where courseID = ", " and day = ")
                        .append(AppUtils.toEpochDays(curTime)).append(" Limit 1").toString());
                long yearDur;

                if (c != null) {
                    if (c.getCount() > 0) {
                        c.moveToFirst();
                        yearDur = c.getLong(0);
                    } else {
                        yearDur = 0L;
                    }
                    c.close();
                } else {
                    yearDur = 0L;
                }

                AppUtils.toEpochDays(curTime);
                values.put("duration", Long.valueOf(yearDur + duration));
                values.put("sync", zero);

                // Updating the existing row for this course and today avoids a second row for the
                // same day. Only when no such row exists does the code fall back to the cycle
                // slots below.
                if (db.update("inGameDuration", values, "courseID=? and day =? ",
                        new String[]{String.valueOf(courseCode), String.valueOf(today)}) == 0) {
                    Cursor cycleCursor = DatabaseHelper.getInstance(context)
                            .rawQuery("Select cycle, day from inGameDuration where courseID = " + courseCode
                            + " order by day DESC Limit 1");
                    // Each course keeps up to 90 day slots, numbered by cycle. The latest row's
                    // cycle is kept when its day is today and advanced otherwise, wrapping from 91
                    // back to 1. For example, a latest row with cycle 90 from an earlier day gives
                    // cycle 1, and the old slot with that number is overwritten with today's day
                    // and duration.
                    int cycle;

                    if (cycleCursor != null) {
                        if (cycleCursor.getCount() > 0) {
                            cycleCursor.moveToFirst();
                            cycle = cycleCursor.getInt(0);

                            if (cycleCursor.getInt(1) != AppUtils.getTodayEpochDay()) {
                                cycle++;
                            }

                            if (cycle > 90) {
                                cycle = 1;
                            }
                        } else {
                            cycle = 1;
                        }
                        cycleCursor.close();
                    } else {
                        cycle = 1;
                    }

                    values.put("day", Long.valueOf(today));

                    // Reusing the slot by course and cycle keeps the table bounded. Only a cycle
                    // number that has never been used leads to an insert with courseID, cycle and
                    // day.
                    if (db.update("inGameDuration", values, "courseID=? and cycle =?",
                            new String[]{String.valueOf(courseCode), String.valueOf(cycle)}) == 0) {
                        KeyFormatter2.putInts(courseCode, values, "courseID", cycle, "cycle");
                        values.put("day", Long.valueOf(today));
                        db.insert("inGameDuration", null, values);
                    }
                }

                // The per-course streak uses the time already capped at one hour, converted back
                // to seconds.
                int seconds = (int) (duration / 1000L);
                int todayDay = AppUtils.getTodayEpochDay();
                // best, last, last_day, total_d
                int[] courseStreak = new int[4];
                Cursor streakCursor = DatabaseHelper.getInstance(context)
                        .rawQuery("Select best, last, last_day, total_d from streak where course = " + courseCode);

                if (streakCursor != null) {
                    if (streakCursor.getCount() > 0) {
                        streakCursor.moveToFirst();
                        courseStreak[0] = Math.max(0, streakCursor.getInt(0));
                        courseStreak[1] = Math.max(0, streakCursor.getInt(1));
                        courseStreak[2] = Math.max(0, streakCursor.getInt(2));
                        courseStreak[3] = Math.max(0, streakCursor.getInt(3));
                    }
                    streakCursor.close();
                }

                courseStreak[3] += seconds;
                int lastDay = courseStreak[2];

                // A new day continues the course streak only if last_day was yesterday; otherwise
                // the streak restarts at 1, and best follows the highest value. For example,
                // last_day 99, last 4 and today 100 give last 5. A second session on the same day
                // only adds to total_d.
                if (lastDay != todayDay) {
                    if (++lastDay == todayDay) {
                        courseStreak[1]++;
                    } else {
                        courseStreak[1] = 1;
                    }
                    courseStreak[2] = todayDay;

                    if (courseStreak[0] < courseStreak[1]) {
                        courseStreak[0] = courseStreak[1];
                    }
                }

                CourseStreakStore.save(context, courseCode, courseStreak, 0);
                SyncHandler handler = new SyncHandler();

                // The background course sync starts only when the context is a BaseActivity. Other
                // contexts leave the saved row for a later sync.
                if (context instanceof BaseActivity) {
                    new CourseSyncThread(handler, context, courseCode, (byte) 1).start();
                }
            }

            // The day total uses a separate cap of 7200 seconds (two hours) on the raw duration,
            // not the one-hour per-course cap above. A negative duration passes through unchanged.
            long cappedDuration = 7200L;
            if (newDuration <= 7200L) {
                cappedDuration = newDuration;
            }

            Calendar calendar = Calendar.getInstance(TimeZone.getDefault(), Locale.US);
            calendar.setTimeInMillis(AppUtils.getCurrentTimeMillis());
            // Only the year of day is needed, for the row inserted below.
            calendar.setTimeInMillis(AppUtils.epochDayToMillis(day));
            int year = calendar.get(Calendar.YEAR);
            int[] dur = getDayDurationAndXp(context, day);

            long totalDuration;
            // A negative duration replaces the stored value instead of adding to it, so a shield
            // marks an empty day with -1. The write happens only when the new total is positive or
            // the day had no time yet. A negative duration therefore never overwrites a day that
            // already holds a non-zero value.
            if (cappedDuration < 0L) {
                totalDuration = cappedDuration;
            } else {
                totalDuration = dur[0] + cappedDuration;
            }

            if (totalDuration > 0L || dur[0] == 0) {
                AbstractDatabaseHelper db = DatabaseHelper.getInstance(context);
                ContentValues values = new ContentValues();
                values.put("duration", Long.valueOf(totalDuration));
                // xp is added to the day's stored xp, and negative xp counts as 0.
                values.put("xp", Integer.valueOf(Math.max(0, xp) + dur[1]));
                values.put("sync", zero);

                if (db.update("yearDuration", values, "day =? ", new String[]{String.valueOf(day)}) == 0) {
                    KeyFormatter2.putInts(year, values, "year", day, "day");
                    db.insert("yearDuration", null, values);
                }

                // Only real play time moves the streak. checkMigrationStreak sets lastShieldDay
                // itself before it passes a negative duration.
                if (totalDuration > 0L) {
                    int seconds = (int) cappedDuration;

                    if (seconds > 0) {
                        final StreakData streak = loadStreakData(context);
                        int[] goal = streak.goal;

                        // totalDays accumulates seconds of play here, not a count of days.
                        streak.totalDays += seconds;

                        int lastStreakDay = streak.lastStreakDay;
                        boolean isChangedLastStreakDay = (lastStreakDay != day);

                        if (isChangedLastStreakDay) {
                            // The streak continues when day follows the later of the last streak
                            // day and the last shield day. For example, lastStreakDay 99,
                            // lastShieldDay 100 and day 101 continue it. Any gap, or a day earlier
                            // than those, restarts the streak at 1 and clears the shields, after
                            // saving the old best under last_best_streak.
                            if (Math.max(lastStreakDay, streak.lastShieldDay) + 1 == day) {
                                streak.currentStreak++;
                                streak.lastStreak = 0;
                                streak.missedDays = 0;
                            } else {
                                // break the streak
                                streak.currentStreak = 1;
                                streak.currentShields = 0;

                                int bs = streak.bestStreak;
                                SharedPreferences sp_0 = streakPrefs(context);

                                if (sp_0 != null) {
                                    SharedPreferences.Editor editor = sp_0.edit();

                                    if (editor != null) {
                                        editor.putInt("last_best_streak", bs);
                                        editor.apply();
                                    }
                                }
                            }

                            streak.lastStreakDay = day;

                            SharedPreferences sp = streakPrefs(context);

                            if (sp != null) {
                                SharedPreferences.Editor editor = sp.edit();

                                if (editor != null) {
                                    // Marks that a streak day was newly counted.
                                    // hasPendingEndGameToday compares this value with today.
                                    editor.putInt("pending_end_game_streak_day", day);
                                    editor.apply();
                                }
                            }
                        }

                        // Merging with the stored row keeps the best streak from dropping and
                        // keeps a newer lastStreakDay that was saved elsewhere.
                        mergeAndSaveStreak(context, streak, 0);

                        if (isChangedLastStreakDay) {
                            // Rewards are paid only for a newly counted day. goal_price comes from
                            // the remote Streak JSON and falls back to 5 when the JSON or the key
                            // is missing or parsing fails.
                            final String json = AppPreferences.getRemoteConfigJson(context, "Streak");

                            // reward per day
                            int goalPrice;

                            if (json != null) {
                                try {
                                    JSONObject js = new JSONObject(json);

                                    if (!js.isNull("goal_price")) {
                                        goalPrice = js.getInt("goal_price");
                                    } else {
                                        goalPrice = 5;
                                    }
                                } catch (JSONException e) {
                                    e.getMessage();
                                    goalPrice = 5;
                                }
                            } else {
                                goalPrice = 5;
                            }

                            // Both helpers reload the row that was just saved. The payout is the
                            // streak minus goal[0], times the price, so goal {7, 14}, streak 14
                            // and price 5 give 35.
                            if (isGoalReached(context)) {
                                CourseRewards.addRewards(context, 2, (streak.currentStreak - goal[0]) * goalPrice, 0);
                            } else if (hasUnreachedGoal(context)) {
                                CourseRewards.addRewards(context, 2, (streak.currentStreak - goal[0]) * goalPrice, 0);
                            }
                        }
                    }
                }
            }
        }
    }

    public static boolean hasPendingDay2(Context context) {
        // True only when all of these hold: isStreakDay accepts today's streak length, today is
        // covered, and setPendingDay2 stored both today's day and this same length.
        StreakData data = loadStreakData(context);
        int today = AppUtils.getTodayEpochDay();

        if (isStreakDay(data.currentStreak) && Math.max(data.lastStreakDay, data.lastShieldDay) == today) {
            int streakValue = data.currentStreak;
            SharedPreferences sp = streakPrefs(context);
            int today2 = AppUtils.getTodayEpochDay();

            if (sp != null
                    && sp.getInt("pending_day_2_day", 0) == today2
                    && sp.getInt("pending_day_2_streak", 0) == streakValue) {
                return true;
            }
        }

        return false;
    }

    public static boolean isStreakDay(int day) {
        // Callers here pass a streak length, not an epoch day, and only lengths 1, 4, 6 and 7
        // qualify.
        return day == 1
                || day == 4
                || day == 6
                || day == 7;
    }

    public static boolean hasUnreachedGoal(Context context) {
        // True when the current streak is not goal[1] and ValueMatcher type 2 accepts it against
        // the day-by-day checkpoints from remote config.
        int[] dayByDay = (int[]) RemoteConfigReader.getStreakCheckpoints(context).owner;
        StreakData data = loadStreakData(context);
        int currentStreak = data.currentStreak;

        return currentStreak != data.goal[1]
                && Arrays.stream(dayByDay).anyMatch(new ValueMatcher((byte) 2, currentStreak));
    }

    public static boolean isGoalReached(Context context) {
        StreakData data = loadStreakData(context);
        int currentStreak = data.currentStreak;

        // Requires a streak above 3 that equals goal[1], so a goal ending at 3 never counts. With
        // goal {3, 7}, a streak of 7 counts as reached.
        return currentStreak > 3 && currentStreak == data.goal[1];
    }

    public static boolean isShieldEligible(Context context) {
        StreakData data = loadStreakData(context);

        // A streak of exactly 3 is eligible without further checks. Any other streak fails when
        // primary is empty, or when it is within the checkpoints but 1 or less or not matched by
        // ValueMatcher type 0. It also fails when it is beyond the last checkpoint and not a
        // multiple of 25, or when it differs from goal[0]. With primary {3, 7, 14, 30}, streak 50
        // and goal[0] 50 pass.
        if (data.currentStreak != 3) {
            TaggedDispatcher3 checkpoints = RemoteConfigReader.getStreakCheckpoints(context);
            int currentStreak = data.currentStreak;
            int[] primary = (int[]) checkpoints.data;

            if (primary.length <= 0
                    || (currentStreak <= primary[primary.length - 1]
                            ? currentStreak <= 1 || !Arrays.stream(primary).anyMatch(new ValueMatcher((byte) 0, currentStreak))
                            : currentStreak % 25 != 0)
                    || data.currentStreak != data.goal[0]) {
                return false;
            }
        }

        return true;
    }

    public static boolean needsShield(StreakData data) {
        daysSinceStreakEnd(data);
        // Uses the larger of the stored missedDays and the computed gap as the missed count.
        int missedDays = Math.max(data.missedDays, daysSinceStreakEnd(data));
        int lastStreak = data.lastStreak;

        // A shield can save only a streak of at least 7 that lapsed for at least one day. A streak
        // of 7 allows one missed day, 8 to 99 allow two, and 100 or more use
        // SharedHelpers.scaledLimit. For example, lastStreak 30 with 2 missed days gives true, and
        // with 3 gives false.
        return lastStreak >= 7 && missedDays > 0 && missedDays <= (lastStreak < 7 ? 0
                : lastStreak == 7 ? 1
                : lastStreak < 100 ? 2
                : SharedHelpers.scaledLimit(lastStreak, 100, 100, 3));
    }

    /**
     * Writes val into the gift or buy column for day, with type matched case-insensitively, plus
     * the sync flag. The stored value is replaced, not added to. When no row exists, one is
     * inserted with the other column set to 0. A type that is neither gift nor buy writes neither
     * column.
     */
    public static void saveShieldChange(int day, int val, int syncFlag, Context context, String type) {
        Integer zero = 0;
        final ContentValues values = new ContentValues();

        if (type.equalsIgnoreCase("gift")) {
            values.put("gift", Integer.valueOf(val));
        }

        if (type.equalsIgnoreCase("buy")) {
            values.put("buy", Integer.valueOf(val));
        }

        values.put("sync", Integer.valueOf(syncFlag));
        AbstractDatabaseHelper db = DatabaseHelper.getInstance(context);

        if (db.update("shields", values, "day=?", new String[]{String.valueOf(day)}) == 0) {
            values.put("day", Integer.valueOf(day));

            if (type.equalsIgnoreCase("gift")) {
                values.put("buy", zero);
            }

            if (type.equalsIgnoreCase("buy")) {
                values.put("gift", zero);
            }

            db.insert("shields", null, values);
        }
    }

    /**
     * Local writes, meaning syncFlag 0 and not marked as from the server, are merged with the
     * stored row. Best never drops, and a stored lastStreakDay later than the incoming one wins
     * together with its current streak. Best is then raised to current, so stored best 20,
     * incoming best 5 and current 21 end with best 21. Other writes are saved as given, and a null
     * context does nothing.
     */
    public static void mergeAndSaveStreak(Context context, StreakData streak, int syncFlag) {
        if (context != null) {
            if (syncFlag == 0 && !streak.changedByServer) {
                StreakData currentStreak = loadStreakData(context);
                int maxStreak = currentStreak.bestStreak;

                if (maxStreak > streak.bestStreak) {
                    streak.bestStreak = maxStreak;
                } else {
                    maxStreak = streak.bestStreak;
                }

                if (currentStreak.lastStreakDay > streak.lastStreakDay) {
                    streak.currentStreak = currentStreak.currentStreak;
                    streak.lastStreakDay = currentStreak.lastStreakDay;
                }

                if (maxStreak < streak.currentStreak) {
                    streak.bestStreak = streak.currentStreak;
                }
            }

            // The flag is cleared before saving so it affects only this one write.
            streak.changedByServer = false;

            saveStreakState(context, streak, syncFlag);
        }
    }

    /**
     * streakShield holds a single row: the update has no where clause and so rewrites every row,
     * and an insert happens only when the table is empty. The Sync column takes syncFlag, and 0
     * marks the row for upload by syncStreakFromCloud. Event 45 is posted on the shared EventBus
     * after each save.
     */
    public static void saveStreakState(Context context, StreakData data, int syncFlag) {
        final ContentValues values = new ContentValues();

        values.put("bestStr", Integer.valueOf(data.bestStreak));
        values.put("currentStr", Integer.valueOf(data.currentStreak));
        values.put("lastStreak", Integer.valueOf(data.lastStreak));
        values.put("currentShi", Integer.valueOf(data.currentShields));
        values.put("missedDays", Integer.valueOf(data.missedDays));
        values.put("lastStrDay", Integer.valueOf(data.lastStreakDay));
        values.put("totalDu", Integer.valueOf(data.totalDays));
        values.put("lastShieldDay", Integer.valueOf(data.lastShieldDay));
        values.put("shieldsTotal", Integer.valueOf(data.shieldsTotal));
        values.put("shieldsUsed", Integer.valueOf(data.shieldsUsed));

        int[] goal = data.goal;
        values.put("goalFrom", Integer.valueOf(goal[0]));
        KeyFormatter2.putInts(goal[1], values, "goalTo", syncFlag, "Sync");

        final AbstractDatabaseHelper db = DatabaseHelper.getInstance(context);

        if (db.update("streakShield", values, null, null) == 0) {
            db.insert("streakShield", null, values);
        }

        SharedHelpers.postEvent(45, EventBus.getInstance());
    }

    /**
     * streak is first compared with today's epoch day, and a match clears both pending keys.
     * Otherwise, when isStreakDay accepts it, today's day and the value are stored for
     * hasPendingDay2. Other values and a null context change nothing.
     */
    public static void setPendingDay2(Context context, int streak) {
        if (context != null) {
            if (streak == AppUtils.getTodayEpochDay()) {
                SharedPreferences sp = streakPrefs(context);

                if (sp != null) {
                    SharedPreferences.Editor editor = sp.edit();

                    if (editor != null) {
                        editor.remove("pending_day_2_day");
                        editor.remove("pending_day_2_streak");
                        editor.apply();
                        return;
                    }
                }
            } else if (isStreakDay(streak)) {
                SharedPreferences sp = streakPrefs(context);

                if (sp != null) {
                    SharedPreferences.Editor editor = sp.edit();

                    if (editor != null) {
                        editor.putInt("pending_day_2_day", AppUtils.getTodayEpochDay());
                        editor.putInt("pending_day_2_streak", streak);
                        editor.apply();
                    }
                }
            }
        }
    }

    public static void saveStreakChange(Context context, long changeMs) {
        // The stored time is read back by syncStreakFromCloud as lastChange and handed to its
        // fetch listener.
        SharedPreferences sp = streakPrefs(context);

        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();

            if (editor != null) {
                editor.putLong("streak_last_change", changeMs);
                editor.apply();
            }
        }
    }

    public static boolean shouldShowShieldsHint(MainActivity mainActivity) {
        int today = AppUtils.getTodayEpochDay();
        StreakData data = loadStreakData(mainActivity);
        SharedPreferences sp = streakPrefs(mainActivity);

        if (sp != null) {
            sp.getInt("buy_shields_dashboard", 0);
        }

        // True when fewer than 2 shields remain, a shield covered yesterday, and the day stored
        // under buy_shields_dashboard is not today.
        if (data.getAvailableShields() < 2
                && data.lastShieldDay == AppUtils.getTodayEpochDay() - 1) {
            SharedPreferences sp1 = streakPrefs(mainActivity);

            if ((sp1 != null ? sp1.getInt("buy_shields_dashboard", 0) : 0) != today) {
                return true;
            }
        }

        return false;
    }

    /**
     * Builds and wraps a camera2 OutputConfiguration, or logs and returns null when a required
     * value is missing or the API level is too low. The output type picks one of three
     * constructions: from a format on API 35 and up, deferred from size and a surface class, or
     * directly from surface. Optional settings follow, each applied only where its setter exists.
     * implementation must not be null, because isEmpty is called on it.
     */
    public static OutputConfigWrapper createOutputConfiguration(Surface surface,
                                                                Integer numSurfaces,
                                                                Callback2 type,
                                                                OutputMirrorMode streamUseCase,
                                                                OutputTimestampBase intervals,
                                                                OutputDynamicRange i,
                                                                OutputStreamUseCase useCase,
                                                                List implementation,
                                                                Size size,
                                                                boolean z,
                                                                int sliderDifficultyLrn,
                                                                String physicalCamId,
                                                                int defaultsMask) {
        Callback2 surfaceType = Callback2.SURFACE;

        // bits of defaultsMask select the default value of the matching parameter
        Integer format;
        // Bit 0x2 drops the format, 0x4 forces SURFACE, 0x200 turns sharing off and 0x400 sets the
        // group id to -1.
        if ((defaultsMask & 0x2) != 0) {
            format = null;
        } else {
            format = numSurfaces;
        }

        Callback2 outputType;
        if ((defaultsMask & 0x4) != 0) {
            outputType = surfaceType;
        } else {
            outputType = type;
        }

        boolean shared = (defaultsMask & 0x200) != 0 ? false : z;

        if ((defaultsMask & 0x400) != 0) {
            sliderDifficultyLrn = -1;
        }

        OutputConfiguration buildedConfig;

        // On API 34 and below an IMAGE_FORMAT type falls into the deferred branch, matches none of
        // its surface classes and reaches Failures.unsupported, returning null.
        if (outputType == Callback2.IMAGE_FORMAT && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            if (format == null) {
                Logger2.fail("Required value was null.");
                return null;
            }

            if (size == null) {
                Logger2.fail("Required value was null.");
                return null;
            }

            buildedConfig = OutputConfigApi35.create(format, size);
        } else if (outputType != surfaceType) {
            if (size == null) {
                Logger2.fail("Size must defined when creating a deferred OutputConfiguration.");
                return null;
            }

            Class surfaceClass;

            if (outputType == Callback2.SURFACE_TEXTURE) {
                surfaceClass = SurfaceTexture.class;
            } else if (outputType == Callback2.SURFACE_HOLDER) {
                surfaceClass = SurfaceHolder.class;
            } else if (outputType == Callback2.MEDIA_CODEC) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    Logger2.fail("OutputType.MEDIA_CODEC requires API 35 or higher.");
                    return null;
                }
                surfaceClass = MediaCodec.class;
            } else if (outputType == Callback2.MEDIA_RECORDER) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    Logger2.fail("OutputType.MEDIA_RECORDER requires API 35 or higher.");
                    return null;
                }
                surfaceClass = MediaRecorder.class;
            } else {
                Failures.unsupported(outputType, "Unsupported OutputType: ");
                return null;
            }

            buildedConfig = new OutputConfiguration(size, surfaceClass);
        } else {
            if (surface == null) {
                Logger2.fail("non-null surface!");
                return null;
            }

            try {
                // sliderDifficultyLrn is passed as the surface group id unless it is -1. Any
                // throwable during construction returns null.
                buildedConfig = sliderDifficultyLrn != -1
                        ? new OutputConfiguration(sliderDifficultyLrn, surface)
                        : new OutputConfiguration(surface);
            } catch (Throwable t) {
                Objects.toString(surface);
                return null;
            }
        }

        if (shared) {
            buildedConfig.enableSurfaceSharing();
        }

        if (physicalCamId != null) {
            buildedConfig.setPhysicalCameraId(physicalCamId);
        }

        if (streamUseCase != null) {
            final int mirrorMode = streamUseCase.value;

            // Before API 33 there is no setter, so a non-default value is only passed to describe.
            // The timestamp base and dynamic range blocks below follow the same pattern.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                buildedConfig.setMirrorMode(mirrorMode);
            } else if (mirrorMode != 0) {
                OutputMirrorMode.describe(mirrorMode);
            }
        }

        if (intervals != null) {
            final int timestampBase = intervals.value;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                buildedConfig.setTimestampBase(timestampBase);
            } else if (timestampBase != 0) {
                OutputTimestampBase.describe(timestampBase);
            }
        }

        if (i != null) {
            final long profile = i.value;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                buildedConfig.setDynamicRangeProfile(profile);
            } else if (profile != 1L) {
                OutputDynamicRange.describe(profile);
            }
        }

        if (useCase != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            buildedConfig.setStreamUseCase(useCase.value);
        }

        if (!implementation.isEmpty()) {
            // Sensor pixel modes need API 31, and each element must be an OutputSensorPixelMode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                for (Object mode : implementation) {
                    buildedConfig.addSensorPixelModeUsed(((OutputSensorPixelMode) mode).value);
                }
            } else {
                implementation.toString();
            }
        }

        buildedConfig.getMaxSharedSurfaceCount();

        return new OutputConfigWrapper(buildedConfig);
    }

    public static boolean hasYearEntry(Context context, int year) {
        // True when at least one yearDuration row carries this year. No cursor or no row gives
        // false.
        Cursor c = DatabaseHelper.getInstance(context).rawQuery("Select count() from yearDuration where year = " + year);
        boolean result = false;

        if (c != null) {
            if (c.getCount() > 0) {
                c.moveToFirst();

                if (c.getInt(0) > 0) {
                    result = true;
                }
            }
            c.close();
        }

        return result;
    }

    public static boolean canGetFreeShield(Context context) {
        StreakData data = loadStreakData(context);
        SharedPreferences sp = streakPrefs(context);

        int freeShield100 = (sp != null) ? sp.getInt("free_shield_100", 0) : 0;
        int today = AppUtils.getTodayEpochDay();

        // Allows the free shield only on the first day of a restarted streak. No shield may be
        // needed, the streak must be 1 and counted today, no shield may be left, and
        // free_shield_100 must not already hold today.
        return !needsShield(data) && data.currentStreak == 1 && freeShield100 != today && today == data.lastStreakDay && data.getAvailableShields() <= 0;
    }

    @Override
    public final DataLoader createLoader(ScheduledCall registry) {
        // Requests a loader from ImageUrl to InputStream from the registry, matching getType,
        // which reports InputStream.
        return new UrlStreamLoader(registry.build(ImageUrl.class, InputStream.class));
    }

    public final void reportWeeklyXp(int xp, long accountId, Context context) {
        // accountId / 1000 is passed as recordGameTime's duration for today before anything else,
        // so the local write happens even when the user is signed out or xp is 0. The cloud part
        // then runs under ActivityState's lock.
        recordGameTime(AppUtils.getTodayEpochDay(), xp, accountId / 1_000L, context);

        ActivityState state = ActivityState.getInstance();
        synchronized (state) {
            // Signed-in, non-anonymous users with positive xp get weekXp under the current week
            // key raised by xp in their leaderboard document.
            if (context != null && xp > 0) {
                AuthUser ln = ((FirebaseAuth) state.auth).d();

                if (ln != null && !ln.isAnonymous()) {
                    String id = AppUtils.getUserUid(context.getApplicationContext(), ln);
                    String s2 = ActivityState.currentWeekKey();

                    HashMap studData = new HashMap<>();
                    long amount = xp;
                    studData.put(s2, new IncrementValue(amount));
                    HashMap temp = new HashMap<>();
                    temp.put("weekXp", studData);

                    UserSession docRef = ((FirebaseFirestore) state.firestore).a("leaderboard").document(id);
                    BooleanFlag opt = BooleanFlag.ON;

                    docRef.set(temp, opt).addOnFailureListener(new HideKeyboardTask((byte) 1));

                    // The cohort member entry is raised as well, but only when the id matches the
                    // cached user and both the cohort and the week are known.
                    if (id.equals(state.userId) && state.cohortId != null && state.weekId != null) {
                        HashMap temp2 = new HashMap<>();
                        temp2.put("xp", new IncrementValue(amount));
                        HashMap studData2 = new HashMap<>();
                        studData2.put(id, temp2);
                        HashMap val = new HashMap<>();
                        val.put("members", studData2);

                        ((FirebaseFirestore) state.firestore).a("leagueWeeks").document((String) state.weekId)
                                .collection("cohorts").document((String) state.cohortId)
                                .set(val, opt)
                                .addOnSuccessListener(new SuccessCallback(state, xp))
                                .addOnFailureListener(new HideKeyboardTask((byte) 2));
                    } else {
                        id.equals(state.userId);
                    }
                }
            }
        }

        // Both syncs run after the lock is released, whatever the sign-in checks above decided.
        syncStreakFromCloud(context, true, true, null);
        syncYearAndShields(context);
    }

    /**
     * Trims characters up to and including space from both ends, then collapses each inner
     * whitespace run to one space, so "  a \t b  " becomes "a b". Text made only of spaces trims
     * to an empty string. A null input or any other throwable is reported and gives null, and so
     * does a call while this instance is in CrashReporter.reportedObjects.
     */
    public final String normalizeSpaces(String _text) {
        if (CrashReporter.reportedObjects.contains(this)) {
            return null;
        }
        try {
            int startIndex = 0;
            int endIndex = _text.length() - 1;
            boolean startFound = false;

            // trim characters up to and including the space character from both ends
            while (startIndex <= endIndex) {
                // startFound switches the test from the left end to the right end. The continue
                // after the start is found re-enters the loop to test endIndex.
                boolean isSpace = ObjectEquality.compare(_text.charAt(!startFound ? startIndex : endIndex), 32) <= 0;

                if (!startFound) {
                    if (!isSpace) {
                        startFound = true;
                        continue;
                    }
                    startIndex++;
                    continue;
                }

                if (!isSpace) {
                    break;
                }
                endIndex--;
            }

            String tmp = _text.subSequence(startIndex, endIndex + 1).toString();

            // split on whitespace runs
            Pattern pattern = Pattern.compile("\\s+");
            SplitChecks.requireNonNegativeLimit(0);
            Matcher m = pattern.matcher(tmp);
            Collection items;

            // With no whitespace left, the trimmed text is the only item. Otherwise the pieces
            // between matches, plus the tail, are joined again with single spaces.
            if (!m.find()) {
                items = CollectionUtils4.wrapSingleton(tmp.toString());
            } else {
                ArrayList list = new ArrayList<>(10);
                int lastMatch = 0;

                do {
                    list.add(tmp.subSequence(lastMatch, m.start()).toString());
                    lastMatch = m.end();
                } while (m.find());

                list.add(tmp.subSequence(lastMatch, tmp.length()).toString());
                items = list;
            }

            return TextUtils.join(" ", (String[]) items.toArray(new String[0]));
        } catch (Throwable e) {
            CrashReporter.report(this, e);
            return null;
        }
    }

    @Override
    public final Class getType() {
        return InputStream.class;
    }

    /**
     * Uploads every StreakData field under snake_case keys, sets changed_by_server to false and
     * stamps last_change with the server time. Both listeners receive context, updateUiOnly and
     * the callback, so they can finish the flow after the write.
     */
    public final void uploadStreakData(Context context, UserSession docRef, StreakData data, boolean updateUiOnly, FetchCallback fetchCallback) {
        HashMap streak = new HashMap<>();

        streak.put("best_str", data.bestStreak);
        streak.put("current_str", data.currentStreak);
        streak.put("last_str", data.lastStreak);
        streak.put("current_shi", data.currentShields);
        streak.put("missed_days", data.missedDays);
        streak.put("last_str_day", data.lastStreakDay);
        streak.put("total_d", data.totalDays);
        streak.put("last_shi_day", data.lastShieldDay);
        streak.put("shields_total", data.shieldsTotal);
        streak.put("shields_used", data.shieldsUsed);
        int[] goal = data.goal;
        streak.put("goal_from", goal[0]);
        streak.put("goal_to", goal[1]);
        streak.put("changed_by_server", Boolean.FALSE);
        streak.put("last_change", ServerTimestamps.VALUE);

        docRef.set(streak, BooleanFlag.ON)
                .addOnSuccessListener(new SuccessChainListener(this, docRef, fetchCallback, context, updateUiOnly))
                .addOnFailureListener(
                        new StorageFailureListener(this, context, updateUiOnly, fetchCallback, (byte) 0)
                );
    }

    public final void accept(Object value_things) {
    }

    // percent-encodes every byte outside printable ASCII, and '%' itself
    public final byte[] encodePercent(Object obj) {
        // When no byte needs escaping, the UTF-8 bytes are returned unchanged, without a copy.
        byte[] ascii = ((String) obj).getBytes(StandardCharsets.UTF_8);

        int i = 0;
        while (i < ascii.length) {
            byte current = ascii[i];

            if (current >= 32 && current < 126 && current != 37) {
                i++;
                continue;
            }

            // At the first byte to escape, the buffer is sized for the worst case: the i bytes
            // already checked plus three for each remaining byte. Bytes are signed, so a UTF-8
            // byte such as -61 (0xC3) is written as HEX_DIGITS[12] then HEX_DIGITS[3] after
            // masking. The array is then trimmed to the bytes actually written.
            byte[] extended = new byte[(ascii.length - i) * 3 + i];

            if (i != 0) {
                System.arraycopy(ascii, 0, extended, 0, i);
            }

            int dst = i;

            for (; i < ascii.length; i++) {
                byte value = ascii[i];

                if (value >= 32 && value < 126 && value != 37) {
                    extended[dst] = value;
                    dst++;
                } else {
                    extended[dst] = 37;
                    extended[dst + 1] = HEX_DIGITS[value >> 4 & 0x0f];
                    extended[dst + 2] = HEX_DIGITS[value & 0x0f];
                    dst += 3;
                }
            }

            ascii = Arrays.copyOf(extended, dst);
            break;
        }

        return ascii;
    }

    public final String resolveKey(String assignedName, String key) {
        return null;
    }

    public final void addShields(int val, Context context, String type) {
        // Adds val to shieldsTotal and saves with sync 0. For any type other than buy, today's
        // shields row is written and a streak sync follows, while a buy saves only the total.
        StreakData data = loadStreakData(context);
        data.shieldsTotal += val;

        saveStreakState(context, data, 0);

        if (!type.equalsIgnoreCase("buy")) {
            saveShieldChange(AppUtils.getTodayEpochDay(), val, 0, context, type);
            syncStreakFromCloud(context, true, false, null);
        }
    }

    public final void onStop() {
    }

    /** The value provider's value is the same digest container. */
    @Override
    public final Object get() {
        return getValue();
    }

    public final Object getValue() {
        // Returns a new SHA-256 digest wrapper on each call, so callers never share digest state.
        // SHA-256 is required on every Java platform, so the catch path is not expected to run.
        // After ErrorHandler.rethrow the method returns null.
        try {
            return new DigestSink(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            ErrorHandler.rethrow(e);
            return null;
        }
    }

    public final boolean handleClick(View view) {
        // Only type 12 posts event 3 to the EventBus, and every branch returns false.
        switch (type) {
            case 12:
                SharedHelpers.postEvent(3, EventBus.getInstance());
                return false;
            default:
                return false;
        }
    }

    public final void scheduleRun() {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one. DelayedAction type 4 runs one second later.
        new Handler().postDelayed(new DelayedAction((byte) 4), 1000L);
    }

    public final void setGoalRange(int from, Context context, int to) {
        StreakData data = loadStreakData(context);
        int[] goal = data.goal;
        goal[0] = from;
        goal[1] = to;

        // With a null context the goal is set on a default object and nothing is saved or synced.
        // Otherwise the new range is saved with sync 0 and pushed through syncStreakFromCloud.
        if (context != null) {
            saveStreakState(context, data, 0);
            syncStreakFromCloud(context, true, true, null);
        }
    }

    @Override
    public final Object deriveKey(KeyMaterial g) {
        // Builds the derived key from the key bytes and output prefix of the given SymmetricKey.
        // Any other KeyMaterial type fails the cast.
        SymmetricKey parameters = (SymmetricKey) g;

        return new DerivedKey(((ByteStrings) parameters.keyData.bytes).toByteArray(), parameters.outputPrefix);
    }

    public final void syncStreakFromCloud(Context context, boolean uiUpdateOnly, boolean autoApply, FetchCallback fetchCallback) {
        // A null context, or a signed-out or anonymous user, goes straight to
        // checkMigrationStreak. Otherwise the method picks the data to upload and reads the remote
        // document app/c_v1/u/<uid>/str/all. ConfigFetchListener does the comparison and any
        // apply, and it also receives lastChange and both flags.
        if (context == null) {
            checkMigrationStreak(null, autoApply, fetchCallback);
            return;
        }

        AuthUser ln = FirebaseAuth.getInstance().d();

        if (ln != null && !ln.isAnonymous()) {
            FirebaseFirestore db = FirebaseFirestore.b();
            SharedPreferences sp = streakPrefs(context);
            long lastChange = (sp != null) ? sp.getLong("streak_last_change", 0L) : 0L;

            StreakData local = loadStreakData(context);
            // Despite its name, server is filled from the local streakShield row, and only while
            // that row still has Sync 0.
            StreakData server = new StreakData();

            // the row that is not yet synced
            Cursor row = DatabaseHelper.getInstance(context)
                    .rawQuery("Select bestStr, currentStr, lastStreak, currentShi, missedDays, lastStrDay, totalDu, lastShieldDay, shieldsTotal, shieldsUsed, goalFrom, goalTo from streakShield where Sync = 0 ");

            if (row != null) {
                if (row.getCount() > 0) {
                    row.moveToFirst();
                    server.bestStreak = Math.max(0, row.getInt(row.getColumnIndexOrThrow("bestStr")));
                    server.currentStreak = KeyFormatter2.readInt(row, 0, "currentStr");
                    server.lastStreak = KeyFormatter2.readInt(row, 0, "lastStreak");
                    server.currentShields = KeyFormatter2.readInt(row, 0, "currentShi");
                    server.missedDays = KeyFormatter2.readInt(row, 0, "missedDays");
                    server.lastStreakDay = KeyFormatter2.readInt(row, 0, "lastStrDay");
                    server.totalDays = KeyFormatter2.readInt(row, 0, "totalDu");
                    server.lastShieldDay = KeyFormatter2.readInt(row, 0, "lastShieldDay");
                    server.shieldsTotal = KeyFormatter2.readInt(row, 0, "shieldsTotal");
                    server.shieldsUsed = KeyFormatter2.readInt(row, 0, "shieldsUsed");
                    int goalFrom = KeyFormatter2.readInt(row, 0, "goalFrom");
                    int[] goal = server.goal;
                    goal[0] = goalFrom;
                    goal[1] = KeyFormatter2.readInt(row, 0, "goalTo");
                    server.syncState = 0;
                }

                row.close();
            }

            server.normalize();

            // server is chosen when isPendingSync reports true after normalize; otherwise the
            // fully loaded local data is used.
            StreakData toUpload = !server.isPendingSync() ? local : server;

            UserSession d_0 = db.a("app").document("c_v1").collection("u").document(AppUtils.getUserUid(context, ln))
                    .collection("str").document("all");

            d_0.get().addOnSuccessListener(new ConfigFetchListener(this, context, autoApply, fetchCallback, d_0, toUpload, lastChange, uiUpdateOnly))
                    .addOnFailureListener(new StorageFailureListener(this, context, autoApply, fetchCallback, (byte) 2));
            return;
        }

        checkMigrationStreak(context, autoApply, fetchCallback);
    }

    public final boolean isValid(Object var1) {
        return true;
    }

    /**
     * Uploads day totals and shield entries whose rows have sync 0, but only for signed-in,
     * non-anonymous users, and a null context does nothing. Rows are regrouped by calendar date
     * from their epoch day. Calendar.MONTH is zero-based, hence the + 1.
     */
    public final void syncYearAndShields(Context context) {
        Long zero = 0L;

        if (context != null) {
            Cursor c = DatabaseHelper.getInstance(context).rawQuery("SELECT day, duration, xp FROM yearDuration WHERE sync = 0");

            // year -> month -> day -> {du, xp}
            final HashMap ll = new HashMap<>();

            if (c != null) {
                if (c.getCount() > 0) {
                    Calendar now = Calendar.getInstance(TimeZone.getDefault(), Locale.US);
                    now.setTimeInMillis(AppUtils.getCurrentTimeMillis());

                    c.moveToFirst();

                    while (!c.isAfterLast()) {
                        now.setTimeInMillis(AppUtils.epochDayToMillis(c.getInt(0)));

                        final int year = now.get(Calendar.YEAR);
                        final String yearKey = String.valueOf(year);
                        final String monthKey = String.valueOf(now.get(Calendar.MONTH) + 1);
                        final String dayString = String.valueOf(now.get(Calendar.DAY_OF_MONTH));

                        AppUtils.epochDayToMillis(c.getInt(0));
                        c.getInt(0);

                        final long duration = c.getLong(1);
                        final long xpValue = c.getLong(2);

                        // Each year gets one map holding its year number and a server timestamp.
                        // Two rows for the same date add their du and xp together.
                        final Map yearMap = (Map) ll.computeIfAbsent(yearKey, new MapFactory((byte) 9));
                        yearMap.put("last_change", ServerTimestamps.VALUE);
                        yearMap.put("year", year);

                        final Map dayMap = (Map) ((Map) yearMap.computeIfAbsent(monthKey, new MapFactory((byte) 10)))
                                .computeIfAbsent(dayString, new MapFactory((byte) 11));

                        long durationVal = (Long) dayMap.getOrDefault("du", zero);
                        long xpValueInner = (Long) dayMap.getOrDefault("xp", zero);

                        dayMap.put("du", durationVal + duration);
                        dayMap.put("xp", xpValueInner + xpValue);

                        c.moveToNext();
                    }
                }

                c.close();
            }

            BooleanFlag option = BooleanFlag.ON;

            if (!ll.isEmpty()) {
                // Writes one document per year under days, named by the year number.
                // DaySyncListener receives that year and the context.
                for (Map.Entry entry : (Set<Map.Entry>) ll.entrySet()) {
                    final int DayInYear = Integer.parseInt((String) entry.getKey());
                    final Map values_on_day = (Map) entry.getValue();

                    FirebaseFirestore db_0 = FirebaseFirestore.b();
                    AuthUser ln = FirebaseAuth.getInstance().d();

                    if (ln != null && !ln.isAnonymous()) {
                        db_0.a("app").document("c_v1").collection("u").document(AppUtils.getUserUid(context, ln))
                                .collection("str").document("all").collection("days")
                                .document(String.valueOf(DayInYear)).set(values_on_day, option)
                                .addOnSuccessListener(new DaySyncListener(this, DayInYear, context))
                                .addOnFailureListener(new HideKeyboardTask((byte) 4));
                    }
                }
            }

            final Cursor c_s = DatabaseHelper.getInstance(context).rawQuery("Select day, gift, buy from shields where sync = 0");

            final HashMap shields_wit = new HashMap<>();

            if (c_s != null) {
                if (c_s.getCount() > 0) {
                    Calendar now = Calendar.getInstance(TimeZone.getDefault(), Locale.US);
                    now.setTimeInMillis(AppUtils.getCurrentTimeMillis());

                    // date key -> {gift, buy}
                    HashMap v_v = new HashMap<>();

                    c_s.moveToFirst();

                    while (!c_s.isAfterLast()) {
                        now.setTimeInMillis(AppUtils.epochDayToMillis(c_s.getInt(0)));

                        final String yearKey = String.valueOf(now.get(Calendar.YEAR));
                        final String monthKey = String.valueOf(now.get(Calendar.MONTH) + 1);
                        final String dayString = String.valueOf(now.get(Calendar.DAY_OF_MONTH));

                        final int giftValue = c_s.getInt(1);
                        final int buyValue = c_s.getInt(2);

                        HashMap v_k = new HashMap<>();
                        v_k.put("gift", giftValue);
                        v_k.put("buy", buyValue);

                        // Keys take the form year_month_day. All entries sit under a single
                        // shields field in the user document and are written in one set call.
                        v_v.put(yearKey + "_" + monthKey + "_" + dayString, v_k);
                        shields_wit.put("shields", v_v);

                        c_s.moveToNext();
                    }
                }

                c_s.close();
            }

            if (!shields_wit.isEmpty()) {
                FirebaseFirestore db_0 = FirebaseFirestore.b();
                AuthUser ln = FirebaseAuth.getInstance().d();

                if (ln != null && !ln.isAnonymous()) {
                    db_0.a("app").document("c_v1").collection("u").document(AppUtils.getUserUid(context, ln))
                            .set(shields_wit, option)
                            .addOnSuccessListener(new ShieldsSyncListener(this, context, (byte) 0))
                            .addOnFailureListener(new HideKeyboardTask((byte) 3));
                }
            }
        }
    }

    public final int getSize(Object instance) {
        return 5;
    }

    /**
     * Normalizes spaces, encodes as UTF-8 and returns exactly 128 codes from 0 to 255, zero padded
     * or cut. A character whose bytes straddle position 128 is cut mid-sequence. A null result
     * from normalizeSpaces, or any throwable, is reported and gives null.
     */
    public final int[] toAsciiBytes(String t) {
        if (CrashReporter.reportedObjects.contains(this)) {
            return null;
        }
        try {
            int[] codes = new int[128];

            String asciiT = normalizeSpaces(t);
            Charset u = Charset.forName("UTF-8");
            byte[] bytesU = asciiT.getBytes(u);

            // first 128 bytes, zero padded
            for (int index = 0; index < 128; index++) {
                if (index < bytesU.length) {
                    codes[index] = bytesU[index] & 0xff;
                } else {
                    codes[index] = 0;
                }
            }

            return codes;
        } catch (Throwable e) {
            CrashReporter.report(this, e);
            return null;
        }
    }

    // keeps the first and last 512 frames of stacks longer than 1024
    @Override
    public final StackTraceElement[] filter(StackTraceElement[] stack) {
        // For a 3000-frame stack, the result holds frames 0 to 511 and 2488 to 2999. Stacks of
        // 1024 frames or fewer come back as the same array.
        if (stack.length <= 1024) {
            return stack;
        }

        StackTraceElement[] trimmed = new StackTraceElement[1024];
        System.arraycopy(stack, 0, trimmed, 0, 512);
        System.arraycopy(stack, stack.length - 512, trimmed, 512, 512);
        return trimmed;
    }

    @Override
    public final void adjustRects(SourceRequest chipGroup, LinkedList toSortChipsList) {
        // Spreads chips in a multi-row group by dividing the free space into rowSize - 1 equal
        // gaps; a single row is skipped, which avoids dividing by zero. A chip whose right edge
        // touches the canvas right stays put, since its shift is right minus right, 0. Every other
        // chip moves left by a gap that grows with each such chip: with free space 30 and rowSize
        // 4, they move 10, 20 and 30.
        int rows = chipGroup.rowSize;
        BoundsProvider currentBoundery = chipGroup.canvas;

        if (rows != 1) {
            int tmp = LayoutMath.freeSpace(chipGroup) / (chipGroup.rowSize - 1);
            int totalRemovedSpace = 0;

            for (Object chip : toSortChipsList) {
                final Rect widthChip = ((LaidOutItem) chip).bounds;

                if (widthChip.right == currentBoundery.getRight()) {
                    int code = currentBoundery.getRight() - widthChip.right;

                    widthChip.left += code;
                    widthChip.right = currentBoundery.getRight();
                    continue;
                }

                totalRemovedSpace += tmp;
                widthChip.right -= totalRemovedSpace;
                widthChip.left -= totalRemovedSpace;
            }
        }
    }

    @Override
    public final ChainResult getLocalRecords() {
        return new ByteValue2((byte) 13);
    }

    // decodes %XX escapes; input without escapes or non-printable bytes is read as-is
    public final Object decodePercent(byte[] one) {
        int i = 0;

        while (i < one.length) {
            byte current = one[i];

            // A % counts as plain when fewer than two bytes follow it, so a%2 takes the fast path.
            if (current >= 32 && current < 126 && (current != 37 || i + 2 >= one.length)) {
                i++;
                continue;
            }

            ByteBuffer converted = ByteBuffer.allocate(one.length);
            int j = 0;

            while (j < one.length) {
                // A % whose next two bytes do not parse as hex is copied literally, so %4G stays
                // as written. The decoded bytes are then read as UTF-8.
                if (one[j] == 37 && j + 2 < one.length) {
                    try {
                        converted.put((byte) Integer.parseInt(new String(one, j + 1, 2, StandardCharsets.US_ASCII), 16));
                        j += 3;
                        continue;
                    } catch (NumberFormatException nfe) {
                    }
                }

                converted.put(one[j]);
                j++;
            }

            return new String(converted.array(), 0, converted.position(), StandardCharsets.UTF_8);
        }

        // This String constructor sets each char's high byte to 0, mapping each byte to exactly
        // one char.
        return new String(one, 0);
    }

    public final void migrateStreak(Context context, MigrationListener migrateToC2CListener) {
        // Reads migration_streak_state, or -1 when prefs are missing. State 1 reports
        // onAlreadyMigrated. State 0 with a non-zero account type calls the streakMigration
        // callable and leaves the result to the listeners, while state 0 otherwise answers
        // onResult(1). Any other state, or a null context, never calls the listener.
        if (context != null) {
            SharedPreferences prefs = streakPrefs(context);
            int state;

            if (prefs != null) {
                state = prefs.getInt("migration_streak_state", 0);
            } else {
                state = -1;
            }

            if (state == 1) {
                migrateToC2CListener.onAlreadyMigrated();
                return;
            }

            if (state == 0) {
                if (AppUtils.getAccountType(context) != 0) {
                    CallableReference range = FinderFactory.getInstance().callable("streakMigration");
                    String name = (String) range.name;

                    ((FinderFactory) range.owner).call(name, null, (CallOptions) range.options)
                            .addOnFailureListener(new FailureDispatcher2(migrateToC2CListener, (byte) 7))
                            .addOnCompleteListener(new TaskCompleteCallback(this, migrateToC2CListener, context, (byte) 8));
                    return;
                }

                migrateToC2CListener.onResult(1);
            }
        }
    }

    @Override
    public final Object decode(byte[] input) {
        return new ByteArrayInputStream(input);
    }

    public final void checkMigrationStreak(Context context, boolean autoApply, FetchCallback fetchCallback) {
        // Runs only with autoApply and a context. A path that changes the streak row ends in
        // syncStreakFromCloud, which receives the callback. Every other path ends by calling
        // fetchCallback.onComplete when it is set.
        if (autoApply && context != null) {
            SharedPreferences preferences = streakPrefs(context);
            boolean newStreak;

            // A user who is not signed in has no server streak to move (the splash migrates only signed-in
            // users; migrateStreak answers 1 for no account): the move counts as done.
            if ((preferences != null ? preferences.getInt("migration_streak_state", 0) : -1) == 1
                    || preferences != null && !AppUtils.isHostActive(context)) {
                StreakData data = loadStreakData(context);
                int today = AppUtils.getTodayEpochDay();
                int daysSinceStreakEnd = daysSinceStreakEnd(data);

                // A lapse is handled only when days were missed, the streak is running and its
                // last day is before today.
                if (daysSinceStreakEnd > 0 && data.currentStreak > 0 && data.lastStreakDay < today) {
                    int availableShields = data.getAvailableShields();
                    newStreak = false;

                    // cover missed days with available shields
                    if (availableShields > 0) {
                        // Spends one shield per missed day, starting from the day after the last
                        // covered day. Each day reloads the row, so a shield is used only if one
                        // is still available. The row is then saved, and the day is recorded with
                        // duration -1 through recordGameTime.
                        for (int i = 1; i <= daysSinceStreakEnd; i++) {
                            if (availableShields > 0) {
                                int showDate = Math.max(data.lastStreakDay, data.lastShieldDay) + i;
                                StreakData local = loadStreakData(context);

                                if (local.getAvailableShields() > 0) {
                                    local.shieldsUsed++;
                                    local.currentShields++;
                                    local.lastShieldDay = showDate;
                                    saveStreakState(context, local, 0);
                                    recordGameTime(showDate, 0, -1L, context);
                                }

                                availableShields--;
                                newStreak = true;
                            }
                        }
                    }

                    StreakData refreshed = loadStreakData(context);
                    // Days still uncovered decide whether the streak breaks. For example, last
                    // covered day 97, today 100 and one shield: day 98 is covered and 100 - 98 - 1
                    // = 1 day remains. The streak then drops to 0, with lastStreak keeping its
                    // length and missedDays set to 1.
                    int missedDays = today - Math.max(refreshed.lastStreakDay, refreshed.lastShieldDay) - 1;

                    if (missedDays >= 1) {
                        refreshed.lastStreak = refreshed.currentStreak;
                        refreshed.currentStreak = 0;
                        refreshed.missedDays = missedDays;

                        int bestStreak = refreshed.bestStreak;
                        SharedPreferences preferences3 = streakPrefs(context);

                        if (preferences3 != null) {
                            SharedPreferences.Editor editor = preferences3.edit();

                            if (editor != null) {
                                editor.putInt("last_best_streak", bestStreak);
                                editor.apply();
                            }
                        }

                        saveStreakState(context, refreshed, 0);
                        newStreak = true;
                    }
                } else if (data.missedDays <= 0 || Math.max(data.lastShieldDay, data.lastStreakDay) != today - 1) {
                    newStreak = false;
                } else {
                    data.lastStreak = 0;
                    data.missedDays = 0;
                    saveStreakState(context, data, 0);
                    newStreak = true;
                }
            } else {
                newStreak = false;
            }

            if (newStreak) {
                syncStreakFromCloud(context, true, false, fetchCallback);
                return;
            }
        }

        if (fetchCallback != null) {
            fetchCallback.onComplete();
        }
    }

    @Override
    public final String toString() {
        // Only type 11 has its own name, and other types use Object.toString.
        switch (type) {
            case 11:
                return "EmptyConsumer";
            default:
                return super.toString();
        }
    }

    @Override
    public final ChainResult getRemoteRecords() {
        return new FeatureFlags((byte) 13);
    }

    public final int getVersion() {
        return 1;
    }

    public final void pushStreak(Context context) {
        // Reads the user document app/c_v1/u/<uid> for a signed-in, non-anonymous user, and
        // ShieldsSyncListener type 1 handles the result.
        if (context != null) {
            FirebaseFirestore db = FirebaseFirestore.b();
            AuthUser ln = FirebaseAuth.getInstance().d();

            if (ln != null && !ln.isAnonymous()) {
                db.a("app").document("c_v1").collection("u").document(AppUtils.getUserUid(context, ln)).get()
                        .addOnSuccessListener(new ShieldsSyncListener(this, context, (byte) 1))
                        .addOnFailureListener(new HideKeyboardTask((byte) 5));
            }
        }
    }

    // Loads the streak from the cloud (applying it) and tells callback when done.
    public final void loadStreak(Context context, FetchCallback callback) {
        syncStreakFromCloud(context, false, true, callback);
    }

    // A new account's first streak: after delayMs the streak state (from day on) is pushed to the cloud.
    public final void startTimer(int day, int delayMs, final Context context) {
        // The delayed call runs on the main thread and holds context until then. pushStreak checks
        // the context and sign-in again when it runs.
        new Handler(android.os.Looper.getMainLooper()).postDelayed(() -> pushStreak(context), delayMs);
    }

    // The account's streak status (1 = set up after sign-up), kept with the streak preferences.
    public static void setStatus(Context context, int status) {
        SharedPreferences sp = streakPrefs(context);
        if (sp != null) {
            sp.edit().putInt("streak_status", status).apply();
        }
    }

    public final void loadDurationChanges(Context context, int year, final BooleanStateListener syncDurationListener) {
        // Fetches the day documents of one year whose last_change is later than the time stored
        // under duration_last_change_<year>. Without a stored time the bound is 0, the start of
        // epoch time, so the whole year comes back. CalendarSyncListener receives the year and
        // that bound. pushStreak runs for any non-null context, whether or not the user is signed
        // in.
        if (context != null) {
            final FirebaseFirestore fireTemp = FirebaseFirestore.b();
            final AuthUser ln = FirebaseAuth.getInstance().d();

            if (ln != null && !ln.isAnonymous()) {
                final SharedPreferences settings = streakPrefs(context);
                final long beginSync = settings != null ? settings.getLong("duration_last_change_" + year, 0L) : 0L;

                FirestoreQuery dq = fireTemp.a("app").document("c_v1").collection("u")
                        .document(AppUtils.getUserUid(context, ln)).collection("str").document("all").collection("days");

                ChangeTimestamp since = new ChangeTimestamp(new Date(beginSync));
                FieldPathArg lastChange = FieldRef.of("last_change");

                dq.where(new QueryFilter(lastChange, FilterOperator.GREATER_THAN, since)).whereEquals(year, "year").get()
                        .addOnSuccessListener(new CalendarSyncListener(this, syncDurationListener, year, beginSync, context))
                        .addOnFailureListener(new SyncFailureListener(syncDurationListener, (byte) 5));
            }

            pushStreak(context);
        }
    }

    public final Object getFlagValue() {
        // Reads one registered flag per type, each with its default. Case 23 is a Boolean
        // defaulting to false and 24 a Boolean defaulting to true. Cases 25 and 26 are Longs, 27
        // is a Long narrowed to int, and every other type reads the default-branch Long. Each
        // branch calls its source's SUPPLIER.get before reading the flag.
        switch (this.type) {
            case 23: {
                ClientFlagsSource.SUPPLIER.get();
                boolean predicate = (Boolean) ClientFlags.REGISTRY.booleanFlag(0, "45834224", false).get();
                return new Boolean(predicate);
            }
            case 24: {
                List defaults = Settings2.DEFAULTS;
                AttributionFlagsSource.SUPPLIER.get();
                return (Boolean) AttributionFlags.REGISTRY.booleanFlag(1,
                        "measurement.rb.attribution.service.trigger_uris_high_priority", true).get();
            }
            case 25: {
                List defaults = Settings2.DEFAULTS;
                UploadFlagsSource.SUPPLIER.get();
                return (Long) UploadFlags.REGISTRY.longFlag(42,
                        "measurement.sgtm.batch.retry_max_wait", 7_200_000L).get();
            }
            case 26: {
                List defaults = Settings2.DEFAULTS;
                UploadFlagsSource.SUPPLIER.get();
                return (Long) UploadFlags.REGISTRY.longFlag(46, "45782767", 300_000L).get();
            }
            case 27: {
                List defaults = Settings2.DEFAULTS;
                UploadFlagsSource.SUPPLIER.get();
                return (int) ((Long) UploadFlags.REGISTRY.longFlag(81,
                        "measurement.upload.retry_count", 6L).get()).longValue();
            }
            default: {
                List defaults = Settings2.DEFAULTS;
                UploadFlagsSource.SUPPLIER.get();
                return (Long) UploadFlags.REGISTRY.longFlag(67,
                        "measurement.redaction.app_instance_id.ttl", 7_200_000L).get();
            }
        }
    }
}
