/*
 * Gathers helpers with little in common: static readers that parse named JSON sections from
 * AppPreferences' remote config, byte-string codecs for base64, hex and UTF-8, a blocking HTTP
 * executor, and a protobuf unknown-field parser. Each config reader starts from hard-coded
 * defaults and overwrites only the keys it finds, so a missing section, a null context or a JSON
 * error returns defaults or partly filled values. The HTTP path runs executeRequest, then
 * applyHttpMethod, then writeRequestBody, and header order matters for Content-Type. The interface
 * methods are mostly no-ops or thin adapters, and get() uses the kind byte to choose one flag
 * value.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfigReader implements LogFlusher, PoolReleaser, ResultProducer, TrackFactory, ClearableList, Transformer2, SyncSource, LogSink, MediaInput, ProcessingStep, Refreshable, MediaReader, ExceptionReporter, KeysetParser {
    /**
     * These shared instances differ only in kind, which decides the case get() takes. Kinds 22
     * through 28 have their own cases, and every other kind, such as 2, 21 or 29, falls to the
     * default case.
     */
    public static final RemoteConfigReader TYPE_2 = new RemoteConfigReader((byte) 2);
    public static final RemoteConfigReader TYPE_21 = new RemoteConfigReader((byte) 21);
    public static final RemoteConfigReader TYPE_22 = new RemoteConfigReader((byte) 22);
    public static final RemoteConfigReader TYPE_23 = new RemoteConfigReader((byte) 23);
    public static final RemoteConfigReader TYPE_24 = new RemoteConfigReader((byte) 24);
    public static final RemoteConfigReader TYPE_25 = new RemoteConfigReader((byte) 25);
    public static final RemoteConfigReader TYPE_26 = new RemoteConfigReader((byte) 26);
    public static final RemoteConfigReader TYPE_27 = new RemoteConfigReader((byte) 27);

    public static final RemoteConfigReader TYPE_28 = new RemoteConfigReader((byte) 28);
    public static final RemoteConfigReader TYPE_29 = new RemoteConfigReader((byte) 29);
    /**
     * Set once by the constructor. Among the shown methods only get() reads it, so every other
     * interface method behaves the same for every instance.
     */
    public final byte kind;

    public RemoteConfigReader(byte kind) {
        this.kind = kind;
    }

    // The app's remote config reader, made on first use (the splash screen logs its mode). mode says where the
    // values come from: 0 the built-in defaults, 1 values fetched from the config server (none is reachable
    // here, so it stays 0).
    public static RemoteConfigReader appReader;
    public int mode;

    /**
     * Synchronized on the class so two first calls cannot build two instances. The context
     * argument is unused, and the instance is built with kind 0, which get() treats as its default
     * case.
     */
    public static synchronized RemoteConfigReader getInstance(Context context) {
        if (appReader == null) {
            appReader = new RemoteConfigReader((byte) 0);
        }
        return appReader;
    }

    /**
     * Returns four values in the order be, fl, ea, sm. gameType 1 reads "subtopic", 2 reads
     * "units" and 3 reads "review". Any other type, or a null context, returns the built-in array
     * without reading config, and that array is all zeros for unknown types.
     */
    public static int[] getRewardCounts(Context context, int gameType) {
        int[] fallbackPoints = new int[4];
        String gameKey = null;

        if (gameType == 1) {
            fallbackPoints = new int[]{40, 20, 1, 0};
            gameKey = "subtopic";
        }
        if (gameType == 3) {
            fallbackPoints = new int[]{80, 40, 1, 1};
            gameKey = "review";
        }
        if (gameType == 2) {
            fallbackPoints = new int[]{60, 30, 0, 1};
            gameKey = "units";
        }

        if (context == null || gameKey == null) {
            return fallbackPoints;
        }

        String rewardsJson = AppPreferences.getRemoteConfigJson(context, "YouToday");
        if (rewardsJson != null) {
            try {
                JSONObject json = new JSONObject(rewardsJson);
                if (!json.isNull("earn")) {
                    JSONObject earn = json.getJSONObject("earn");
                    if (!earn.isNull(gameKey)) {
                        JSONObject rewards = earn.getJSONObject(gameKey);
                        rewards.toString();
                        // getInt throws when a key is missing, so values already copied stay and
                        // the later slots keep their defaults. For example, type 1 with only be
                        // and fl present gives {be, fl, 1, 0}.
                        fallbackPoints[0] = rewards.getInt("be");
                        fallbackPoints[1] = rewards.getInt("fl");
                        fallbackPoints[2] = rewards.getInt("ea");
                        fallbackPoints[3] = rewards.getInt("sm");
                    }
                }
            } catch (JSONException e) {
                // The exception is swallowed, so malformed JSON yields the defaults or the partly
                // filled array.
                e.getMessage();
            }
        }
        return fallbackPoints;
    }

    /**
     * Returns seven millisecond values, indexed as max, initial, letter, hint, pronounce,
     * inside_pause and autoplay_pause. A null context, a missing "Games" section or a missing
     * pause section returns the initial array unchanged.
     */
    public static long[] getPauseDurations(Context context) {
        long[] pauses = new long[]{3000, 500, 30, 1000, 500, 1000, 1000};
        if (context == null) {
            return pauses;
        }

        String gamesJson = AppPreferences.getRemoteConfigJson(context, "Games");
        if (gamesJson != null) {
            try {
                // The "sf" setting of the current course is read at call time. A value of 1
                // selects the "fast_pause" section and any other value selects "normal_pause".
                int speed = AppPreferences.getSettingValue(AppUtils.getCurrentCourseCode(context), context, "sf");
                String key;
                if (speed == 1) {
                    key = "fast_pause";
                } else {
                    key = "normal_pause";
                }

                JSONObject json = new JSONObject(gamesJson);
                if (!json.isNull(key)) {
                    JSONObject pauseSection = json.getJSONObject(key);
                    pauses[0] = !pauseSection.isNull("max") ? pauseSection.getLong("max") : pauses[0];
                    pauses[1] = !pauseSection.isNull("initial") ? pauseSection.getLong("initial") : pauses[1];
                    pauses[2] = !pauseSection.isNull("letter") ? pauseSection.getLong("letter") : pauses[2];
                    pauses[3] = !pauseSection.isNull("hint") ? pauseSection.getLong("hint") : pauses[3];
                    pauses[4] = !pauseSection.isNull("pronounce") ? pauseSection.getLong("pronounce") : pauses[4];
                    pauses[5] = !pauseSection.isNull("inside_pause") ? pauseSection.getLong("inside_pause") : pauses[5];
                    // When the section exists but autoplay_pause is missing, this slot becomes 700
                    // for fast speed or 1200 otherwise, not the initial 1000. The 1000 survives
                    // only when the whole section is absent.
                    pauses[6] = !pauseSection.isNull("autoplay_pause") ? pauseSection.getLong("autoplay_pause") : (speed == 1 ? 700 : 1200);
                }
            } catch (JSONException ignored) {
            }
        }
        return pauses;
    }

    /**
     * Copies up to eight optional integers from "Favorite" into AppSettings under different names:
     * maxFreeGroups goes to maxLists, maxShareGroups to favoriteLimit, maxSubgroups to maxFolders,
     * maxDepth to groupLimit and nrGames to gameCount. With a null context or no section, the
     * settings keep the values the constructor gave them.
     */
    public static AppSettings getFavoriteLimits(Context context) {
        AppSettings settings = new AppSettings();
        if (context == null) {
            return settings;
        }

        String favoriteJson = AppPreferences.getRemoteConfigJson(context, "Favorite");
        if (favoriteJson != null) {
            try {
                JSONObject json = new JSONObject(favoriteJson);
                if (!json.isNull("maxTitle")) {
                    settings.maxTitle = json.getInt("maxTitle");
                }
                if (!json.isNull("maxFreeGroups")) {
                    settings.maxLists = json.getInt("maxFreeGroups");
                }
                if (!json.isNull("maxShareGroups")) {
                    settings.favoriteLimit = json.getInt("maxShareGroups");
                }
                if (!json.isNull("maxSubgroups")) {
                    settings.maxFolders = json.getInt("maxSubgroups");
                }
                if (!json.isNull("maxDepth")) {
                    settings.groupLimit = json.getInt("maxDepth");
                }
                if (!json.isNull("maxItemsInGroup")) {
                    settings.maxItems = json.getInt("maxItemsInGroup");
                }
                if (!json.isNull("playItems")) {
                    settings.playItems = json.getInt("playItems");
                }
                if (!json.isNull("nrGames")) {
                    settings.gameCount = json.getInt("nrGames");
                }
            } catch (JSONException e) {
                e.getMessage();
            }
            // The user's own setting wins over the remote default when it is set.
            int interval = AppPreferences.getSettingValue(AppUtils.getCurrentCourseCode(context), context, "ir");
            // This runs only when the section exists, even after a parse failure, and then uses
            // whatever playItems holds. For example, "ir" 0 with playItems 20 gives 20, while "ir"
            // 15 gives 15.
            settings.selectedPlayItems = interval == 0 ? settings.playItems : interval;
        }
        return settings;
    }

    /**
     * Returns the sizes of pack1, pack2 and pack3 from "flowers_count" in "Hints". Each key is
     * checked separately, so one missing pack leaves only its own slot at the default.
     */
    public static int[] getHintPackCounts(Context context) {
        int[] counts = new int[]{1200, 3000, 6500};
        if (context == null) {
            return counts;
        }

        String hintsJson = AppPreferences.getRemoteConfigJson(context, "Hints");
        if (hintsJson != null) {
            try {
                JSONObject json = new JSONObject(hintsJson);
                if (!json.isNull("flowers_count")) {
                    JSONObject countsJson = json.getJSONObject("flowers_count");
                    if (!countsJson.isNull("pack1")) {
                        counts[0] = countsJson.getInt("pack1");
                    }
                    if (!countsJson.isNull("pack2")) {
                        counts[1] = countsJson.getInt("pack2");
                    }
                    if (!countsJson.isNull("pack3")) {
                        counts[2] = countsJson.getInt("pack3");
                    }
                }
            } catch (JSONException e) {
                e.getMessage();
            }
        }
        return counts;
    }

    /**
     * A time.level<level> value in "DailyGoal" is returned as is. Otherwise the table gives 5, 10,
     * 15 and 20 minutes for levels 1 to 4, and Math.max sends level 0 or below to the first entry,
     * so level 0 gives 5 and level 3 gives 15.
     */
    public static int getDailyGoalMinutes(Context context, int level) {
        if (context != null) {
            String goalsJson = AppPreferences.getRemoteConfigJson(context, "DailyGoal");
            if (goalsJson != null) {
                try {
                    JSONObject json = new JSONObject(goalsJson);
                    if (!json.isNull("time")) {
                        JSONObject timeJson = json.getJSONObject("time");
                        if (!timeJson.isNull("level" + level)) {
                            return timeJson.getInt("level" + level);
                        }
                    }
                } catch (JSONException ignored) {
                }
            }
        }

        int[] fallbackGoals = new int[]{5, 10, 15, 20};
        return fallbackGoals[Math.max(level - 1, 0)];
    }

    /**
     * Returns guest_pass_limit from "Subscription". It returns 5 when the context or section is
     * missing, the key is null, or parsing fails.
     */
    public static int getGuestPassLimit(Context context) {
        if (context != null) {
            String subscriptionJson = AppPreferences.getRemoteConfigJson(context, "Subscription");
            if (subscriptionJson != null) {
                try {
                    JSONObject json = new JSONObject(subscriptionJson);
                    if (!json.isNull("guest_pass_limit")) {
                        return json.getInt("guest_pass_limit");
                    }
                } catch (JSONException e) {
                    e.getMessage();
                }
            }
        }
        return 5;
    }

    /**
     * All eight flags start true, and the keys are read in order with getString, which throws when
     * a key is absent. A missing key therefore ends parsing: earlier flags keep their parsed
     * values and later flags stay true. An empty string also means true.
     */
    public static NotificationSettings getNotificationSettings(Context context) {
        NotificationSettings settings = new NotificationSettings();
        settings.streak = true;
        settings.dailyReminder = true;
        settings.review = true;
        settings.dailyGoal = true;
        settings.subscriptionFree = true;
        settings.shareApp = true;
        settings.holidayDiscount = true;
        settings.holidayCourse = true;

        String notificationsJson = AppPreferences.getRemoteConfigJson(context, "Notifications");
        if (notificationsJson != null) {
            try {
                JSONObject json = new JSONObject(notificationsJson);
                if (!json.getString("streak").isEmpty()) {
                    settings.streak = json.getBoolean("streak");
                } else {
                    settings.streak = true;
                }
                if (!json.getString("daily_reminder").isEmpty()) {
                    settings.dailyReminder = json.getBoolean("daily_reminder");
                } else {
                    settings.dailyReminder = true;
                }
                if (!json.getString("review").isEmpty()) {
                    settings.review = json.getBoolean("review");
                } else {
                    settings.review = true;
                }
                if (!json.getString("daily_goal").isEmpty()) {
                    settings.dailyGoal = json.getBoolean("daily_goal");
                } else {
                    settings.dailyGoal = true;
                }
                if (!json.getString("subscription_free").isEmpty()) {
                    settings.subscriptionFree = json.getBoolean("subscription_free");
                } else {
                    settings.subscriptionFree = true;
                }
                if (!json.getString("share_app").isEmpty()) {
                    settings.shareApp = json.getBoolean("share_app");
                } else {
                    settings.shareApp = true;
                }
                if (!json.getString("holiday_discount").isEmpty()) {
                    // holiday_discount is fetched as a string and parsed again, so it works both
                    // as a nested object and as a JSON string holding one. Its show and order keys
                    // are both optional.
                    JSONObject discountJson = new JSONObject(json.getString("holiday_discount"));
                    if (!discountJson.isNull("show")) {
                        settings.holidayDiscount = discountJson.getBoolean("show");
                    } else {
                        settings.holidayDiscount = true;
                    }
                    if (!discountJson.isNull("order")) {
                        // Each order entry passes through mapProductId, so an unrecognized name
                        // leaves a null slot in discountOrder.
                        JSONArray orderArray = new JSONArray(discountJson.getString("order"));
                        settings.discountOrder = new String[orderArray.length()];
                        for (int i = 0; i < orderArray.length(); i++) {
                            settings.discountOrder[i] = mapProductId(orderArray.getString(i));
                            mapProductId(orderArray.getString(i));
                        }
                    }
                }
                if (!json.getString("holiday_course").isEmpty()) {
                    settings.holidayCourse = json.getBoolean("holiday_course");
                } else {
                    settings.holidayCourse = true;
                }
            } catch (JSONException e) {
                e.getMessage();
            }
        }

        // A missing or empty order falls back to six ids: three 12-month codes followed by three
        // lifetime ids.
        if (settings.discountOrder == null || settings.discountOrder.length == 0) {
            settings.discountOrder = new String[]{
                    "m12d30",
                    "m12d40",
                    "m12d50",
                    "com.fel.one.premium.lifetime.30off",
                    "com.fel.one.premium.lifetime.40off",
                    "com.fel.one.premium.lifetime.50off"
            };
        }
        return settings;
    }

    /**
     * Turns a remote order name into a product id. 12-month names map to the matching m12dNN code
     * and lifetime names map to the lifetime id with the same number, so "one_lifetime_40" gives
     * the 40off id. Any other name returns null.
     */
    public static String mapProductId(String productId) {
        switch (productId) {
            case "one_12_month_10":
                return "m12d10";
            case "one_12_month_20":
                return "m12d20";
            case "one_12_month_30":
                return "m12d30";
            case "one_12_month_40":
                return "m12d40";
            case "one_12_month_50":
                return "m12d50";
            case "one_12_month_60":
                return "m12d60";
            case "one_12_month_70":
                return "m12d70";
            case "one_lifetime_10":
                return "com.fel.one.premium.lifetime.10off";
            case "one_lifetime_20":
                return "com.fel.one.premium.lifetime.20off";
            case "one_lifetime_30":
                return "com.fel.one.premium.lifetime.30off";
            case "one_lifetime_40":
                return "com.fel.one.premium.lifetime.40off";
            case "one_lifetime_50":
                return "com.fel.one.premium.lifetime.50off";
            case "one_lifetime_60":
                return "com.fel.one.premium.lifetime.60off";
            case "one_lifetime_70":
                return "com.fel.one.premium.lifetime.70off";
        }
        return null;
    }

    /**
     * Returns {easy, smart, 0}, and the third slot is never assigned. Easy and smart default to 10
     * each and are replaced from new_user.easy and new_user.smart in "Hints".
     */
    public static int[] getNewUserHints(Context context) {
        int[] hints = new int[3];
        hints[0] = 10;
        hints[1] = 10;

        if (context != null) {
            String hintsJson = AppPreferences.getRemoteConfigJson(context, "Hints");
            if (hintsJson != null) {
                try {
                    JSONObject json = new JSONObject(hintsJson);
                    if (!json.isNull("new_user")) {
                        // Reading the value with getString and parsing it again accepts new_user
                        // either as an object or as a string holding JSON.
                        JSONObject newUserHints = new JSONObject(json.getString("new_user"));
                        if (!newUserHints.isNull("easy")) {
                            hints[0] = newUserHints.getInt("easy");
                        }
                        if (!newUserHints.isNull("smart")) {
                            hints[1] = newUserHints.getInt("smart");
                        }
                    }
                } catch (JSONException ignored) {
                }
            }
        }
        return hints;
    }

    /**
     * Fills six two-slot price arrays, with slot 0 for easy and slot 1 for smart, then overrides
     * them from "Hints". Each subsection is parsed again from its string form, and a missing
     * subsection keeps the defaults set here.
     */
    public static PriceTable getPrices(Context context) {
        PriceTable table = new PriceTable();
        table.flowerPrices = new int[2];
        table.flowerPrices[0] = 100;
        table.flowerPrices[1] = 200;
        table.gamePackagePrices = new int[2];
        table.gamePackagePrices[0] = 10;
        table.gamePackagePrices[1] = 10;
        table.gamePackage1Prices = new int[2];
        table.gamePackage1Prices[0] = 50;
        table.gamePackage1Prices[1] = 50;
        table.gamePackage2Prices = new int[2];
        table.gamePackage2Prices[0] = 100;
        table.gamePackage2Prices[1] = 100;
        table.gamePackage3Prices = new int[2];
        table.gamePackage3Prices[0] = 300;
        table.gamePackage3Prices[1] = 300;
        table.gamePackage4Prices = new int[2];
        table.gamePackage4Prices[0] = 2000;
        table.gamePackage4Prices[1] = 2000;

        if (context != null) {
            String hintsJson = AppPreferences.getRemoteConfigJson(context, "Hints");
            if (hintsJson != null) {
                try {
                    JSONObject json = new JSONObject(hintsJson);
                    if (!json.isNull("flower_price")) {
                        JSONObject flowerPrice = new JSONObject(json.getString("flower_price"));
                        if (!flowerPrice.isNull("easy")) {
                            table.flowerPrices[0] = flowerPrice.getInt("easy");
                        } else {
                            // When flower_price exists but lacks a key, the fallback is 200 for
                            // easy and 500 for smart, not the 100 and 200 set above. Those earlier
                            // values survive only when flower_price is absent.
                            table.flowerPrices[0] = 200;
                        }
                        if (!flowerPrice.isNull("smart")) {
                            table.flowerPrices[1] = flowerPrice.getInt("smart");
                        } else {
                            table.flowerPrices[1] = 500;
                        }
                    }
                    // The key "gamepackage" fills gamePackagePrices, and each "gamepackageN" fills
                    // gamePackageNPrices. The local names package1 to package5 run one number
                    // ahead of the JSON keys.
                    if (!json.isNull("gamepackage")) {
                        JSONObject package1 = new JSONObject(json.getString("gamepackage"));
                        if (!package1.isNull("easy")) {
                            table.gamePackagePrices[0] = package1.getInt("easy");
                        }
                        if (!package1.isNull("smart")) {
                            table.gamePackagePrices[1] = package1.getInt("smart");
                        }
                    }
                    if (!json.isNull("gamepackage1")) {
                        JSONObject package2 = new JSONObject(json.getString("gamepackage1"));
                        if (!package2.isNull("easy")) {
                            table.gamePackage1Prices[0] = package2.getInt("easy");
                        }
                        if (!package2.isNull("smart")) {
                            table.gamePackage1Prices[1] = package2.getInt("smart");
                        }
                    }
                    if (!json.isNull("gamepackage2")) {
                        JSONObject package3 = new JSONObject(json.getString("gamepackage2"));
                        if (!package3.isNull("easy")) {
                            table.gamePackage2Prices[0] = package3.getInt("easy");
                        }
                        if (!package3.isNull("smart")) {
                            table.gamePackage2Prices[1] = package3.getInt("smart");
                        }
                    }
                    if (!json.isNull("gamepackage3")) {
                        JSONObject package4 = new JSONObject(json.getString("gamepackage3"));
                        if (!package4.isNull("easy")) {
                            table.gamePackage3Prices[0] = package4.getInt("easy");
                        }
                        if (!package4.isNull("smart")) {
                            table.gamePackage3Prices[1] = package4.getInt("smart");
                        }
                    }
                    if (!json.isNull("gamepackage4")) {
                        JSONObject package5 = new JSONObject(json.getString("gamepackage4"));
                        if (!package5.isNull("easy")) {
                            table.gamePackage4Prices[0] = package5.getInt("easy");
                        }
                        if (!package5.isNull("smart")) {
                            table.gamePackage4Prices[1] = package5.getInt("smart");
                        }
                    }
                } catch (JSONException ignored) {
                }
            }
        }
        return table;
    }

    /**
     * Starts from eleven goals and twelve checkpoints. If "Streak" has goals_checkpoints, the
     * dispatcher is rebuilt only after both arrays are read, so a JSONException partway through
     * returns the dispatcher built from the defaults.
     */
    public static TaggedDispatcher3 getStreakCheckpoints(Context context) {
        int[] goals = new int[]{7, 14, 30, 40, 50, 60, 70, 75, 80, 90, 100};
        int[] checkpoints = new int[]{3, 7, 14, 30, 40, 50, 60, 70, 75, 80, 90, 100};
        TaggedDispatcher3 streaks = new TaggedDispatcher3((byte) 22, goals, checkpoints, false);

        if (context == null) {
            return streaks;
        }

        String streakJson = AppPreferences.getRemoteConfigJson(context, "Streak");
        if (streakJson != null) {
            try {
                JSONObject json = new JSONObject(streakJson);
                if (!json.isNull("goals_checkpoints")) {
                    if (!json.getJSONObject("goals_checkpoints").isNull("goals")) {
                        JSONArray goalsArray = json.getJSONObject("goals_checkpoints").getJSONArray("goals");
                        goals = new int[goalsArray.length()];
                        // When the first element is null the array keeps its new length but stays
                        // all zeros, so [null, 5] yields {0, 0}.
                        if (!goalsArray.isNull(0)) {
                            for (int i = 0; i < goalsArray.length(); i++) {
                                goals[i] = goalsArray.getInt(i);
                            }
                        }
                    }
                    if (!json.getJSONObject("goals_checkpoints").isNull("checkpoints")) {
                        JSONArray checkpointsArray = json.getJSONObject("goals_checkpoints").getJSONArray("checkpoints");
                        checkpoints = new int[checkpointsArray.length()];
                        if (!checkpointsArray.isNull(0)) {
                            for (int i = 0; i < checkpointsArray.length(); i++) {
                                checkpoints[i] = checkpointsArray.getInt(i);
                            }
                        }
                    }
                    streaks = new TaggedDispatcher3((byte) 22, goals, checkpoints, false);
                }

                int lastGoal = goals[goals.length - 1];
                int lastCheckpoint = checkpoints[checkpoints.length - 1];
            } catch (JSONException e) {
                e.getMessage();
            }
        }
        return streaks;
    }

    /**
     * Wraps the range 0 to length after a bounds check against the array's own size. An empty
     * array passes with length 0.
     */
    public static ByteString wrapBytes(byte[] bytes) {
        ByteString empty = ByteString.EMPTY;
        int length = bytes.length;
        ArrayChecks.checkBounds(bytes.length, 0L, length);
        return new ByteString(ArgumentReader.copyRange(bytes, 0, length));
    }

    // A plain file named "firebaseSessions" in the way of the directory is deleted first.
    public static void ensureParentDirectory(File file) {
        // A null parent means there is nothing to create. An existing directory returns at once,
        // and a plain file named firebaseSessions is deleted before the directory is created. Any
        // other plain file stays in place, so createDirectories fails and the caller sees an
        // IOException.
        try {
            File parent = file.getParentFile();
            if (parent != null) {

                if (parent.exists() && !parent.isDirectory()) {
                    if (ObjectEquality.equal(parent.getName(), "firebaseSessions") && !parent.delete()) {
                        Logger2.warn("Failed to delete conflicting file: " + parent);
                        return;
                    }
                }
                if (parent.isDirectory()) {
                    return;
                }

                try {
                    Files.createDirectories(parent.toPath());
                } catch (Exception exception) {
                    throw new IOException("Failed to create directory: " + parent, exception);
                }
            }
        } catch (Throwable throwable) {
            // Passes the throwable, including the checked IOException, out of a method that
            // declares no throws clause.
            throw rethrow(throwable);
        }
    }

    /**
     * Maps request.method to a verb: -1 keeps the connection's default, 0 GET, 1 POST, 2 PUT, 3
     * DELETE, 4 HEAD, 5 OPTIONS, 6 TRACE and 7 PATCH. Only POST, PUT and PATCH write a body, and
     * only when getBody returns non-null. Other codes are logged and leave the connection as it
     * was.
     */
    public static void applyHttpMethod(HttpURLConnection connection, BaseRequest request) throws IOException {
        switch (request.method) {
            case -1:
                return;
            case 0:
                connection.setRequestMethod("GET");
                return;
            case 1:
                connection.setRequestMethod("POST");
                byte[] postBody = request.getBody();
                if (postBody != null) {
                    writeRequestBody(connection, request, postBody);
                }
                return;
            case 2:
                connection.setRequestMethod("PUT");
                byte[] putBody = request.getBody();
                if (putBody != null) {
                    writeRequestBody(connection, request, putBody);
                }
                return;
            case 3:
                connection.setRequestMethod("DELETE");
                return;
            case 4:
                connection.setRequestMethod("HEAD");
                return;
            case 5:
                connection.setRequestMethod("OPTIONS");
                return;
            case 6:
                connection.setRequestMethod("TRACE");
                return;
            case 7:
                connection.setRequestMethod("PATCH");
                byte[] patchBody = request.getBody();
                if (patchBody != null) {
                    writeRequestBody(connection, request, patchBody);
                }
                return;
            default:
                Logger2.info("Unknown method type.");
        }
    }

    /**
     * setDoOutput must be called before getOutputStream. A Content-Type already set from the
     * headers is kept, which works because executeRequest sets every header before calling
     * applyHttpMethod. Otherwise the request's own content type is used.
     */
    public static void writeRequestBody(HttpURLConnection connection, BaseRequest request, byte[] body) throws IOException {
        connection.setDoOutput(true);
        if (!connection.getRequestProperties().containsKey("Content-Type")) {
            connection.setRequestProperty("Content-Type", request.getContentType());
        }

        DataOutputStream outputStream = new DataOutputStream(connection.getOutputStream());
        outputStream.write(body);
        // Closing the stream completes the body before executeRequest reads the response code.
        outputStream.close();
    }

    /**
     * The unchecked cast to an inferred type lets any throwable pass through unchanged. The
     * RuntimeException return type lets callers write throw rethrow(t) so the compiler sees the
     * path end, although the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Flattens a multi-valued header map into one NameValue per value, so a name with two values
     * gives two entries. A null key, which HttpURLConnection uses for the status line, is skipped.
     * The initial capacity counts names, not values.
     */
    public static ArrayList toHeaderList(Map<String, List<String>> headers) {
        ArrayList result = new ArrayList(headers.size());
        for (Map.Entry<String, List<String>> headerEntry : headers.entrySet()) {
            if (headerEntry.getKey() != null) {
                for (String value : headerEntry.getValue()) {
                    result.add(new NameValue(headerEntry.getKey(), value));
                }
            }
        }
        return result;
    }

    /**
     * Nothing is buffered, because log writes straight to standard output.
     */
    @Override
    public final void flush() {
    }

    @Override
    public final void log(Level level, String message) {
        System.out.println("[" + level + "] " + message);
    }

    /**
     * Builds an exception through ExceptionFactory with 109 and the EventHub instance. The result
     * is neither thrown nor kept here.
     */
    @Override
    public final void reportFatal() {
        ExceptionFactory.create(109, EventHub.getInstance());
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void clear() {
    }

    /**
     * The tracks object must be a ParcelFileDescriptor; anything else fails with
     * ClassCastException before the extractor is touched.
     */
    @Override
    public final void readTracks(MediaExtractor extractor, Object tracks) throws IOException {
        extractor.setDataSource(((ParcelFileDescriptor) tracks).getFileDescriptor());
    }

    @Override
    public final void release(BitmapPool pool, Bitmap target) {
    }

    /**
     * Returns true only when sim equals an entry of GooglePlay.countries ignoring case, so "us"
     * matches "US". A missing section, an empty list, a null first entry, a parse failure or a
     * null sim each give false.
     */
    public static boolean isCountryAllowed(Context context, String sim) {
        String[] countries = new String[]{};

        String countryJson = AppPreferences.getRemoteConfigJson(context, "GooglePlay");
        if (countryJson != null) {
            try {
                JSONObject json = new JSONObject(countryJson);
                if (!json.isNull("countries")) {
                    JSONArray countriesArray = json.getJSONArray("countries");
                    if (!countriesArray.isNull(0)) {
                        countries = new String[countriesArray.length()];
                        for (int i = 0; i < countriesArray.length(); i++) {
                            countries[i] = countriesArray.getString(i);
                        }
                    }
                }
            } catch (JSONException ignored) {
            }
        }

        if (countries.length > 0) {
            for (String country : countries) {
                if (country.equalsIgnoreCase(sim)) {
                    return true;
                }
            }
        }

        return false;
    }

    public final void onStop() {
    }

    @Override
    public final void clearItems(Object values) {
        ((java.util.List<?>) values).clear();
    }

    @Override
    public final ChainResult getLocalRecords() {
        return new FieldSchemaSource((byte) 13);
    }

    @Override
    public final boolean shouldSkip() {
        return false;
    }

    public final void onDismiss() {
    }

    /**
     * Returns a new DiscardingTrackOutput on every call, whatever the id and type.
     */
    @Override
    public final TrackOutput createTrackOutput(int id, int type) {
        return new DiscardingTrackOutput();
    }

    /**
     * Tries to load the native datastore_shared_counter library. The two branches differ only in
     * the second ListenerRegistry2 argument: TaggedProducer 17 when loading fails, and a
     * MapWrapper over path when it succeeds. Both build the same consumer, default pair and single
     * init task.
     */
    public static DataStoreHandle createDataStore(ClientHandle context, SessionHolder3 file, DbHandle path, FileSupplier block) {
        EmptyValue defaultValues = EmptyValue.INSTANCE;

        try {
            System.loadLibrary("datastore_shared_counter");
        } catch (UnsatisfiedLinkError | SecurityException e) {
            ListenerRegistry2 storage = new ListenerRegistry2(context, new TaggedProducer((byte) 17), block);
            ExecutorHolder consumer = StoreFactory.create(path);
            List defaultValuesList = CollectionUtils3.pairList(defaultValues, defaultValues);
            TaggedTask initTask = new TaggedTask(defaultValuesList, null, (byte) 7);
            List coordinators = CollectionUtils4.wrapSingleton(initTask);
            return new DataStoreHandle(storage, coordinators, file, consumer);
        }

        // The shared counter library is available, so the multi-process coordinator is used.
        ListenerRegistry2 storage = new ListenerRegistry2(context, new MapWrapper(path, (byte) 19), block);
        ExecutorHolder consumer = StoreFactory.create(path);
        List defaultValuesList = CollectionUtils3.pairList(defaultValues, defaultValues);
        TaggedTask initTask = new TaggedTask(defaultValuesList, null, (byte) 7);
        List coordinators = CollectionUtils4.wrapSingleton(initTask);
        return new DataStoreHandle(storage, coordinators, file, consumer);
    }

    /**
     * type must be null or a Void because of the cast. sequence and requestId are ignored, and the
     * size comes only from the segment.
     */
    public final int computeSize(SizedMessage segment, int sequence, Object type, int requestId) {
        Void value = (Void) type;
        return segment.getSerializedSize();
    }

    @Override
    public final void setSeekMap(SeekMap map) {
    }

    // Accepts both the standard and the URL-safe alphabet; returns null on malformed input.
    public static ByteString decodeBase64(String string) {
        // Forces a NullPointerException on null input. Trailing '=', newline, carriage return,
        // space and tab are then trimmed, and the output size is estimated as length*6/8 in long
        // arithmetic, so 8 characters give 6 bytes.
        string.getClass();
        byte[] inputBytes = Base64Tables.DECODE_TABLE;
        int outputLength;
        for (outputLength = string.length(); outputLength > 0; outputLength--) {
            char character = string.charAt(outputLength - 1);
            if (character != '=' && character != '\n' && character != '\r' && character != ' ' && character != '\t') {
                break;
            }
        }

        // Whitespace inside the data still counts toward outputLength, so this estimate can exceed
        // the real output. The array is trimmed to size at the end.
        int decodedLength = (int) ((long) outputLength * 6 / 8);
        byte[] outputBytes = new byte[decodedLength];

        int sixBits = 0;
        int bitBuffer = 0;
        int outputIndex = 0;
        int inputIndex = 0;

        for (; inputIndex < outputLength; inputIndex++) {
            char character = string.charAt(inputIndex);
            int value;

            // Maps 'A' to 'Z' onto 0 to 25, 'a' to 'z' onto 26 to 51 (97-71), '0' to '9' onto 52
            // to 61 (48+4), '+' or '-' onto 62 and '/' or '_' onto 63. An '=' inside the data is
            // not whitespace, so it returns null.
            if (65 <= character && character < 91) {
                value = character - 65;
            } else if (97 <= character && character < 123) {
                value = character - 71;
            } else if (48 <= character && character < 58) {
                value = character + 4;
            } else if (character == 43 || character == 45) {
                value = 62;
            } else if (character == 47 || character == 95) {
                value = 63;
            } else {
                if (character == 10 || character == 13 || character == 32 || character == 9) {
                    continue;
                }
                return null;
            }

            // bitBuffer keeps shifting left, but only its low 24 bits matter because every write
            // casts to byte. After each fourth sextet those 24 bits become three bytes, high byte
            // first.
            bitBuffer = bitBuffer << 6 | value;
            sixBits++;
            int fill = sixBits % 4;

            if (fill == 0) {
                outputBytes[outputIndex] = (byte) (bitBuffer >> 16);
                int thirdByteIndex = outputIndex + 2;
                outputBytes[outputIndex + 1] = (byte) (bitBuffer >> 8);
                outputIndex += 3;
                outputBytes[thirdByteIndex] = (byte) bitBuffer;
            }
        }

        // Two leftover sextets hold 12 bits, shifted up 12 to give one byte. Three hold 18 bits,
        // shifted up 6 to give two bytes. One holds 6 bits, too few for a byte, so the input is
        // rejected. For example, 6 characters give one full group of 3 bytes plus 1 byte, which
        // equals the estimate of 4.
        int remainder = sixBits % 4;
        if (remainder != 1) {
            if (remainder == 2) {
                int shift = bitBuffer << 12;
                outputBytes[outputIndex] = (byte) (shift >> 16);
                outputIndex++;
            } else if (remainder == 3) {
                int shift = bitBuffer << 6;
                outputBytes[outputIndex] = (byte) (shift >> 16);
                int secondByteIndex = outputIndex + 1;
                outputIndex += 2;
                outputBytes[secondByteIndex] = (byte) (shift >> 8);
            }

            if (outputIndex != decodedLength) {
                outputBytes = Arrays.copyOf(outputBytes, outputIndex);
            }

            return new ByteString(outputBytes);
        }

        return null;
    }

    /**
     * Reaches the byte buffer inside the GIF resource through its nested wrappers and returns
     * those bytes in a ResourceWrapper.
     */
    @Override
    public final Resource apply(Resource resource, DecodeOptions options) {
        ByteBuffer inputBuffer = ((Payload) ((GifImage) resource.get()).inner.payload).source.buffer.asReadOnlyBuffer();
        AtomicReference bufferReference = BufferHelper.REFERENCE;

        NoResourcesListener byteArrayView = null;

        if (!inputBuffer.isReadOnly() && inputBuffer.hasArray()) {
            byte[] array = inputBuffer.array();
            int offset = inputBuffer.arrayOffset();
            int limit = inputBuffer.limit();
            byteArrayView = new NoResourcesListener(array, offset, limit, (byte) 2);
        }

        byte[] resultBytes;

        if (byteArrayView != null && byteArrayView.offset == 0 && byteArrayView.limit == byteArrayView.array.length) {
            resultBytes = inputBuffer.array();
        } else {
            // The view has its own position, so rewinding it to 0 and reading to the limit copies
            // bytes 0 to limit without moving the source buffer's position.
            ByteBuffer readOnlyBuffer = inputBuffer.asReadOnlyBuffer();
            byte[] copy = new byte[readOnlyBuffer.limit()];
            ByteBuffer positionedBuffer = (ByteBuffer) ((Buffer) readOnlyBuffer).position(0);
            readOnlyBuffer.get(copy);
            resultBytes = copy;
        }

        return new ResourceWrapper(resultBytes);
    }

    /**
     * As in readTracks, tracks must be a ParcelFileDescriptor.
     */
    @Override
    public final void readMetadata(MediaMetadataRetriever retriever, Object tracks) {
        retriever.setDataSource(((ParcelFileDescriptor) tracks).getFileDescriptor());
    }

    /**
     * The stack trace goes to the same stream as the message, so the two stay together.
     */
    @Override
    public final void logThrowable(Level level, String message, Throwable throwable) {
        System.out.println("[" + level + "] " + message);
        throwable.printStackTrace(System.out);
    }

    @Override
    public final ChainResult getRemoteRecords() {
        return new ForwardRowCriteria((byte) 13);
    }

    /**
     * An odd length logs a warning and returns null. Each pair of characters becomes one byte,
     * high digit first: "a5" gives 10<<4 plus 5, which is 165, stored as byte -91. index << 1 is
     * the position of the pair's first character.
     */
    public static ByteString decodeHex(String string) {
        if (string.length() % 2 != 0) {
            Logger2.warn("Unexpected hex string: ".concat(string));
            return null;
        }

        int resultLength = string.length() / 2;
        byte[] resultBytes = new byte[resultLength];

        for (int index = 0; index < resultLength; index++) {
            int highDigit = FlaggedRect.parseHexDigit(string.charAt(index << 1)) << 4;
            int lowDigit = FlaggedRect.parseHexDigit(string.charAt((index << 1) + 1));
            resultBytes[index] = (byte) (highDigit + lowDigit);
        }

        return new ByteString(resultBytes);
    }

    /**
     * Keeps the source string in utf8 next to the encoded bytes. getClass forces a
     * NullPointerException on null input.
     */
    public static ByteString encodeUtf8(String string) {
        string.getClass();
        ByteString byteString = new ByteString(Objects.requireNonNull(string.getBytes(Charsets.UTF_8)));
        byteString.utf8 = string;
        return byteString;
    }

    /**
     * Request headers are put after the given ones, so a name present in both takes the request's
     * value. The connection is wrapped by Firebase Performance instrumentation, uses the retry
     * policy's single timeout for both connect and read, and bypasses caches.
     */
    public static HttpResult executeRequest(BaseRequest request, Map<String, String> headers) throws IOException {
        String url = request.url;

        HashMap allHeaders = new HashMap();
        allHeaders.putAll(headers);
        allHeaders.putAll(request.getHeaders());

        URL parsedUrl = new URL(url);
        URLConnection urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(parsedUrl.openConnection());
        HttpURLConnection connection = (HttpURLConnection) urlConnection;

        // Copies the process-wide HttpURLConnection redirect default onto this connection.
        connection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());

        int timeoutMs = request.retryPolicy.timeoutMs;
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
        connection.setUseCaches(false);
        connection.setDoInput(true);

        boolean isHttps = "https".equals(parsedUrl.getProtocol());

        // The connection stays open only when the body is handed to the caller.
        boolean keepConnectionOpen = false;
        try {
            for (String headerName : (Set<String>) allHeaders.keySet()) {
                connection.setRequestProperty(headerName, (String) allHeaders.get(headerName));
            }

            applyHttpMethod(connection, request);

            // Sending happens here. A -1 means the response could not be read as HTTP, and it is
            // turned into an IOException.
            int responseCode = connection.getResponseCode();
            if (responseCode == -1) {
                throw new IOException("Could not retrieve response code from HttpUrlConnection.");
            }

            // HEAD (method 4), 1xx, 204 and 304 carry no body. The result gets content length -1
            // and a null body, and finally disconnects.
            if (request.method == 4 || (100 <= responseCode && responseCode < 200) || responseCode == 204 || responseCode == 304) {
                return new HttpResult(responseCode, toHeaderList(connection.getHeaderFields()), -1, null);
            }

            // Set only on the body path. From here finally no longer disconnects, and the
            // connection stays reachable through the returned HttpResponseBody.
            keepConnectionOpen = true;
            return new HttpResult(responseCode, toHeaderList(connection.getHeaderFields()), connection.getContentLength(), new HttpResponseBody(connection));
        } finally {
            if (!keepConnectionOpen) {
                connection.disconnect();
            }
        }
    }

    /**
     * A message starts with the shared EMPTY instance. On first use it is swapped for a new
     * mutable one with room for 8 entries, so writes never reach the shared object, and later
     * calls return the same new instance.
     */
    public final UnknownFields getUnknownFields(Object message) {
        ProtoMessage generatedMessage = (ProtoMessage) message;

        UnknownFields unknownFields = generatedMessage.unknownFields;
        if (unknownFields == UnknownFields.EMPTY) {
            unknownFields = new UnknownFields(0, new int[8], new Object[8], true);
            generatedMessage.unknownFields = unknownFields;
        }

        return unknownFields;
    }

    /**
     * Creates the instance lazily while holding the lock on this reader object, although instance
     * is a static field of AnimationCallback2. If the field is still null afterwards,
     * ObjectEquality throws.
     */
    public final synchronized AnimationCallback2 getInstance() {
        if (AnimationCallback2.instance == null) {
            AppContextHolder appInfo = AppContextHolder.create(AppConfig.getContext());
            TaskDispatcher coroutineDispatcher = SharedDispatchers.DEFAULT;

            AnimationCallback2.instance = new AnimationCallback2(appInfo, coroutineDispatcher, (byte) 3);
        }

        AnimationCallback2 instance = AnimationCallback2.instance;
        if (instance == null) {
            ObjectEquality.throwNull("instance");
            throw null;
        }

        return instance;
    }

    /**
     * Stores the field whose tag input has just read into unknownFieldObject. The tag splits into
     * a field number (tag >>> 3) and a wire type (low 3 bits), so tag 26 is field 3 with wire type
     * 2. It returns true to keep reading and false when an end-group tag closes the current group.
     */
    public final boolean parseUnknownField(int depth, CodedStreamReader input, Object unknownFieldObject) throws IOException {
        ValueReader reader1 = input.reader;

        int tag = input.tag;
        int tagNumber = tag >>> 3;
        int wireType = tag & 7;

        // Wire types follow protobuf encoding: 0 varint, 1 fixed 64-bit, 2 length-delimited, 3
        // start group, 4 end group, 5 fixed 32-bit. Types 6 and 7 throw as malformed.
        if (wireType != 0) {
            if (wireType != 1) {
                if (wireType != 2) {
                    if (wireType != 3) {
                        if (wireType != 4) {
                            if (wireType != 5) {
                                throw ProtoParseException.malformedMessage();
                            }

                            input.setLastTag(5);
                            int value = reader1.readFixed32();
                            ((UnknownFields) unknownFieldObject).storeField(tagNumber << 3 | 5, value);
                            return true;
                        }

                        // At depth 0 no group is open, so an end-group tag is an error. Deeper
                        // down, returning false lets the enclosing group loop check the tag.
                        if (depth == 0) {
                            throw new ProtoParseException("Protocol message end-group tag did not match expected tag.");
                        }
                        return false;
                    }

                    UnknownFields groupUnknownFields = new UnknownFields(0, new int[8], new Object[8], true);
                    int fieldTag = tagNumber << 3;
                    int endGroupTag = fieldTag | 4;
                    int nextDepth = depth + 1;

                    // The limit of 100 bounds recursion through nested groups.
                    if (nextDepth >= 100) {
                        throw new ProtoParseException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                    }

                    // Reads nested fields until readTag returns Integer.MAX_VALUE or a nested call
                    // returns false. The current tag must then be this group's end tag,
                    // field<<3|4, so field 5 needs 44.
                    while (true) {
                        int nextTag = input.readTag();
                        if (nextTag != Integer.MAX_VALUE && parseUnknownField(nextDepth, input, groupUnknownFields)) {
                            continue;
                        }

                        if (endGroupTag != input.tag) {
                            throw new ProtoParseException("Protocol message end-group tag did not match expected tag.");
                        }

                        // The group is frozen before being stored under field<<3|3.
                        if (groupUnknownFields.mutable) {
                            groupUnknownFields.mutable = false;
                        }

                        ((UnknownFields) unknownFieldObject).storeField(fieldTag | 3, groupUnknownFields);
                        return true;
                    }
                }

                ByteBlob blob = input.readBytes();
                ((UnknownFields) unknownFieldObject).storeField(tagNumber << 3 | 2, blob);
                return true;
            }

            input.setLastTag(1);
            long value = reader1.readFixed64();
            ((UnknownFields) unknownFieldObject).storeField(tagNumber << 3 | 1, value);
            return true;
        }

        input.setLastTag(0);
        // Varints are read as 64-bit values and stored under field<<3, which is wire type 0.
        long value = reader1.readInt64();
        ((UnknownFields) unknownFieldObject).storeField(tagNumber << 3, value);
        return true;
    }

    /**
     * Returns the current value of the flag chosen by kind; the last factory argument is that
     * flag's default. 22, 23 and 27 give booleans, 24 and 25 give ints, 26 gives a long and 28
     * gives a string, and any other kind gives the events-per-bundle limit as an int. Each case
     * calls its supplier's get() before reading.
     */
    @Override
    public final Object get() {
        switch (kind) {
            case 22:
                {
                    FeatureFlags flags = (FeatureFlags) FeatureFlags.SUPPLIER.get();
                    boolean booleanValue = (Boolean) FeatureFlags.FLAG.get();
                    return new Boolean(booleanValue);
                }
            case 23:
                {
                    ExperimentFlags.supplier.get();
                    boolean booleanValue = (Boolean) ExperimentFlags.factory.createBoolean(19, "45770416", true).get();
                    return new Boolean(booleanValue);
                }
            case 24:
                {
                    List registry = FlagRegistry.ALL;
                    ServiceFlags.supplier.get();
                    // Narrowing the long to int drops the high bits of values outside the int
                    // range.
                    return (int) ((Long) ServiceFlags.factory.createLong(79, "measurement.upload.max_realtime_events_per_day", 10L).get())
                            .longValue();
                }
            case 25:
                {
                    List registry = FlagRegistry.ALL;
                    ServiceFlags.supplier.get();
                    return (int) ((Long) ServiceFlags.factory.createLong(50, "45784435", 50L).get()).longValue();
                }
            case 26:
                {
                    List registry = FlagRegistry.ALL;
                    ServiceFlags.supplier.get();
                    return (Long) ServiceFlags.factory.createLong(32, "measurement.upload.realtime_upload_interval", 10000L).get();
                }
            case 27:
                {
                    List registry = FlagRegistry.ALL;
                    TestFlags.supplier.get();
                    return (Boolean) TestFlags.factory.createBoolean(0, "measurement.test.boolean_flag", false).get();
                }
            case 28:
                {
                    List registry = FlagRegistry.ALL;
                    ServiceFlags.supplier.get();
                    return (String) ServiceFlags.factory.createString(65, "measurement.rb.attribution.uri_scheme", "https").get();
                }
            default:
                {
                    List registry = FlagRegistry.ALL;
                    ServiceFlags.supplier.get();
                    return (int) ((Long) ServiceFlags.factory.createLong(75, "measurement.upload.max_events_per_bundle", 1000L).get())
                            .longValue();
                }
        }
    }

    // A stored configuration value as a number; 0 when it is missing or not a number.
    public static int toInt(Context context, String value) {
        // context is unused. " 42 " gives 42 after trim, while "4.2" or "" gives 0.
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
