package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.norvotix.languages.R;

import java.io.File;
import java.security.MessageDigest;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The app's shared static helpers: the current course and its language ids, the time and days,
 * number and date formatting, the network, screen transitions and fragments, dark mode, dp/px.
 *
 * Language ids are the LanguageID values of the course databases. English is 16 and 80 is its
 * second variant (CourseManager groups 16 with 80, 47 with 65 and 53 with 77).
 */
public class AppUtils {

    static final String TAG = "AppUtils";
    static final long DAY_MILLIS = 86400000L;
    static final String DEFAULT_USER_DB = "languages_user_data.db";

    // Language id -> language code, as the vocabulary games' speech tables number them (ids they name no
    // language for stay out). Ids that are the second variant of a language map to the code of the first with a region.
    static final HashMap<Integer, String> LANGUAGE_CODES = new HashMap<>();
    static {
        String[] codes = {
                null, "af", "sq", "ar", "az", null, "bn", "be", "bg", "ca", "zh-Hans", "zh-Hant", "hr", "cs", "da", "nl",
                "en", "eo", "et", "tl", "fi", "fr", null, "ka", "de", "el", null, null, "he", "hi", "hu", "is",
                "id", "ga", "it", "ja", null, "ko", null, "lv", "lt", "mk", "ms", null, "nb", "fa", "pl", "pt",
                "ro", "ru", null, "sk", "sl", "es", "sw", "sv", null, null, "th", "tr", "uk", "ur", "vi", null,
                null, "pt-BR", "am", "bs", null, "mn", "ig", "kk", "ne", null, "jv", "km", "es-419", "es-MX", "yo", "zu",
                "en-US", "sr"};
        for (int i = 1; i < codes.length; i++) {
            if (codes[i] != null) LANGUAGE_CODES.put(i, codes[i]);
        }
    }

    // Course variants and the course they belong to.
    static final int[][] COURSE_GROUPS = {{16, 80}, {47, 65}, {53, 77}};
    // Languages written right to left.
    static final List<String> RTL_CODES = Arrays.asList("ar", "he", "fa", "ur", "yi", "ps");
    // Languages written without spaces between words.
    static final List<String> NO_SPACE_CODES = Arrays.asList("zh", "ja", "th", "lo", "km");

    // ---------------------------------------------------------------- courses and languages

    static SharedPreferences prefs(Context context) {
        return context == null ? null : AppPreferences.getPreferences(context);
    }

    // A single-course build carries another package name than the all-languages app.
    public static boolean isSeparateMode(Context context) {
        return context != null && !"com.norvotix.languages".equals(context.getPackageName());
    }

    // The course the user learns now (kept per user database); English until one is chosen.
    public static int getCurrentCourseCode(Context context) {
        SharedPreferences preferences = prefs(context);
        int fallback = isSeparateMode(context) ? getAppliedLanguageId(context) : 16;
        if (preferences == null) {
            return fallback;
        }
        return preferences.getInt("current_course_code_" + AppPreferences.getCurrentUserDb(context), fallback);
    }

    public static int getCourseId(Context context) {
        return getCurrentCourseCode(context);
    }

    public static int getCourseId(Object context) {
        return context instanceof Context ? getCurrentCourseCode((Context) context) : 16;
    }

    public static int getMainLanguage(Context context) {
        return getCurrentCourseCode(context);
    }

    // The course that a variant belongs to: 80 gives 16, 65 gives 47, 77 gives 53.
    public static int mapCourse(int courseCode) {
        for (int[] group : COURSE_GROUPS) {
            for (int id : group) {
                if (id == courseCode) {
                    return group[0];
                }
            }
        }
        return courseCode;
    }

    // The course that purchases and subscriptions are kept under.
    public static int getMappedCourseCode(Context context) {
        return mapCourse(getCurrentCourseCode(context));
    }

    // The language id of the device's language, English when the app has no course for it.
    public static int getAppliedLanguageId(Context context) {
        Locale locale = Locale.getDefault();
        int id = getLanguageIdForCode(context, locale.getLanguage() + "-" + locale.getCountry());
        if (id <= 0) {
            id = getLanguageIdForCode(context, locale.getLanguage());
        }
        return id > 0 ? id : 16;
    }

    // The id for a code like "de", "pt-BR" or "pt_BR"; -1 when there is none.
    public static int getLanguageIdForCode(Context context, String code) {
        if (code == null) {
            return -1;
        }
        String wanted = code.replace('_', '-');
        if ("iw".equals(wanted)) {
            wanted = "he";
        } else if ("in".equals(wanted)) {
            wanted = "id";
        }
        for (java.util.Map.Entry<Integer, String> entry : LANGUAGE_CODES.entrySet()) {
            if (entry.getValue().equalsIgnoreCase(wanted)) {
                return entry.getKey();
            }
        }
        return -1;
    }

    public static String getLanguageCode(Context context, int languageId) {
        String code = LANGUAGE_CODES.get(languageId);
        return code != null ? code : "en";
    }

    public static Locale parseLocale(String code) {
        if (code == null || code.isEmpty()) {
            return Locale.getDefault();
        }
        return Locale.forLanguageTag(code.replace('_', '-'));
    }

    // The context's configuration with its locale set to the given language code.
    public static Configuration buildConfiguration(Context context, String code) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(parseLocale(code));
        return configuration;
    }

    // The language's name in the app's own language, e.g. "German" or "Deutsch".
    public static String getLanguageTitleForApp(Context context, int languageId) {
        Locale display = LocaleUtils.c(context);
        String name = parseLocale(getLanguageCode(context, languageId)).getDisplayName(display);
        if (name.isEmpty()) {
            return String.valueOf(languageId);
        }
        return name.substring(0, 1).toUpperCase(display) + name.substring(1);
    }

    public static String getLanguageTitleOrUndefined(Context context, int languageId) {
        if (!LANGUAGE_CODES.containsKey(languageId)) {
            return "-";
        }
        return getLanguageTitleForApp(context, languageId);
    }

    public static boolean isRightToLeft(Context context, int languageId) {
        return RTL_CODES.contains(getLanguageCode(context, languageId).split("-")[0]);
    }

    // Courses and native languages written right to left get mirrored layouts.
    public static boolean isSpecialCourse(Context context, int languageId) {
        return isRightToLeft(context, languageId);
    }

    public static boolean isCurrentCourseSpecial(Context context) {
        return isSpecialCourse(context, getCurrentCourseCode(context));
    }

    // Whether the screen runs right to left: the user's native language decides.
    public static boolean isRtl(Context context) {
        return isSpecialCourse(context, AppPreferences.getNativeLanguageCode(context));
    }

    // Whether the course and the native language are the same language (variants count as one).
    public static boolean areLanguagesSimilar(Context context) {
        return mapCourse(getCurrentCourseCode(context)) == mapCourse(AppPreferences.getNativeLanguageCode(context));
    }

    // Languages written without spaces keep a spaced copy of each phrase (column PhraseSpace).
    public static boolean hasNoPhraseSpaces(Context context, int languageId) {
        return NO_SPACE_CODES.contains(getLanguageCode(context, languageId).split("-")[0]);
    }

    // ---------------------------------------------------------------- user

    public static boolean isUserLoggedIn(Context context) {
        AuthUser user = FirebaseAuth.getInstance().getCurrentUser();
        return user != null && !user.isAnonymous();
    }

    public static String getUserUid(Context context, FirebaseUser user) {
        if (user == null || user.info == null) {
            return null;
        }
        return user.info.uid;
    }

    // A signed-in user whose data lives in their own user database.
    public static boolean hasUserAccess(Context context) {
        return isUserLoggedIn(context) && !DEFAULT_USER_DB.equalsIgnoreCase(AppPreferences.getCurrentUserDb(context));
    }

    public static boolean isSyncAllowed(Context context) {
        return hasUserAccess(context) && getNetworkType(context) != 0;
    }

    // Whether a user is signed in (not the anonymous guest): the splash takes a first start without one for a new
    // user, syncing, the invite item and the profile screens ask the same.
    public static boolean isHostActive(Context context) {
        return context != null && isUserLoggedIn(context);
    }

    // Whether the activity (or the context's activity) is still on screen.
    static boolean isActivityAlive(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }

    // ---------------------------------------------------------------- network

    // 0 no connection, 1 wifi (or ethernet), 2 mobile data.
    public static int getNetworkType(Context context) {
        if (context == null) {
            return 0;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return 0;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (capabilities == null) {
            return 0;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return 1;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return 2;
        }
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ? 1 : 0;
    }

    // ---------------------------------------------------------------- time and days

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static Calendar getCalendarNow() {
        return Calendar.getInstance();
    }

    public static Calendar getCalendar() {
        return Calendar.getInstance();
    }

    public static LocalDate getCurrentLocalDate() {
        return LocalDate.now();
    }

    // Days since 1970-01-01 of the local date at the time.
    public static int toEpochDays(long millis) {
        return (int) Math.floorDiv(millis + TimeZone.getDefault().getOffset(millis), DAY_MILLIS);
    }

    public static int getTodayEpochDay() {
        return toEpochDays(System.currentTimeMillis());
    }

    // The epoch day of a time, -1 standing for now.
    public static int getDay(long millis) {
        return toEpochDays(millis == -1L ? System.currentTimeMillis() : millis);
    }

    // Local midnight at the start of an epoch day.
    public static long epochDayToMillis(int epochDay) {
        return LocalDate.ofEpochDay(epochDay).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    // Local midnight of the day of a time, -1 standing for now.
    public static long getStartOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        if (millis != -1L) {
            calendar.setTimeInMillis(millis);
        }
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    // Midnight UTC at the start of today.
    public static long getTodayStartUtc() {
        long now = System.currentTimeMillis();
        return now - Math.floorMod(now, DAY_MILLIS);
    }

    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String formatTime(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    public static String formatDate(Context context, LocalDate date, String pattern) {
        return date.format(DateTimeFormatter.ofPattern(pattern, LocaleUtils.c(context)));
    }

    // ---------------------------------------------------------------- numbers and text

    // A number in the user's language; grouped shows thousands separators ("12,500").
    public static String formatNumber(int value, boolean grouped) {
        NumberFormat format = NumberFormat.getIntegerInstance(Locale.getDefault());
        format.setGroupingUsed(grouped);
        return format.format(value);
    }

    public static String formatNumber(long value, boolean grouped) {
        NumberFormat format = NumberFormat.getIntegerInstance(Locale.getDefault());
        format.setGroupingUsed(grouped);
        return format.format(value);
    }

    // Up to one decimal: 2.0 gives "2", 2.25 gives "2.3".
    public static String formatNumber(double value, boolean grouped) {
        NumberFormat format = NumberFormat.getNumberInstance(Locale.getDefault());
        format.setGroupingUsed(grouped);
        format.setMaximumFractionDigits(1);
        return format.format(value);
    }

    public static String formatNumber(float value, boolean grouped) {
        return formatNumber((double) value, grouped);
    }

    // Puts the argument in place of the first format placeholder (%s, %d, %1$s, ...).
    public static String replaceFirstArg(String text, String arg) {
        if (text == null) {
            return null;
        }
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("%(\\d+\\$)?[sd]").matcher(text);
        if (!matcher.find()) {
            return text;
        }
        return text.substring(0, matcher.start()) + arg + text.substring(matcher.end());
    }

    public static String md5Hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    // ---------------------------------------------------------------- screen, colours, dp

    public static int dpToPx(float dp) {
        return Math.round(dp * android.content.res.Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    public static int pxToDp(int px) {
        return Math.round(px / android.content.res.Resources.getSystem().getDisplayMetrics().density);
    }

    public static float pxToSp(int px) {
        return px / android.content.res.Resources.getSystem().getDisplayMetrics().scaledDensity;
    }

    public static boolean isDarkMode(Context context) {
        if (context == null) {
            return false;
        }
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }

    static String hex(int color) {
        return String.format("#%06X", 0xFFFFFF & color);
    }

    public static String getTextColorHex(Context context) {
        return hex(context.getColor(R.color.text_color_1));
    }

    public static String getAccentColor(Context context) {
        return hex(context.getColor(R.color.dash_card_color_2));
    }

    public static String getButtonColorHex(Context context) {
        return hex(context.getColor(R.color.dash_card_color_2));
    }

    // The three colours of rule texts: 1 highlight, 2 main text, 3 secondary text.
    public static String colorHex(Context context, int kind) {
        switch (kind) {
            case 1:
                return hex(context.getColor(R.color.dash_card_color_2));
            case 2:
                return hex(context.getColor(R.color.text_color_1));
            default:
                return hex(context.getColor(R.color.graph_text_unselect_color));
        }
    }

    // 1 portrait, 2 landscape, as Configuration has them.
    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static String getLoadingAnimationFile(Context context) {
        return isDarkMode(context) ? "loading_data_general_dark.json" : "loading_data_general.json";
    }

    // ---------------------------------------------------------------- transitions

    // Opening a screen slides it in from the end side; closing slides it back out.
    public static int getEnterAnimation(Context context) {
        return isRtl(context) ? R.anim.app_slide_in_left : R.anim.app_slide_in_right;
    }

    public static int getExitAnimation(Context context) {
        return isRtl(context) ? R.anim.app_slide_out_right : R.anim.app_slide_out_left;
    }

    public static int getBackAnimation(Context context) {
        return isRtl(context) ? R.anim.app_slide_in_right : R.anim.app_slide_in_left;
    }

    public static int getCloseAnimation(Context context) {
        return isRtl(context) ? R.anim.app_slide_out_left : R.anim.app_slide_out_right;
    }

    // ---------------------------------------------------------------- logging and dialogs

    public static void logSqlException(Exception e) {
        Log.e(TAG, "database error", e);
    }

    public static void logException(Exception e) {
        Log.e(TAG, "error", e);
    }

    public static void showMessageDialog(Context context, String title, String message) {
        if (!(context instanceof Activity) || !isActivityAlive(context)) {
            return;
        }
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public static void showWrongDialog(Context context, String message) {
        showMessageDialog(context, null, message);
    }

    public static void showMessage(Context context, String message) {
        showMessageDialog(context, null, message);
    }

    // ---------------------------------------------------------------- games

    // Each game of a data space has one bit: word games are 201 to 219, phrase games 301 to 312.
    public static int getStateFlag(int dataSpace, int gameId) {
        int bit = gameId - dataSpace * 100;
        return bit >= 0 && bit < 31 ? 1 << bit : 0;
    }

    public static int getStateFlag(int dataSpace, Integer gameId) {
        return gameId == null ? 0 : getStateFlag(dataSpace, gameId.intValue());
    }

    public static ArrayList<Integer> getGameIdsForCategory(int category) {
        ArrayList<Integer> ids = new ArrayList<>();
        // The games the game screen opens (GameLaunchRunnable); 216 and 312 only relaunch themselves there.
        if (category == 2) {
            ids.addAll(Arrays.asList(201, 202, 208, 209, 212, 213, 214, 217, 218, 219));
        } else if (category == 3) {
            for (int id = 301; id <= 311; id++) {
                ids.add(id);
            }
        }
        return ids;
    }

    // The games a course offers: the article games (214, 217, 218, 303) only where its words (app 2) or phrases (3)
    // have articles (the LanguageDescriptors row 6 of that app, as the More menu's articles row reads it).
    public static ArrayList<Integer> getGameIdsForCategory(Context context, int category) {
        ArrayList<Integer> ids = getGameIdsForCategory(category);
        if (firstInt(WordsDatabaseHelper.getInstance(context), "Select count() from LanguageDescriptors where DescriptorID = 6"
                + " and LanguageID = ? and AppID = ?", String.valueOf(getCurrentCourseCode(context)), String.valueOf(category)) <= 0) {
            ids.removeAll(Arrays.asList(214, 217, 218, 303));
        }
        return ids;
    }

    // The games of a category (2 words, 3 phrases) that a lesson pairs with its items: at most limit games,
    // without excludeId, each with its title in the native language; none when no item is left to learn.
    public static ArrayList<GameItem> getGamesForLanguage(Context context, int nativeLangId, int category, int limit,
            int excludeId, UserSettings settings, int unlearnedCount) {
        ArrayList<GameItem> games = new ArrayList<>();
        if (unlearnedCount <= 0) {
            return games;
        }
        for (int gameId : getGameIdsForCategory(context, category)) {
            if (games.size() >= limit) {
                break;
            }
            if (gameId != excludeId) {
                games.add(new GameItem(category, gameId, getGameTitle(category, context, gameId)));
            }
        }
        return games;
    }

    // The games of a category (2 word games, 3 phrase games) for a favourites list, each selected when
    // the list's saved games hold it; none while it has none saved (the popup asks first).
    public static ArrayList<GameItem> loadGameItems(int category, Context context, String listName) {
        ArrayList<Integer> saved = AppPreferences.getFavoriteGames(context, listName);
        ArrayList<GameItem> games = new ArrayList<>();
        for (int gameId : getGameIdsForCategory(context, category)) {
            GameItem game = new GameItem(category, gameId, getGameTitle(category, context, gameId));
            game.selected = saved.contains(gameId);
            games.add(game);
        }
        return games;
    }

    // The games the circle chooser offers for a category (2 words, 3 phrases) in their order, each with its title: those
    // the user picked for the course (gamesStatus, AppPreferences.getGamesStatus; all of them while it is empty), at most
    // limit, without excludeId (0: none). The level and list mode the chooser was opened with change nothing here (the
    // chooser itself shows games locked by the level's type).
    public static ArrayList<GameItem> loadGameItems(Context context, ArrayList<Integer> gamesStatus, int category, int limit,
            int excludeId, LevelData levelData, int listMode) {
        ArrayList<GameItem> games = new ArrayList<>();
        for (int gameId : getGameIdsForCategory(context, category)) {
            if (games.size() >= limit) {
                break;
            }
            if (gameId != excludeId && (gamesStatus.isEmpty() || gamesStatus.contains(gameId))) {
                games.add(new GameItem(category, gameId, getGameTitle(category, context, gameId)));
            }
        }
        return games;
    }

    // ---------------------------------------------------------------- products

    static final String ONE_SUBSCRIPTION = "com.fel.one.subscription";
    static final String ALL_SUBSCRIPTION = "com.fel.all.subscription";

    // The base subscriptions: one course, or all courses.
    public static ArrayList<String> getSubscriptionProductIds() {
        return new ArrayList<>(Arrays.asList(ONE_SUBSCRIPTION, ALL_SUBSCRIPTION));
    }

    // The family plans.
    public static ArrayList<String> getAllCategories() {
        return new ArrayList<>(Arrays.asList("com.fel.one.family", "com.fel.all.family"));
    }

    // The subscriptions bought for a fixed period, one course or all courses.
    public static ArrayList<String> getCombinedList() {
        return new ArrayList<>(Arrays.asList(
                "com.fel.one.subscription.1month", "com.fel.one.subscription.6month",
                "com.fel.one.subscription.12month", "com.fel.one.subscription.12month.notrial",
                "com.fel.all.subscription.1month", "com.fel.all.subscription.1month.trial",
                "com.fel.all.subscription.6month", "com.fel.all.subscription.6month.50off",
                "com.fel.all.subscription.12month", "com.fel.all.subscription.12month.notrial",
                "com.fel.all.subscription.12month.30off", "com.fel.all.subscription.12month.50off"));
    }

    // The period subscriptions that unlock the one course they were bought for.
    public static ArrayList<String> getUnlockProductIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (String id : getCombinedList()) {
            if (id.startsWith(ONE_SUBSCRIPTION + ".")) {
                ids.add(id);
            }
        }
        return ids;
    }

    // Lifetime access to all courses, at full price or discounted.
    public static ArrayList<String> getPremiumProductIds() {
        return new ArrayList<>(Arrays.asList("com.fel.premium.lifetime", "com.fel.premium.lifetime.30off",
                "com.fel.premium.lifetime.50off"));
    }

    // Lifetime access to one course.
    public static boolean isOneSubscription(String productId) {
        return productId != null && productId.startsWith("com.fel.one.premium.lifetime");
    }

    // The subscriptions tied to one course.
    public static boolean isOneSubscriptionId(String productId) {
        return ONE_SUBSCRIPTION.equals(productId) || "com.fel.one.family".equals(productId);
    }

    // The lifetime products (one course or all).
    public static boolean isKnownSku(String productId) {
        return isOneSubscription(productId) || getPremiumProductIds().contains(productId);
    }

    public static boolean isGamePackage(String productId) {
        return productId != null && productId.startsWith("com.fel.all.gamepackage");
    }

    // The easy and smart hints that a game package gives, from the remote price table (as the hints shop shows them).
    public static int[] getGamePackageBounds(Context context, String productId) {
        PriceTable prices = RemoteConfigReader.getPrices(context);
        switch (productId) {
            case "com.fel.all.gamepackage1":
                return prices.gamePackage1Prices;
            case "com.fel.all.gamepackage2":
                return prices.gamePackage2Prices;
            case "com.fel.all.gamepackage3":
                return prices.gamePackage3Prices;
            case "com.fel.all.gamepackage4":
                return prices.gamePackage4Prices;
            default:
                return prices.gamePackagePrices;
        }
    }

    public static boolean isFlowerPack(String productId) {
        return productId != null && productId.startsWith("com.fel.flowers.pack");
    }

    // Subscriptions are checked on the server before they count.
    public static boolean isServerVerifiedProduct(String productId) {
        return getSubscriptionProductIds().contains(productId) || getAllCategories().contains(productId)
                || getCombinedList().contains(productId);
    }

    // A price in micros in its currency, e.g. 4990000 USD gives "$4.99"; divided by months.
    public static String formatMonthlyPrice(int months, String currencyCode, long priceMicros) {
        return formatPrice(Math.max(1, months), currencyCode, priceMicros);
    }

    // A price the store already formatted (e.g. "$4.99"), per month of a period of the given months:
    // one month keeps the store's text; more divide the amount read from it.
    public static String formatPrice(int months, String formattedPrice, String currencyCode) {
        if (months <= 1 || formattedPrice == null) {
            return formattedPrice;
        }
        String digits = formattedPrice.replaceAll("[^0-9.,]", "").replace(',', '.');
        try {
            long micros = (long) (Double.parseDouble(digits) * 1000000.0);
            return formatPrice(months, currencyCode, micros);
        } catch (NumberFormatException e) {
            return formattedPrice;
        }
    }

    public static String formatPrice(int months, String currencyCode, long priceMicros) {
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
        try {
            format.setCurrency(java.util.Currency.getInstance(currencyCode));
        } catch (Exception e) {
            // an unknown code keeps the locale's currency
        }
        return format.format(priceMicros / 1000000.0 / Math.max(1, months));
    }

    // ---------------------------------------------------------------- course databases and levels

    // The user data table of the signed-in user: "languages_user_data.db" gives "b_languages_user_data".
    public static String getCourseDbName(Context context) {
        String db = AppPreferences.getCurrentUserDb(context);
        if (db.endsWith(".db")) {
            db = db.substring(0, db.length() - 3);
        }
        return "b_" + db;
    }

    static int levelsInfo(Context context, String table, String column, int languageId, int fallback) {
        if (context == null) {
            return fallback;
        }
        Cursor cursor = null;
        try {
            FavoritesDatabase db = FavoritesDatabase.getLevelsDatabase(context);
            if (db == null || db.database == null) {
                return fallback;
            }
            cursor = db.database.rawQuery("Select " + column + " from " + table + " where language_id = ?",
                    new String[]{String.valueOf(languageId)});
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } catch (Exception e) {
            logSqlException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return fallback;
    }

    static String levelsTable(int appId) {
        return appId == 3 ? "Phrases_Levels_Info" : "Words_Levels_Info";
    }

    // How many levels of a language have sound (2 words, 3 phrases).
    public static int getAudioLevel(int appId, Context context, int languageId) {
        return levelsInfo(context, levelsTable(appId), "audio_level", languageId, 0);
    }

    // How many levels of a language are translated (2 words, 3 phrases).
    public static int getTranslationLevel(int appId, Context context, int languageId) {
        return levelsInfo(context, levelsTable(appId), "translation_level", languageId, 0);
    }

    // Whether the language has its alphabet course.
    public static boolean isLanguageAvailable(Context context, int languageId) {
        return levelsInfo(context, "Alphabet_Levels_Info", "available", languageId, 0) == 1;
    }

    // Whether the course has the app's levels (2 words, 3 phrases): at least one of them translated.
    public static boolean hasAccessToLevel(Context context, int appId, Integer languageId) {
        return levelsInfo(context, levelsTable(appId), "translation_level", languageId, 0) > 0;
    }

    public static boolean hasChallengeAlphabet(Context context) {
        return isLanguageAvailable(context, getCurrentCourseCode(context));
    }

    // Image folders: 2 words, 3 phrases, anything else the alphabet.
    public static String getFolderName(int type) {
        return type == 2 ? "Words" : type == 3 ? "Phrases" : "Alphabet";
    }

    public static String getFolderName(byte type) {
        return getFolderName((int) type);
    }

    // Server folders, ending with a slash: "Words/", "Phrases/", "Alphabet/".
    public static String getGroupFolderName(int type) {
        return getFolderName(type) + "/";
    }

    public static String getDatabaseFolder(Integer type) {
        return getGroupFolderName(type == null ? 2 : type);
    }

    public static void ensureDirectory(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static boolean deleteDirectory(String path) {
        return deleteRecursively(new File(path));
    }

    static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    // Copies a database shipped in the assets into the app's databases folder.
    public static boolean copyDatabase(Context context, String name) {
        return context != null && AbstractDatabaseHelper.copyAssetDatabase(context, name);
    }

    // Whether a course database file is present; a missing one is copied from the assets when shipped.
    public static boolean checkDatabase(Context context, String name) {
        if (context == null) {
            return false;
        }
        if (context.getDatabasePath(name).exists()) {
            return true;
        }
        return copyDatabase(context, name);
    }

    // ---------------------------------------------------------------- words and texts

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    // The word in the course language with its article and ending, e.g. "das Haus" (the write games hide letters
    // between the two).
    public static String getFullTitle(WordPhraseDescription desc) {
        if (desc == null) {
            return "";
        }
        String word = desc.learnWord == null ? "" : desc.learnWord;
        return (desc.learnPrefix == null ? "" : desc.learnPrefix) + word + (desc.learnSuffix == null ? "" : desc.learnSuffix);
    }

    // The word in the native language with its gender mark.
    public static String buildPresentationText(WordPhraseDescription desc) {
        if (desc == null) {
            return "";
        }
        String word = desc.nativeWord == null ? "" : desc.nativeWord;
        return empty(desc.nativeGenderShort) || "0".equals(desc.nativeGenderShort) ? word : word + " (" + desc.nativeGenderShort + ")";
    }

    public static String getTranslation(WordPhraseDescription desc) {
        return desc == null || desc.nativeWord == null ? "" : desc.nativeWord;
    }

    // The native translation of a word (category 2) or phrase that a game page shows, for the page's log; the page's
    // topic or game kind (third argument) names where it was shown and does not change the translation.
    public static String getTranslation(Context context, int category, int shownIn, int itemId) {
        if (context == null) {
            return "";
        }
        return getTranslation(new LessonLoadTask(context).loadCardDetails(category, itemId, false));
    }

    // The first letter of a text (a whole surrogate pair), as written: a letter's capital is its InfoS1.
    public static String getFirstLetter(String text) {
        if (empty(text)) {
            return "";
        }
        return text.substring(0, Character.charCount(text.codePointAt(0)));
    }

    // True when the text holds no letter or digit ("?", "...", "-").
    public static boolean isOnlySymbols(String text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            if (Character.isLetterOrDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    // Breaks a text into lines that fit the width in the view's paint, joined by newlines.
    public static String wrapTextToLines(TextView view, int width, String text) {
        return TextUtils.join("\n", wrapLines(view, width, text));
    }

    public static int getWrapLineCount(TextView view, int width, String text) {
        return Math.max(1, wrapLines(view, width, text).size());
    }

    static ArrayList<String> wrapLines(TextView view, int width, String text) {
        ArrayList<String> lines = new ArrayList<>();
        if (text == null) {
            return lines;
        }
        android.text.TextPaint paint = view.getPaint();
        for (String paragraph : text.split("\n")) {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" ")) {
                String candidate = line.length() == 0 ? word : line + " " + word;
                if (line.length() > 0 && width > 0 && paint.measureText(candidate) > width) {
                    lines.add(line.toString());
                    line = new StringBuilder(word);
                } else {
                    line = new StringBuilder(candidate);
                }
            }
            lines.add(line.toString());
        }
        return lines;
    }

    // The translation with its extra part, the searched text coloured in the active colour.
    public static CharSequence highlightTranslation(int baseColor, int activeColor, String query, String translation, String extra) {
        String text = (translation == null ? "" : translation) + (empty(extra) ? "" : ", " + extra);
        android.text.SpannableString spannable = new android.text.SpannableString(text);
        spannable.setSpan(new android.text.style.ForegroundColorSpan(baseColor), 0, text.length(), 0);
        if (!empty(query)) {
            String lower = text.toLowerCase(Locale.getDefault());
            String q = query.toLowerCase(Locale.getDefault());
            int at = lower.indexOf(q);
            while (at >= 0) {
                spannable.setSpan(new android.text.style.ForegroundColorSpan(activeColor), at, at + q.length(), 0);
                at = lower.indexOf(q, at + q.length());
            }
        }
        return spannable;
    }

    // The colour markers of rule texts get the theme's colours (see colorHex).
    public static String getSymbol(Context context, int kind) {
        return colorHex(context, kind);
    }

    // ---------------------------------------------------------------- views, keyboard, fragments

    public static void hideKeyboard(Activity activity, View view) {
        if (activity == null) {
            return;
        }
        if (view == null) {
            view = activity.getCurrentFocus();
        }
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        view.clearFocus();
    }

    public static void hideKeyboard(Activity activity) {
        hideKeyboard(activity, null);
    }

    // Closes a fragment with the back transition, if its activity is still there.
    public static void replaceFragmentSafely(HostActivity activity, HostFragment fragment) {
        if (activity == null || fragment == null || !isActivityAlive(activity)) {
            return;
        }
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(getBackAnimation(activity), getCloseAnimation(activity))
                .remove(fragment).commitAllowingStateLoss();
    }

    // Closes the fragment with that tag; animated, it slides out as on back.
    public static void refreshFragmentByTag(HostActivity activity, String tag, boolean animated) {
        if (activity == null || !isActivityAlive(activity)) {
            return;
        }
        HostFragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            return;
        }
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (animated) {
            transaction.setCustomAnimations(getBackAnimation(activity), getCloseAnimation(activity));
        }
        transaction.remove(fragment).commitAllowingStateLoss();
    }

    // Shows the view again once the layout has run (a view hidden while the screen was built).
    public static void postViewUpdate(Activity activity, View view) {
        if (view == null) {
            return;
        }
        view.post(() -> {
            if (isActivityAlive(activity)) {
                view.setVisibility(View.VISIBLE);
                view.requestLayout();
            }
        });
    }

    // Phones stay in portrait; tablets turn freely.
    public static void setOrientationForTablet(Activity activity) {
        if (activity == null) {
            return;
        }
        boolean tablet = activity.getResources().getInteger(R.integer.tablete) == 1;
        setOrientationSafely(activity, tablet ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    // Android 8.0 refuses a fixed orientation for translucent activities; that is ignored.
    public static void setOrientationSafely(Activity activity, int orientation) {
        if (activity == null) {
            return;
        }
        try {
            activity.setRequestedOrientation(orientation);
        } catch (IllegalStateException e) {
            Log.w(TAG, "orientation not set", e);
        }
    }

    // ---------------------------------------------------------------- animations

    // progress is a share (0 to 1) of a bar that runs to 1000 (as LevelsInGroupAdapter sets its bars unanimated).
    public static void animateProgress(ProgressBar bar, float progress) {
        if (bar == null) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofInt(bar, "progress", bar.getProgress(), Math.round(progress * 1000.0F));
        animator.setDuration(500);
        animator.start();
    }

    public static void animateTextColor(TextView view, int color) {
        if (view == null) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), view.getCurrentTextColor(), color);
        animator.setDuration(300);
        animator.addUpdateListener(a -> view.setTextColor((Integer) a.getAnimatedValue()));
        animator.start();
    }

    // Animates the text colour from one colour to another.
    public static void animateTextColor(TextView view, int fromColor, int toColor) {
        if (view == null) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
        animator.setDuration(300);
        animator.addUpdateListener(a -> view.setTextColor((Integer) a.getAnimatedValue()));
        animator.start();
    }

    // Fades the view's alpha from one value to another.
    public static void fadeView(View view, float fromAlpha, float toAlpha) {
        if (view == null) {
            return;
        }
        view.setAlpha(fromAlpha);
        view.animate().alpha(toAlpha).setDuration(300).start();
    }

    // Fades the view's background from one drawable to another after a delay.
    public static void crossfadeBackground(Context context, View view, int fromRes, int toRes, int delay) {
        crossfadeLayoutBackground(context, view, fromRes, toRes, toRes, delay == 0 ? 300 : delay);
    }

    // Fades from one drawable to a second over the duration, then settles on the third.
    public static void crossfadeLayoutBackground(Context context, View view, int fromRes, int toRes, int endRes, int duration) {
        if (context == null || view == null) {
            return;
        }
        Drawable from = context.getDrawable(fromRes);
        Drawable to = context.getDrawable(toRes);
        if (from == null || to == null) {
            view.setBackgroundResource(endRes);
            return;
        }
        TransitionDrawable transition = new TransitionDrawable(new Drawable[]{from, to});
        view.setBackground(transition);
        transition.startTransition(Math.max(0, duration));
        if (endRes != toRes) {
            view.postDelayed(() -> view.setBackgroundResource(endRes), Math.max(0, duration) * 2L);
        }
    }

    // ---------------------------------------------------------------- system

    public static boolean canScheduleExactAlarms(Context context) {
        if (Build.VERSION.SDK_INT < 31) {
            return true;
        }
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        return manager != null && manager.canScheduleExactAlarms();
    }

    // The percent a discounted lifetime product saves against the regular one (0 without prices).
    public static int lifeTimeDiscount(GamePackage regular, GamePackage offer) {
        long regularMicros = regular.getOneTime().priceMicros;
        long offerMicros = offer.getOneTime().priceMicros;
        if (regularMicros <= 0 || offerMicros <= 0 || offerMicros >= regularMicros) {
            return 0;
        }
        return Math.round(100f - offerMicros * 100f / regularMicros);
    }

    // The store's line about what the user's access covers ({access, course, state} from
    // SubscriptionManager.getAccessEntry): all languages, one course, or the premium features on
    // offer when nothing is active. A TextView container shows it; a layout gets one TextView.
    public static void updateFeatureText(Context context, View container, int[] access) {
        if (context == null || container == null) {
            return;
        }
        String text;
        if (access != null && access.length > 2 && access[2] != 0) {
            text = access[1] == 0
                    ? context.getString(R.string.store_all_lang, formatNumber(AppPreferences.getAvailableResource(context, "courses"), true))
                    : getLanguageTitleForApp(context, access[1]);
        } else {
            text = context.getString(R.string.store_courses_text_features);
        }
        if (container instanceof android.widget.TextView) {
            ((android.widget.TextView) container).setText(text);
        } else if (container instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) container;
            group.removeAllViews();
            android.widget.TextView line = new android.widget.TextView(context);
            line.setText(text);
            group.addView(line);
        }
    }

    // The user's favorites lists of the current course, in their order.
    public static ArrayList<FavoriteEntry> getFavorites(Context context) {
        ArrayList<FavoriteEntry> lists = new ArrayList<>();
        String uid = AppPreferences.getCurrentUserDb(context).replace(".db", "");
        android.database.sqlite.SQLiteDatabase db = FavoritesDatabase.getFavoritesDatabase(context).getReadableDatabase();
        Cursor cursor = db.rawQuery("Select fid, type, orderID from favorites where uid = ? and course = ? order by orderID",
                new String[]{uid, String.valueOf(getCurrentCourseCode(context))});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                lists.add(new FavoriteEntry("f_" + cursor.getString(0), cursor.getInt(1), cursor.getInt(2)));
            }
            cursor.close();
        }
        return lists;
    }

    // The favorites list with this table name, null when the user has none.
    public static FavoriteEntry getFavorite(Context context, String listName) {
        for (FavoriteEntry list : getFavorites(context)) {
            if (list.name.equals(listName)) {
                return list;
            }
        }
        return null;
    }

    // The subscribe button's text for a plan: a plan with a free trial offers the trial, any other
    // plan (or none) a plain subscribe. variant picks a wording (-1 the usual one).
    public static String getSubscribeTitle(Context context, PurchaseInfo2 plan, int variant) {
        if (plan != null && plan.isFreeTrial()) {
            return context.getString(variant == 1 ? R.string.store_courses_bestseller_trial : R.string.tlp_trial);
        }
        return context.getString(R.string.games_btn_subscribe);
    }

    // Opens the system notification settings of this app.
    public static void openNotificationSettings(Context context) {
        context.startActivity(new android.content.Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                .putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName())
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static boolean areNotificationsEnabled(Context context) {
        return androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    // The app's language applied to the activity's resources.
    public static void applyLocale(Context context) {
        LocaleUtils.applyLocale(context);
    }

    public static void updateLanguage(Context context) {
        LocaleUtils.applyAppLocale(context);
    }

    public static String getBuildInfo() {
        return "Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + "), " + Build.MANUFACTURER + " " + Build.MODEL;
    }

    // A deep link's extras as a query, e.g. "?screen=store&id=3"; null without extras.
    public static android.net.Uri buildQueryUri(Bundle extras) {
        if (extras == null || extras.isEmpty()) {
            return null;
        }
        android.net.Uri.Builder builder = new android.net.Uri.Builder();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value != null) {
                builder.appendQueryParameter(key, String.valueOf(value));
            }
        }
        return builder.build();
    }

    // ---------------------------------------------------------------- access and levels

    // Whether the user has premium access to the current course.
    public static boolean hasPremiumAccess(Context context) {
        return context != null && SubscriptionManager.getInstance(context).hasPremiumAccess(getCourseId(context));
    }

    // 1 while the user sees ads (no premium access), 0 with premium access.
    public static int getAdMode(Context context) {
        return hasPremiumAccess(context) ? 0 : 1;
    }

    // The level every course starts with.
    public static int getDefaultLevelId(Context context, int appId) {
        return 1;
    }

    // The unlocked level ids of an app (2 words, 3 phrases) as a comma list, e.g. "1,2,3".
    public static String getFormattedScore(Context context, int appId) {
        return new LevelStateStore(context).getUnlockedLevelIds(appId);
    }

    // The unlocked level ids that the current settings leave in, as a comma list.
    public static String getAvailableLevels(Context context, int appId) {
        return new LevelStateStore(context).getUnlockedLevelIdsFiltered(appId);
    }

    // The challenge rewards {bees, flowers, easy hints, smart hints}: more for a success.
    public static int[] getDefaultTimes(boolean success) {
        return success ? new int[]{20, 50, 3, 1} : new int[]{0, 10, 1, 0};
    }

    // ---------------------------------------------------------------- punctuation of a language

    static boolean isCode(Context context, int languageId, String... codes) {
        String code = getLanguageCode(context, languageId).split("-")[0];
        for (String c : codes) {
            if (c.equals(code)) {
                return true;
            }
        }
        return false;
    }

    // The signs that end a phrase in the language.
    public static ArrayList<String> getEndSignsForPhrases(Context context, int languageId) {
        ArrayList<String> signs = new ArrayList<>(Arrays.asList(".", "!", "?", "\u2026"));
        if (isCode(context, languageId, "zh", "ja")) {
            signs.addAll(Arrays.asList("\u3002", "\uff01", "\uff1f"));
        } else if (isCode(context, languageId, "ar", "fa", "ur", "ps")) {
            signs.add("\u061f");
        } else if (isCode(context, languageId, "es")) {
            signs.addAll(Arrays.asList("\u00bf", "\u00a1"));
        } else if (isCode(context, languageId, "el")) {
            signs.add(";");
        }
        return signs;
    }

    // The signs that stand inside a phrase in the language.
    public static ArrayList<String> getMiddleSigns(Context context, int languageId) {
        // The search takes each sign as a regular expression, so none is a pattern character.
        ArrayList<String> signs = new ArrayList<>(Arrays.asList(",", ";", ":", "-", "\u2014", "\""));
        if (isCode(context, languageId, "zh", "ja")) {
            signs.addAll(Arrays.asList("\uff0c", "\u3001", "\uff1a", "\uff1b", "\u300c", "\u300d"));
        } else if (isCode(context, languageId, "ar", "fa", "ur", "ps")) {
            signs.addAll(Arrays.asList("\u060c", "\u061b"));
        } else if (isCode(context, languageId, "de", "ru", "uk", "pl", "cs")) {
            signs.addAll(Arrays.asList("\u201e", "\u201c", "\u00ab", "\u00bb"));
        } else if (isCode(context, languageId, "fr", "it", "es", "pt")) {
            signs.addAll(Arrays.asList("\u00ab", "\u00bb"));
        }
        // A language written with spaces also parts its phrase into words at each space.
        if (!hasNoPhraseSpaces(context, languageId)) {
            signs.add(" ");
        }
        return signs;
    }

    public static String getMiddleSignsAsString(Context context, int languageId) {
        return TextUtils.join("", getMiddleSigns(context, languageId));
    }

    // Every sign that is not part of a word: the middle and the end signs.
    public static ArrayList<String> getStopSymbols(Context context, int languageId) {
        ArrayList<String> signs = getMiddleSigns(context, languageId);
        signs.addAll(getEndSignsForPhrases(context, languageId));
        return signs;
    }

    // Apostrophes and quotes that stand inside or around words.
    public static ArrayList<String> getSpecialSymbols(Context context, int languageId) {
        return new ArrayList<>(Arrays.asList("'", "\u2019", "\u2018", "`"));
    }

    // What the user has learned in the current course (the stored count, AppPreferences.getLearnedCount); the item
    // category and native language of the asking screen do not split it.
    public static int getLearnedCount(int category, Context context, int nativeLanguageId) {
        return context == null ? 0 : AppPreferences.getLearnedCount(context);
    }

    // One run of an animated picture (ms): the frames' delays added up; 0 for a still picture.
    public static int getAnimationDuration(AnimatedBitmapDrawable drawable) {
        int total = 0;
        if (drawable != null && drawable.animState != null) {
            for (AnimationState.Frame frame : drawable.animState.frames) {
                total += frame.delayMs;
            }
        }
        return total;
    }

    // The elided words of the current course's language (French "l'", Italian "dell'", ...): the listen-and-write
    // phrase game never blanks their letters before the apostrophe.
    public static ArrayList<String> loadNameList(Context context) {
        int languageId = getCurrentCourseCode(context);
        if (isCode(context, languageId, "fr")) {
            return new ArrayList<>(Arrays.asList("l'", "d'", "j'", "m'", "n'", "s'", "t'", "c'", "qu'"));
        }
        if (isCode(context, languageId, "it")) {
            return new ArrayList<>(Arrays.asList("l'", "un'", "dell'", "all'", "dall'", "nell'", "sull'"));
        }
        return new ArrayList<>();
    }

    // ---------------------------------------------------------------- date ranges for graphs

    static Date parseDay(String text) {
        for (String pattern : new String[]{"yyyy-MM-dd", "yyyy-MM"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(text);
            } catch (Exception e) {
                // try the next pattern
            }
        }
        return new Date();
    }

    // One {start, end} pair per day from the first date to the last (both "yyyy-MM-dd"), both included.
    public static ArrayList<Date[]> getDateRanges(String start, String end) {
        ArrayList<Date[]> ranges = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        day.setTime(parseDay(start));
        Date last = parseDay(end);
        while (!day.getTime().after(last)) {
            Date from = day.getTime();
            day.add(Calendar.DATE, 1);
            ranges.add(new Date[]{from, new Date(day.getTimeInMillis() - 1)});
        }
        return ranges;
    }

    // One {start, end} pair per month from the month of the first date to that of the last.
    public static ArrayList<Date[]> getMonthRanges(String start, String end) {
        ArrayList<Date[]> ranges = new ArrayList<>();
        Calendar month = Calendar.getInstance();
        month.setTime(parseDay(start));
        month.set(Calendar.DAY_OF_MONTH, 1);
        Date last = parseDay(end);
        while (!month.getTime().after(last)) {
            Date from = month.getTime();
            month.add(Calendar.MONTH, 1);
            ranges.add(new Date[]{from, new Date(month.getTimeInMillis() - 1)});
        }
        return ranges;
    }

    // One {start, end} pair per week from the start to now; weeks start on the day the remote
    // setting "startweek" names (monday), else on the locale's first day.
    public static ArrayList<Date[]> getWeekRanges(Context context, Calendar start) {
        ArrayList<Date[]> ranges = new ArrayList<>();
        Calendar week = (Calendar) start.clone();
        int firstDay = week.getFirstDayOfWeek();
        String config = context == null ? null : AppPreferences.getRemoteConfigJson(context, "startweek");
        if (config != null && config.toLowerCase(Locale.ROOT).contains("monday")) {
            firstDay = Calendar.MONDAY;
        }
        while (week.get(Calendar.DAY_OF_WEEK) != firstDay) {
            week.add(Calendar.DATE, -1);
        }
        long now = System.currentTimeMillis();
        while (week.getTimeInMillis() <= now) {
            Date from = week.getTime();
            week.add(Calendar.DATE, 7);
            ranges.add(new Date[]{from, new Date(week.getTimeInMillis() - 1)});
        }
        return ranges;
    }

    // ---------------------------------------------------------------- more user and device

    public static int getNativeLanguageCode(Context context) {
        return AppPreferences.getNativeLanguageCode(context);
    }

    public static int getUserLanguage(Context context) {
        return AppPreferences.getNativeLanguageCode(context);
    }

    public static Locale getAppLocale() {
        return Locale.getDefault();
    }

    // The code of the language the app's screens are shown in, e.g. "de".
    public static String getAppLanguage(Context context) {
        return LocaleUtils.c(context).getLanguage();
    }

    // Analytics gets a hash of the user id, never the id itself.
    public static String getAnalyticsUserId(Context context, String uid) {
        return uid == null ? null : md5Hash(uid);
    }

    // How the user signed in (the stored sign-in type 1 to 7), as analytics names it.
    public static String getSignInTypeName(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("languages_preferences", 0);
        int type = preferences == null ? 0 : preferences.getInt("pref_user_sign_in_type", 0);
        switch (type) {
            case 1:
                return "google";
            case 2:
                return "facebook";
            case 3:
                return "email";
            case 4:
                return "apple";
            case 5:
                return "email_link";
            case 6:
                return "twitter";
            case 7:
                return "phone";
            default:
                return "none";
        }
    }

    // 0 no account (guest), 1 anonymous account, 2 signed in.
    public static int getAccountType(Context context) {
        AuthUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            return 0;
        }
        return user.isAnonymous() ? 1 : 2;
    }

    // Letters, digits, dots, dashes and underscores, 3 to 30 of them.
    public static boolean isValidUsername(String name) {
        return name != null && name.matches("[\\p{L}\\p{N}._-]{3,30}");
    }

    // Hours since the app was installed.
    public static long getHoursSinceInstall(Context context) {
        try {
            long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            return Math.max(0L, (System.currentTimeMillis() - installed) / 3600000L);
        } catch (Exception e) {
            return 0L;
        }
    }

    public static boolean isTrackingDisabled(BaseActivity2 activity) {
        return !AppPreferences.isConsentGiven(activity, 1);
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getInteger(R.integer.tablete) == 1;
    }

    // A device with a hinge (a foldable phone).
    public static boolean isFoldable(Context context) {
        return context != null && context.getPackageManager().hasSystemFeature("android.hardware.sensor.hinge_angle");
    }

    public static boolean isOnline(Context context) {
        return getNetworkType(context) != 0;
    }

    // ---------------------------------------------------------------- more text, colours, days

    // The three parts joined, leaving out those that are null or empty, with single spaces.
    public static String concatNullable(String prefix, String text, String suffix) {
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{prefix, text, suffix}) {
            if (!empty(part)) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(part);
            }
        }
        return sb.toString();
    }

    // Splits a text at the space nearest its middle; one word stays on one line.
    public static String wrapTextInTwoLines(String text) {
        if (text == null) {
            return null;
        }
        int middle = text.length() / 2;
        int before = text.lastIndexOf(' ', middle);
        int after = text.indexOf(' ', middle);
        int at = before < 0 ? after : after < 0 ? before : (middle - before <= after - middle ? before : after);
        return at < 0 ? text : text.substring(0, at) + "\n" + text.substring(at + 1);
    }

    // The colour half way between two colours.
    public static int blendColors(int first, int second) {
        return (Integer) new ArgbEvaluator().evaluate(0.5f, first, second);
    }

    public static String getDayOfWeekName(Context context, LocalDate date) {
        return date.getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, LocaleUtils.c(context));
    }

    public static String formatPricePerPeriod(int months, String currencyCode, long priceMicros) {
        return formatPrice(months, currencyCode, priceMicros);
    }

    // ---------------------------------------------------------------- more products

    public static ArrayList<String> getSubscriptionSkus() {
        ArrayList<String> skus = getSubscriptionProductIds();
        skus.addAll(getAllCategories());
        skus.addAll(getCombinedList());
        return skus;
    }

    // The one-time products: lifetime access, game packages and flower packs.
    public static ArrayList<String> getInAppSkus() {
        ArrayList<String> skus = getPremiumInAppSkus();
        skus.addAll(Arrays.asList("com.fel.all.gamepackage", "com.fel.all.gamepackage1", "com.fel.all.gamepackage2",
                "com.fel.all.gamepackage3", "com.fel.all.gamepackage4",
                "com.fel.flowers.pack1", "com.fel.flowers.pack2", "com.fel.flowers.pack3"));
        return skus;
    }

    // The lifetime products, one course or all.
    public static ArrayList<String> getPremiumInAppSkus() {
        ArrayList<String> skus = new ArrayList<>(Arrays.asList("com.fel.one.premium.lifetime",
                "com.fel.one.premium.lifetime.10off", "com.fel.one.premium.lifetime.20off",
                "com.fel.one.premium.lifetime.30off", "com.fel.one.premium.lifetime.40off",
                "com.fel.one.premium.lifetime.50off", "com.fel.one.premium.lifetime.60off",
                "com.fel.one.premium.lifetime.70off"));
        skus.addAll(getPremiumProductIds());
        return skus;
    }

    // Products that give access to the one course they were bought in.
    public static boolean isCourseProduct(String productId) {
        return isOneSubscription(productId) || isOneSubscriptionId(productId) || getUnlockProductIds().contains(productId);
    }

    // ---------------------------------------------------------------- more transitions and fragments

    public static void removeFragment(HostActivity activity, HostFragment fragment) {
        replaceFragmentSafely(activity, fragment);
    }

    public static void closeFragment(HostActivity activity, HostFragment fragment) {
        replaceFragmentSafely(activity, fragment);
    }

    // Closes the fragment, sliding it out when animated.
    public static void replaceFragmentOptionalAnim(HostActivity activity, HostFragment fragment, boolean animated) {
        if (activity == null || fragment == null || !isActivityAlive(activity)) {
            return;
        }
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (animated) {
            transaction.setCustomAnimations(getBackAnimation(activity), getCloseAnimation(activity));
        }
        transaction.remove(fragment).commitAllowingStateLoss();
    }

    // Back to the orientation the device type allows.
    public static void resetOrientation(Activity activity) {
        setOrientationForTablet(activity);
    }

    // The activity's window: the app's orientation rule and the app's language.
    public static void setupActivity(Activity activity) {
        setOrientationForTablet(activity);
        LocaleUtils.applyLocale(activity);
    }

    // Games keep the screen on while they run.
    public static void applyScreenSettings(Activity activity) {
        applyScreenSettingsWithMode(activity, 0);
    }

    // Mode 1 also lets the game draw behind the status bar.
    public static void applyScreenSettingsWithMode(Activity activity, int mode) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        activity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (mode == 1) {
            activity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    public static void clearScreen(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            activity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static int[] getViewLocationInWindow(Activity activity, View view) {
        int[] location = new int[2];
        if (view != null) {
            view.getLocationInWindow(location);
        }
        return location;
    }

    // ---------------------------------------------------------------- languages list

    /**
     * The courses the onboarding offers: every course language, without the user's own (native)
     * language once that is set.
     */
    public static ArrayList getLanguagesForDescriptor(Context context, boolean nativeUnset) {
        ArrayList<CourseName> list = getLanguageList(context);
        if (!nativeUnset && context != null) {
            int nativeId = AppPreferences.getNativeLanguageCode(context);
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).id != null && list.get(i).id == nativeId) {
                    list.remove(i);
                }
            }
        }
        return list;
    }

    // Every language of the course data ("Languages" of the words database), with its name.
    public static ArrayList<CourseName> getLanguageList(Context context) {
        ArrayList<CourseName> list = new ArrayList<>();
        if (context == null) {
            return list;
        }
        Cursor cursor = null;
        try {
            cursor = WordsDatabaseHelper.getInstance(context).rawQuery("Select LanguageID from Languages");
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(0);
                    list.add(new CourseName(id, getLanguageTitleForApp(context, id)));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            logSqlException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- words and phrases databases

    /**
     * Runs an item id query of the course data (ProgressStatsTask.getItemIds: it names the course's and the native
     * language's word or phrase tables, which are attached first) and gives the distinct ids, comma-separated, with
     * their number. No ids give an empty list and 0.
     */
    public static FloatResult loadProgressData(int appId, Context context, String idsQuery) {
        AbstractDatabaseHelper db = getDatabaseForApp(context, appId);
        String prefix = appId == 2 ? "Words_" : "Phrases_";
        db.attachDatabase(context, KeyFormatter2.format(getCurrentCourseCode(context), prefix));
        db.attachDatabase(context, KeyFormatter2.format(AppPreferences.getNativeLanguageCode(context), prefix));
        java.util.LinkedHashSet<Integer> ids = new java.util.LinkedHashSet<>();
        Cursor cursor = db.rawQuery(idsQuery);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
            cursor.close();
        }
        StringBuilder list = new StringBuilder();
        for (Integer id : ids) {
            if (list.length() > 0) {
                list.append(',');
            }
            list.append(id);
        }
        return new FloatResult(list.toString(), ids.size());
    }

    // The course data of an app: 3 phrases, anything else words.
    public static AbstractDatabaseHelper getDatabaseForApp(Context context, int appId) {
        if (appId == 3) {
            return PhraseDatabase.getInstance(context);
        }
        return WordsDatabaseHelper.getInstance(context);
    }

    // A topic's place (from 1) among the topics of the app's dashboard page, as the dashboard orders them (by
    // OrderID); the review app's page when a review is open (reviewAppId other than -1). 1 when it is not listed.
    public static int getTopicPositionInPage(Context context, int appId, int reviewAppId, int topicId) {
        AbstractDatabaseHelper db = getDatabaseForApp(context, reviewAppId != -1 ? reviewAppId : appId);
        db.ensureOpen();
        if (db.database == null) {
            return 1;
        }
        Cursor cursor = db.database.rawQuery("Select TopicID from Topics order by OrderID", null);
        try {
            int position = 1;
            while (cursor.moveToNext()) {
                if (cursor.getInt(0) == topicId) {
                    return position;
                }
                position++;
            }
        } finally {
            cursor.close();
        }
        return 1;
    }

    // One int of the group a presentation (a word or phrase of a lesson) belongs to.
    static int groupValue(Context context, int appId, String column, int presentationId) {
        if (context == null) {
            return -1;
        }
        Cursor cursor = null;
        try {
            AbstractDatabaseHelper db = getDatabaseForApp(context, appId);
            db.ensureOpen();
            if (db.database == null) {
                return -1;
            }
            cursor = db.database.rawQuery("Select " + column + " from Groups where GroupID = "
                    + "(Select GroupID from GroupRelations where PresentationID = ?)", new String[]{String.valueOf(presentationId)});
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } catch (Exception e) {
            logSqlException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return -1;
    }

    public static int getTopicIdForItem(int appId, Context context, int presentationId) {
        return groupValue(context, appId, "TopicID", presentationId);
    }

    public static int getSubtopicId(int appId, Context context, int presentationId) {
        return groupValue(context, appId, "SubtopicID", presentationId);
    }

    // The level a word or phrase is taught in.
    public static int getLevelNumber(int appId, int presentationId, Context context) {
        return groupValue(context, appId, "LevelID", presentationId);
    }

    // ---------------------------------------------------------------- games timing

    // The pause before the next game: the answer's sound, then 1 s after a right answer
    // (answer type 1) or 2 s after a wrong one.
    public static long computeDelay(Context context, long soundMillis, Object unused, int answerType) {
        return Math.max(0L, soundMillis) + (answerType == 1 ? 1000L : 2000L);
    }

    // The pause before the next game; a bonus to show adds 1.5 s.
    public static long getNextGameDelay(Context context, long responseMillis, Object unused, int bonus) {
        return 1000L + (bonus > 0 ? 1500L : 0L);
    }

    // Words are compared in lower case, except German, whose nouns are always capitalised.
    public static String lowerCaseUnlessExcluded(int languageId, String text) {
        if (text == null || isCode(null, languageId, "de")) {
            return text;
        }
        return text.toLowerCase(parseLocale(getLanguageCode(null, languageId)));
    }

    // ---------------------------------------------------------------- texts of screens

    // Puts the name of the course's language into a text that asks for it ("%s" or "%1$s").
    public static String formatText(Context context, String text) {
        if (text == null || !text.matches("(?s).*%(1\\$)?s.*")) {
            return text;
        }
        return String.format(text, getLanguageTitleForApp(context, getCurrentCourseCode(context)));
    }

    public static String formatText(String text) {
        return text == null ? "" : text.trim();
    }

    // A store plan can be offered when it exists with a price.
    public static boolean isPurchaseValid(Context context, PurchaseInfo2 purchase) {
        return purchase != null && !empty(purchase.productId) && purchase.priceMicros > 0;
    }

    // ---------------------------------------------------------------- offers and prices

    // Lifetime access, one course or all.
    public static boolean isLifetimeProduct(String productId) {
        return isKnownSku(productId);
    }

    // The number an offer's payload carries (e.g. "30" or "discount_30"); 0 without one.
    public static int parseCourseCode(String payload) {
        if (payload == null) {
            return 0;
        }
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("\\d+").matcher(payload);
        return matcher.find() ? Integer.parseInt(matcher.group()) : 0;
    }

    // How many percent cheaper a month of the offer is than a month of the regular plan.
    public static int subsDiscount(PurchaseInfo2 regular, PurchaseInfo2 offer) {
        if (regular == null || offer == null || regular.priceMicros <= 0) {
            return 0;
        }
        double regularMonthly = regular.priceMicros / (double) Math.max(1, regular.getPeriodMonths());
        double offerMonthly = offer.priceMicros / (double) Math.max(1, offer.getPeriodMonths());
        int percent = (int) Math.round(100.0 * (1.0 - offerMonthly / regularMonthly));
        return Math.max(0, Math.min(100, percent));
    }

    public static String getMonthlyPrice(int months, long priceMicros, String currencyCode) {
        return formatPrice(months, currencyCode, priceMicros);
    }

    // The text with its language tag ("%s") filled with the course's language.
    public static String replaceLanguageTags(Context context, String text) {
        return formatText(context, text);
    }

    // ---------------------------------------------------------------- courses of the user

    // The courses the user has added (all of them in a single-course app).
    public static ArrayList getCourses(Context context) {
        return new CourseManager(context).getAllCourses();
    }

    // A single-course app starts with the course of the language it was built for.
    public static ArrayList getDefaultCourses(Context context) {
        ArrayList courses = new ArrayList();
        courses.add(getAppliedLanguageId(context));
        return courses;
    }

    // The user's courses as the course lists show them (CourseName rows), the current course first.
    public static ArrayList getLanguagesForUser(Context context) {
        ArrayList<CourseName> languages = getLanguageList(context);
        ArrayList<CourseName> list = new ArrayList<>();
        for (Object id : getCourses(context)) {
            for (CourseName language : languages) {
                if (language.id.equals(id)) {
                    list.add(0, language);
                }
            }
        }
        return list;
    }

    // The courses the user can still add (CourseName rows): every course language but the native one and those added.
    public static ArrayList getAvailableLanguages(Context context) {
        ArrayList<CourseName> list = getLanguagesForDescriptor(context, false);
        ArrayList courses = getCourses(context);
        for (int i = list.size() - 1; i >= 0; i--) {
            if (courses.contains(list.get(i).id)) {
                list.remove(i);
            }
        }
        return list;
    }

    // Whether the data in use is the device's own user database (nobody signed in).
    public static boolean isUserDataMain(Context context) {
        return DEFAULT_USER_DB.equalsIgnoreCase(AppPreferences.getCurrentUserDb(context));
    }

    // 1 while the signed-in user's data can be synced, else 0.
    public static int getSyncState(Context context) {
        return hasUserAccess(context) ? 1 : 0;
    }

    // Asks the auth service for a fresh id token; without a server this fails quietly.
    public static void refreshIdToken(Context context) {
        AuthUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            user.getIdToken().addOnFailureListener(e -> Log.w(TAG, "id token not refreshed", e));
        }
    }

    // The lesson opened last (the dashboard records it when it opens a game): {appId, topicId,
    // subtopicId}. Before any lesson, the first lesson of the last app.
    public static int[] getLastSessionProgress(Context context) {
        int lastApp = AppPreferences.getLastApp(context);
        SharedPreferences preferences = AppPreferences.getPreferences(context);
        if (preferences == null) {
            return new int[]{lastApp, 1, 1};
        }
        return new int[]{preferences.getInt("last_session_app", lastApp),
                preferences.getInt("last_session_topic", 1), preferences.getInt("last_session_subtopic", 1)};
    }

    public static void setLastSessionProgress(Context context, int appId, int topicId, int subtopicId) {
        SharedPreferences preferences = AppPreferences.getPreferences(context);
        if (preferences != null) {
            preferences.edit().putInt("last_session_app", appId).putInt("last_session_topic", topicId)
                    .putInt("last_session_subtopic", subtopicId).apply();
        }
    }

    // The names of a topic and a subtopic in a language, from the words (2) or phrases (3) data.
    public static String[] getTopicAndSubtopicTitles(Context context, int appId, int topicId, int subtopicId, int languageId) {
        return new String[]{
                translation(context, appId, "TopicTranslations", "TopicID", topicId, languageId),
                translation(context, appId, "SubtopicTranslations", "SubtopicID", subtopicId, languageId)};
    }

    static String translation(Context context, int appId, String table, String idColumn, int id, int languageId) {
        Cursor cursor = null;
        try {
            AbstractDatabaseHelper db = getDatabaseForApp(context, appId);
            db.ensureOpen();
            if (db.database == null) {
                return "";
            }
            cursor = db.database.rawQuery("Select LanguageTranslation from " + table + " where " + idColumn + " = ? and LanguageID = ?",
                    new String[]{String.valueOf(id), String.valueOf(languageId)});
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            logSqlException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return "";
    }

    // ---------------------------------------------------------------- answers

    // An answer as it is compared: trimmed, without punctuation, single spaces, lower case
    // (except German).
    public static String normalizeText(int languageId, Context context, String text) {
        if (text == null) {
            return "";
        }
        String result = text;
        for (String sign : getStopSymbols(context, languageId)) {
            result = result.replace(sign, " ");
        }
        result = result.replaceAll("\\s+", " ").trim();
        return lowerCaseUnlessExcluded(languageId, result);
    }

    public static String prepareWord(int languageId, String word) {
        return normalizeText(languageId, null, word);
    }

    // A word without the punctuation around it; a phrase keeps its spaces (a sign only where phrases are split).
    public static String removeStopWords(int languageId, Context context, String word) {
        if (word == null) {
            return "";
        }
        String result = word;
        for (String sign : getStopSymbols(context, languageId)) {
            result = sign.equals(" ") ? result : result.replace(sign, "");
        }
        return result.trim();
    }

    // The found words coloured in a text of normal colour: the query's words at their positions.
    public static android.text.SpannableString highlightMatch(int normalColor, int highlightColor, String text,
                                                                ArrayList matchWords, ArrayList matchPositions) {
        String value = text == null ? "" : text;
        android.text.SpannableString spannable = new android.text.SpannableString(value);
        spannable.setSpan(new android.text.style.ForegroundColorSpan(normalColor), 0, value.length(), 0);
        if (matchWords != null && matchPositions != null) {
            for (int i = 0; i < matchWords.size() && i < matchPositions.size(); i++) {
                int start = ((Number) matchPositions.get(i)).intValue();
                int end = Math.min(value.length(), start + String.valueOf(matchWords.get(i)).length());
                if (start >= 0 && start < end) {
                    spannable.setSpan(new android.text.style.ForegroundColorSpan(highlightColor), start, end, 0);
                }
            }
        }
        return spannable;
    }

    // ---------------------------------------------------------------- sound and text effects

    public static void playSound(Context context, int rawRes, int volumeLevel) {
        android.media.MediaPlayer player = android.media.MediaPlayer.create(context, rawRes);
        if (player == null) {
            return;
        }
        float volume = Math.max(0, Math.min(10, volumeLevel)) / 10f;
        player.setVolume(volume, volume);
        player.setOnCompletionListener(android.media.MediaPlayer::release);
        player.start();
    }

    // Fades the old text out and the new one in over the duration.
    public static void animateText(TextView view, String text, int duration) {
        if (view == null) {
            return;
        }
        view.animate().alpha(0f).setDuration(duration / 2).withEndAction(() -> {
            view.setText(text);
            view.animate().alpha(1f).setDuration(duration / 2).start();
        }).start();
    }

    // The text flashes in the accent colour and back to its own colour.
    public static void animateTextColorPulse(Context context, TextView view, long duration) {
        if (context == null || view == null) {
            return;
        }
        int from = view.getCurrentTextColor();
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), from, context.getColor(R.color.dash_card_color_2), from);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> view.setTextColor((Integer) a.getAnimatedValue()));
        animator.start();
    }

    // ---------------------------------------------------------------- progress and media

    static int firstInt(AbstractDatabaseHelper db, String sql, String... args) {
        Cursor cursor = null;
        try {
            db.ensureOpen();
            if (db.database == null) {
                return -1;
            }
            cursor = db.database.rawQuery(sql, args);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } catch (Exception e) {
            logSqlException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return -1;
    }

    // A short toast of text; nothing without a context.
    public static void showToast(Context context, String text) {
        if (context != null) {
            android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    // Whether the user marked a word (2) or phrase (3) of a course as known.
    public static boolean isItemKnown(Context context, int languageId, int appId, int itemId) {
        if (context == null) {
            return false;
        }
        String table = appId == 3 ? "progressPhrases" : "progressWords";
        return firstInt(ProgressDatabaseHelper.getInstance(context), "Select isKnow from " + table
                + " where languageID = ? and p_WP_ID = ?", String.valueOf(languageId), String.valueOf(itemId)) == 1;
    }

    // The end of game's hidden words: a tap flips a word's (2) or phrase's (3) known mark; wasKnown is the mark before
    // the tap, so the row gets the other one.
    public static void saveProgressRecord(Context context, int languageId, int appId, int itemId, boolean wasKnown) {
        if (context == null) {
            return;
        }
        ProgressDatabaseHelper db = ProgressDatabaseHelper.getInstance(context);
        db.ensureOpen();
        if (db.database == null) {
            return;
        }
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("isKnow", wasKnown ? 0 : 1);
        try {
            db.database.update(appId == 3 ? "progressPhrases" : "progressWords", values, "languageID = ? and p_WP_ID = ?",
                    new String[]{String.valueOf(languageId), String.valueOf(itemId)});
        } catch (Exception e) {
            logSqlException(e);
        }
    }

    // A game's answer on a word (2) or phrase (3), kept in its progress row (made for an item that has none): the game's
    // flag joins the played games, and the best and last answers when right (a wrong or shown answer takes it from the
    // last); changed and the game's flag in timestamp mark the row for upload, as the sync merge keeps them.
    public static void saveGameAnswer(Context context, int languageId, int appId, int gameId, int itemId, boolean right) {
        if (context == null) {
            return;
        }
        ProgressDatabaseHelper db = ProgressDatabaseHelper.getInstance(context);
        db.ensureOpen();
        if (db.database == null) {
            return;
        }
        String table = appId == 3 ? "progressPhrases" : "progressWords";
        int flag = getStateFlag(appId, gameId);
        try {
            db.database.execSQL("Insert into " + table + " (languageID, p_WP_ID, changed) Select ?, ?, 1 where not exists"
                    + " (Select 1 from " + table + " where languageID = ? and p_WP_ID = ?)", new Object[]{languageId, itemId, languageId, itemId});
            db.database.execSQL("Update " + table + " set gamesPlayedStatus = gamesPlayedStatus | ?, gamesBestAnswerStatus = gamesBestAnswerStatus | ?,"
                    + " gamesLastAnswerStatus = (gamesLastAnswerStatus & ~?) | ?, changed = 1, timestamp = timestamp | ?"
                    + " where languageID = ? and p_WP_ID = ?", new Object[]{flag, right ? flag : 0, flag, right ? flag : 0, flag, languageId, itemId});
        } catch (Exception e) {
            logSqlException(e);
        }
    }

    // A text about a media item (e.g. 55 consonants, 56 vowels): "Info" in the translation
    // language, "InfoShort" in the course language.
    public static String getMediaInfo(int mediaId, Context context, String column) {
        if (context == null) {
            return "";
        }
        int languageId = "Info".equals(column) ? AppPreferences.getNativeLanguageCode(context) : getCurrentCourseCode(context);
        Cursor cursor = null;
        try {
            AbstractDatabaseHelper db = DatabaseHelper2.getInstance(context);
            db.ensureOpen();
            if (db.database == null) {
                return "";
            }
            cursor = db.database.rawQuery("Select " + column + " from MediaTranslations where LanguageID = ? and MediaID = ?",
                    new String[]{String.valueOf(languageId), String.valueOf(mediaId)});
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            logSqlException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return "";
    }

    // Whether the alphabet and rules data hold anything for the language.
    public static boolean hasMediaForLanguage(Context context, int languageId) {
        return context != null && firstInt(DatabaseHelper2.getInstance(context),
                "Select count() from Media where LanguageID = ?", String.valueOf(languageId)) > 0;
    }

    // ---------------------------------------------------------------- favourites

    // The table of a favourites list: "f_" and the list's fid. Without a list, the user's main
    // list of the current course (type 1, first in order); null when there is none.
    public static String getFavoriteTableName(Context context, String listId) {
        if (listId != null) {
            return listId.startsWith("f_") ? listId : "f_" + listId;
        }
        if (context == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            FavoritesDatabase db = FavoritesDatabase.getFavoritesDatabase(context);
            if (db == null || db.database == null) {
                return null;
            }
            String uid = AppPreferences.getCurrentUserDb(context).replace(".db", "");
            cursor = db.database.rawQuery("Select fid from favorites where uid = ? and course = ? and type = 1 and orderID = 0",
                    new String[]{uid, String.valueOf(getCurrentCourseCode(context))});
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return "f_" + cursor.getString(0);
            }
        } catch (Exception e) {
            logSqlException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- app state

    // What the dashboard of an app shows depends on: its unlocked levels ("1,2,3").
    public static String getAppStateKey(Context context, int appId) {
        return getFormattedScore(context, appId);
    }

    // 1 phone, 2 tablet: screens keep a configuration per type.
    public static int getScreenType(Context context) {
        return isTablet(context) ? 2 : 1;
    }

    // The course whose settings (pauses, repeats) apply.
    public static int getSettingsSource(Context context) {
        return getCurrentCourseCode(context);
    }

    // Words (2) or phrases (3) can be used in a course once it has translated levels.
    public static boolean isLanguageEnabledForApp(Context context, int appId, int languageId) {
        return getTranslationLevel(appId, context, languageId) > 0;
    }

    // The current course's words or phrases database has been downloaded.
    public static boolean isWordsResourceReady(Context context) {
        return context != null && context.getDatabasePath("Words_" + getCurrentCourseCode(context) + ".db").exists();
    }

    public static boolean isPhrasesResourceReady(Context context) {
        return context != null && context.getDatabasePath("Phrases_" + getCurrentCourseCode(context) + ".db").exists();
    }

    // Whether the user has the language among their courses.
    public static boolean isLanguageActive(Context context, int languageId) {
        for (Object course : getCourses(context)) {
            if (course instanceof CourseName && ((CourseName) course).id == languageId) {
                return true;
            }
            if (course instanceof Integer && (Integer) course == languageId) {
                return true;
            }
        }
        return false;
    }

    // The name of a language in another language, e.g. course 23 in English (16) for analytics.
    public static String getLanguageTitle(int languageId, Context context, int displayLanguageId) {
        return parseLocale(getLanguageCode(context, languageId)).getDisplayName(parseLocale(getLanguageCode(context, displayLanguageId)));
    }

    // Turns the games' tutorials on (with their counts from zero) or off.
    public static void resetTutorialState(Context context, boolean enabled) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("tutorial_state", 0).edit();
        if (enabled) {
            editor.clear();
        }
        editor.putBoolean("tutorial_st", enabled).apply();
    }

    // Hands-free listening is a premium feature of the course.
    public static boolean isHandsFreeAllowed(Context context, int appId) {
        return hasPremiumAccess(context);
    }

    /**
     * Turns stored item ids ("57") into the {category, id} pairs that LessonLoadTask loads; an id
     * that is not a number is skipped.
     */
    public static ArrayList<int[]> parseIdPairs(String[] ids, int category) {
        ArrayList<int[]> pairs = new ArrayList<>();
        for (String id : ids) {
            try {
                pairs.add(new int[]{category, Integer.parseInt(id.trim())});
            } catch (NumberFormatException | NullPointerException e) {
                // not an item id
            }
        }
        return pairs;
    }

    // ---------------------------------------------------------------- more of the app's helpers

    // A string of a course database: the first column of the first row, or null.
    static String firstString(AbstractDatabaseHelper db, String sql, String... args) {
        Cursor cursor = null;
        try {
            db.ensureOpen();
            if (db.database == null) {
                return null;
            }
            cursor = db.database.rawQuery(sql, args);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            logSqlException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    // A word's (appId 2) or phrase's (3) text in a language: its translation row.
    public static String getTextIfEnabled(int languageId, Context context, int itemId) {
        return getItemText(2, context, itemId, languageId);
    }

    static String getItemText(int appId, Context context, int itemId, int languageId) {
        if (context == null) {
            return null;
        }
        String table = appId == 3 ? "PhraseTranslations" : "WordTranslations";
        String idColumn = appId == 3 ? "PhraseID" : "WordID";
        // The language's texts are in its own course file (Words_<id>, Phrases_<id>), attached to the app's database.
        AbstractDatabaseHelper db = getDatabaseForApp(context, appId);
        db.attachDatabase(context, (appId == 3 ? "Phrases_" : "Words_") + languageId);
        return firstString(db, "Select LanguageTranslation from " + table + " where "
                + idColumn + " = ? and LanguageID = ?", String.valueOf(itemId), String.valueOf(languageId));
    }

    // The word in the user's native language.
    public static String getWordTranslation(int courseCode, Context context, int wordId) {
        return getItemText(2, context, wordId, AppPreferences.getNativeLanguageCode(context));
    }

    // The item (2 word, 3 phrase) in the course language and in the native language.
    public static String getPresentationTranslation(int appId, Context context, int itemId) {
        String text = getItemText(appId, context, itemId, getCurrentCourseCode(context));
        return text == null ? "" : text;
    }

    public static String getTranslatedText(int appId, Context context, int itemId) {
        String text = getItemText(appId, context, itemId, AppPreferences.getNativeLanguageCode(context));
        return text == null ? "" : text;
    }

    // A report detail's picture entry: the reported word's (appId 2) or phrase's (3) text in the course language.
    public static String formatValue(int appId, Context context, int itemId) {
        return getPresentationTranslation(appId, context, itemId);
    }

    // The date a report was sent, written in the given language ("3 March 2026").
    public static String formatPeriod(long millis, Context context, int languageId) {
        return java.text.DateFormat.getDateInstance(java.text.DateFormat.LONG, parseLocale(getLanguageCode(context, languageId))).format(new Date(millis));
    }

    // The image of the item's presentation, or 0.
    public static int getPresentationImageId(int appId, Context context, int itemId) {
        if (context == null) {
            return 0;
        }
        String idColumn = appId == 3 ? "PhraseID" : "WordID";
        return Math.max(0, firstInt(getDatabaseForApp(context, appId), "Select ImageID from Presentations where "
                + idColumn + " = ?", String.valueOf(itemId)));
    }

    // Whether the course has a translation of the word.
    // Whether the course's word translations (its Words_<id>.db) are on the device.
    public static boolean hasWordTranslations(Context context, int courseId) {
        return context.getDatabasePath("Words_" + courseId + ".db").exists();
    }

    // The letters a challenge word of the course may use: the course's alphabet from its media.
    public static String getChallengeAlphabet(Context context, int languageId) {
        StringBuilder letters = new StringBuilder();
        if (context == null) {
            return "";
        }
        Cursor cursor = null;
        try {
            AbstractDatabaseHelper db = DatabaseHelper2.getInstance(context);
            db.ensureOpen();
            if (db.database != null) {
                // One key per letter of the course's alphabet (the TypeID 9 rows two levels under its TypeID 5,
                // InfoN1 1 row), in the alphabet's order: the small letter (InfoS2), or InfoS1 where it has none;
                // rows of ten letters ('@' ends a row) and the backspace key at the end of the last row ('#').
                cursor = db.database.rawQuery("Select l.InfoS1, l.InfoS2 from Media as l Join Media as t on t.MediaID = l.ParentMediaID"
                        + " where l.LanguageID = ? and l.TypeID = 9 and t.ParentMediaID in (Select MediaID from Media where"
                        + " LanguageID = ? and TypeID = 5 and InfoN1 = 1) order by t.OrderID, l.OrderID",
                        new String[]{String.valueOf(languageId), String.valueOf(languageId)});
                while (cursor != null && cursor.moveToNext()) {
                    if (cursor.getPosition() > 0 && cursor.getPosition() % 10 == 0) {
                        letters.append('@');
                    }
                    letters.append((cursor.getString(1).isEmpty() ? cursor.getString(0) : cursor.getString(1)).toLowerCase());
                }
                if (letters.length() > 0) {
                    letters.append('#');
                }
            }
        } catch (Exception e) {
            logSqlException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return letters.toString();
    }

    // The title of a challenge: its word in the course language.
    public static String challengeTitle(int courseId, Context context, int challengeId) {
        return getItemText(2, context, challengeId, courseId);
    }

    public static boolean canStartChallenge(Context context, int courseId) {
        return hasChallengeAlphabet(context) && hasChallengeAlphabet(context);
    }

    // When the last challenge was played (0 if never).
    public static long getLastChallengeTime() {
        return lastChallengeTime;
    }

    static long lastChallengeTime;

    // A level's name in a language (LevelTranslations), or its number.
    public static String getLevelTitle(Context context, int appId, int languageId, int levelId) {
        String title = context == null ? null : firstString(getDatabaseForApp(context, appId),
                "Select LanguageTranslation from LevelTranslations where LanguageID = ? and LevelID = ?",
                String.valueOf(languageId), String.valueOf(levelId));
        return title != null ? title : String.valueOf(levelId);
    }

    public static String getLevelTitle(Context context, Integer appId, int languageId, int levelId) {
        return getLevelTitle(context, appId.intValue(), languageId, levelId);
    }

    public static String getLevelName(Context context, int appId, int languageId, int levelId) {
        return getLevelTitle(context, appId, languageId, levelId);
    }

    // A game's name in the native language (GameTranslations).
    public static String getGameTitle(int category, Context context, int gameId) {
        String title = context == null ? null : firstString(getDatabaseForApp(context, category),
                "Select LanguageTranslation from GameTranslations where LanguageID = ? and GameID = ?",
                String.valueOf(AppPreferences.getNativeLanguageCode(context)), String.valueOf(gameId));
        return title != null ? title : "";
    }

    public static String getGameTitle(Context context, int gameId) {
        return getGameTitle(2, context, gameId);
    }

    // A media item's (alphabet, rules) title in the translation language.
    public static String getMediaTitle(Context context, int mediaId) {
        return getMediaInfo(mediaId, context, "Info");
    }

    public static String getMediaTitle(Context context, short mediaId) {
        return getMediaTitle(context, (int) mediaId);
    }

    // Games are grouped by their id: 1xx words, 2xx phrases (category 1 holds the simple ones).
    public static int getGameCategory(int category, int gameId) {
        return gameId >= 100 && gameId < 200 ? 1 : category;
    }

    // The level id of a game of the onboarding iterations: words (2) from 200, phrases (3) from 300.
    public static int getLevelIdOffset(int type, int game) {
        return type * 100 + game;
    }

    public static boolean isSimpleGame(int gameId) {
        return getGameCategory(0, gameId) == 1;
    }

    public static boolean isEndGameScreen(int gameId) {
        return gameId >= 40 && gameId < 50;
    }

    public static boolean isSpecialCategory(int gameId) {
        return gameId < 200;
    }

    public static boolean isSpecialLevelId(int courseCode) {
        return courseCode == 16 || courseCode == 80;
    }

    public static boolean isSpecialTopicId(int topicId) {
        return topicId == 110;
    }

    // ---------------------------------------------------------------- screen

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    // Phones narrower than 360dp get fewer columns.
    public static boolean isCompactScreen(Context context) {
        return context != null && context.getResources().getConfiguration().screenWidthDp < 360;
    }

    public static boolean isRtlLayout(Context context) {
        return context != null && context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    // Columns of a grid, from the list's width and 80dp per item: the item size that fills it.
    public static int calculateItemSize(Context context, View list) {
        int width = list.getMeasuredWidth() - list.getPaddingLeft() - list.getPaddingRight();
        int columns = Math.max(1, width / dpToPx(80));
        return width / columns;
    }

    // ---------------------------------------------------------------- account, sync and state

    // Firebase paths can't hold . # $ [ ]: those become _.
    public static String sanitizeUid(String uid) {
        return uid == null ? null : uid.replaceAll("[.#$\\[\\]]", "_");
    }

    // 1 for a user new on this device (never synced), 0 otherwise.
    public static int getUserState(Context context) {
        return AppPreferences.readBoolean(context, "pref_new_user", true) ? 1 : 0;
    }

    public static void setNewUserFlag(Context context, boolean newUser) {
        AppPreferences.write(context, "pref_new_user", newUser);
    }

    // Progress of the app's older version is kept in its own database.
    public static boolean hasOldAppData(Context context) {
        return context != null && context.getDatabasePath("progress_data.db").exists();
    }

    static long oldSuccessfulSyncTime;

    public static void trackOldSuccessfulSyncTime() {
        oldSuccessfulSyncTime = currentTimeMillis();
    }

    // Challenge words are synced once a day per course.
    public static boolean shouldSyncChallengeWords(Context context, int courseId) {
        return AppPreferences.readInt(context, "challenge_words_sync_" + courseId, -1) != getTodayEpochDay();
    }

    // Marks the user's progress for upload: the next sync sends it.
    public static void uploadUserProgress(Context context) {
        AppPreferences.write(context, "need_to_upload_progress", true);
    }

    public static void refreshGroupData(Context context) {
        AppPreferences.write(context, "pref_groups_course", getCurrentCourseCode(context));
    }

    // The course statistics are saved with the date they were taken.
    public static void saveCourseStatistics(Context context) {
        AppPreferences.write(context, "course_statistics_day_" + getCurrentCourseCode(context), getTodayEpochDay());
    }

    public static void refreshAppState(Context context, boolean force) {
        refreshGroupData(context);
        if (force) {
            uploadUserProgress(context);
        }
    }

    // The words' and phrases' groups of the course are rebuilt from its databases at next load.
    public static void regenerateWordGroups(Context context, boolean forced) {
        AppPreferences.write(context, "pref_words_groups_built", false);
    }

    public static void regeneratePhraseGroups(Context context, boolean forced) {
        AppPreferences.write(context, "pref_phrases_groups_built", false);
    }

    // The app's warm-up: nothing to load ahead here.
    public static void prepare() {
    }

    // ---------------------------------------------------------------- onboarding

    public static int getOnboardingStep(Context context) {
        return AppPreferences.readInt(context, "pref_onboarding_step", 0);
    }

    // The onboarding flow a new user gets: 0 the standard one.
    public static int getOnboardingType(Context context) {
        return AppPreferences.readInt(context, "pref_onboarding_type", 0);
    }

    // The bee's text waits 55 ms a character before the next step, unless skipped.
    public static int getOnboardingDelay(Context context, String text, boolean skip) {
        return skip || text == null ? 0 : text.length() * 55;
    }

    // 0 shows the offer screen after the onboarding.
    public static int getOfferMode(Context context) {
        return hasPremiumAccess(context) ? 1 : 0;
    }

    public static boolean useDefaultOffer(Context context) {
        return getOfferMode(context) != 0;
    }

    public static boolean shouldOfferSignUp(Context context) {
        return !isUserLoggedIn(context) && !AppPreferences.readBoolean(context, "pref_onboarding_skip_register", false);
    }

    // The daily reminder the onboarding promised, at the time the user picked (default 19:00).
    public static void scheduleReminderNotification(Context context) {
        AppHelper.scheduleNotification(1, nextDailyTime(AppPreferences.readInt(context, "pref_reminder_hour", 19)), context);
    }

    // A notification that the premium offer is on, one day after the onboarding.
    public static void createPromotionNotification(Context context) {
        AppHelper.scheduleNotification(28, currentTimeMillis() + DAY_MILLIS, context);
    }

    static long nextDailyTime(int hour) {
        Calendar calendar = getCalendar();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        if (calendar.getTimeInMillis() <= currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return calendar.getTimeInMillis();
    }

    // ---------------------------------------------------------------- subscription and ads

    // The warning shown on the store card for a subscription in trouble (on hold, paused, grace).
    public static boolean shouldShowStoreWarning(Context context, SubscriptionStatus status) {
        return status != null && status.state != 0 && status.state != 1;
    }

    public static String getSubscriptionWarning(int state, Context context, String date) {
        String text = context.getString(R.string.store_courses_fix_subscribe_title);
        return date == null ? text : text + " " + date;
    }

    // The native language changed since the splash read it (savedVersion): the splash restarts in the new language.
    public static boolean hasDifferentSubscriptionState(Context context, int savedVersion) {
        return AppPreferences.getNativeLanguageCode(context) != savedVersion;
    }

    public static boolean shouldResetTrial(Context context) {
        return AppPreferences.readBoolean(context, "pref_reset_trial", false);
    }

    public static boolean isErrorReportingEnabled(Context context) {
        return context != null && !isTrackingDisabledFor(context);
    }

    static boolean isTrackingDisabledFor(Context context) {
        return AppPreferences.readBoolean(context, "pref_tracking_disabled", false);
    }

    public static boolean isStrongAuthActive(Context context) {
        return isUserLoggedIn(context);
    }

    // The billing key of the course's subscription.
    public static String getSubscriptionKey(Context context) {
        return isSeparateMode(context) ? "com.fel.one.subscription" : "com.fel.all.subscription";
    }

    // Premium users see no ads; the ads service is a stand-in without videos.
    public static int getVideoAdsMode(Context context) {
        return getAdMode(context) == 0 ? 0 : AppPreferences.readInt(context, "pref_video_ads_mode", 0);
    }

    public static int getDailyVideoXp(Context context) {
        return getVideoAdsMode(context) == 0 ? 0 : AppPreferences.readInt(context, "pref_daily_video_xp", 0);
    }

    public static boolean canShowVideoAd(Context context, ArrayList results) {
        return results != null && !results.isEmpty() && getVideoAdsMode(context) != 0;
    }

    // Ads shown today, this week and in all.
    public static int[] getAdCounts(Context context) {
        return new int[]{AppPreferences.readInt(context, "pref_ads_day", 0), AppPreferences.readInt(context, "pref_ads_week", 0), AppPreferences.readInt(context, "pref_ads_total", 0)};
    }

    // No ad units without an ads service.
    public static String[] getAdUnitIds(Context context, int day, int week, int total, int region) {
        return new String[]{"", ""};
    }

    // Bees are not earned while the course is locked for the free user.
    public static boolean isBeesRestricted(Context context) {
        return !hasPremiumAccess(context) && AppPreferences.readBoolean(context, "pref_bees_restricted", false);
    }

    // ---------------------------------------------------------------- settings and features

    public static boolean canShowSpeakMode(Context context) {
        return context != null && android.speech.SpeechRecognizer.isRecognitionAvailable(context);
    }

    public static boolean isSpeakModeBlocked(Context context) {
        return !hasPremiumAccess(context);
    }

    public static boolean isTranslationHidden(Context context) {
        return AppPreferences.getSettings(context).tr == 0;
    }

    public static boolean isMeaningVisible(Context context) {
        return AppPreferences.getSettings(context).la == 1;
    }

    public static boolean isYouTabLocked(Context context) {
        return false;
    }

    public static boolean isCourseNotification3Enabled(Context context) {
        return areNotificationsEnabled(context);
    }

    public static boolean isCourseNotification4Enabled(Context context) {
        return areNotificationsEnabled(context);
    }

    // Whether the course language has descriptor 5 (stress marks), or any descriptor.
    public static boolean hasDescriptorFive(Context context) {
        return context != null && firstInt(WordsDatabaseHelper.getInstance(context),
                "Select count() from LanguageDescriptors where DescriptorID = 5 and LanguageID = ?",
                String.valueOf(getCurrentCourseCode(context))) > 0;
    }

    public static boolean hasLanguageDescriptor(Context context) {
        return context != null && firstInt(WordsDatabaseHelper.getInstance(context),
                "Select count() from LanguageDescriptors where LanguageID = ?", String.valueOf(getCurrentCourseCode(context))) > 0;
    }

    // Languages written in the standard (Latin) script.
    public static boolean hasStandardScript(Context context, int languageId) {
        String code = getLanguageCode(context, languageId);
        return code != null && !RTL_CODES.contains(code.split("-")[0]) && !NO_SPACE_CODES.contains(code.split("-")[0])
                && !Arrays.asList("ru", "uk", "be", "bg", "mk", "sr", "el", "ka", "hy", "hi", "bn", "ko", "ta", "te").contains(code.split("-")[0]);
    }

    public static boolean hasNewAlphabetSounds(Context context, int alphabetId) {
        return hasMediaForLanguage(context, alphabetId);
    }

    public static String getGroupCode(Context context) {
        SharedPreferences preferences = prefs(context);
        return preferences == null ? "" : preferences.getString("pref_group_code", "");
    }

    // Search suggestions are kept per kind, the newest first, ten at most.
    public static void saveSearchSuggestion(int kind, Context context, String query, boolean replace) {
        SharedPreferences preferences = prefs(context);
        if (preferences == null || query == null || query.trim().isEmpty()) {
            return;
        }
        String key = "search_suggestions_" + kind;
        ArrayList<String> items = new ArrayList<>();
        items.add(query.trim());
        if (!replace) {
            for (String item : preferences.getString(key, "").split("\n")) {
                if (!item.isEmpty() && !item.equalsIgnoreCase(query.trim()) && items.size() < 10) {
                    items.add(item);
                }
            }
        }
        preferences.edit().putString(key, TextUtils.join("\n", items)).apply();
    }

    // How well a title matches a search: exact 3, starts with it 2, contains it 1, else 0.
    public static int matchScore(String title, String query, ArrayList<String> stopWords, boolean ignoreAccents) {
        if (title == null || query == null) {
            return 0;
        }
        String text = title.toLowerCase();
        String search = query.toLowerCase();
        if (ignoreAccents) {
            text = stripAccents(text);
            search = stripAccents(search);
        }
        if (stopWords != null) {
            for (String stop : stopWords) {
                text = text.replace(stop.toLowerCase(), " ").trim();
            }
        }
        if (text.equals(search)) {
            return 3;
        }
        if (text.startsWith(search)) {
            return 2;
        }
        return text.contains(search) ? 1 : 0;
    }

    public static int matchPairScore(String title, String subtitle, String query, ArrayList<String> stopWords, boolean ignoreAccents) {
        return Math.max(matchScore(title, query, stopWords, ignoreAccents), matchScore(subtitle, query, stopWords, ignoreAccents));
    }

    /**
     * The spellings that read as the same word (the phrase games keep them out of a phrase's extra words): the word
     * as written, in lower case, with a capital first letter, and each without accents.
     */
    public static ArrayList<String> getSimilarWords(int languageId, Context context, String word) {
        ArrayList<String> similar = new ArrayList<>();
        if (word == null || word.isEmpty()) {
            return similar;
        }
        String lower = word.toLowerCase(Locale.ROOT);
        String capital = lower.substring(0, 1).toUpperCase(Locale.ROOT) + lower.substring(1);
        for (String form : new String[]{word, lower, capital}) {
            for (String variant : new String[]{form, stripAccents(form)}) {
                if (!similar.contains(variant)) {
                    similar.add(variant);
                }
            }
        }
        return similar;
    }

    /** The same for every part of a phrase that is not one of the ignored signs. */
    public static ArrayList<String> getPhraseVariants(Context context, String[] parts, ArrayList ignored, int languageId) {
        ArrayList<String> variants = new ArrayList<>();
        for (String part : parts) {
            if (part == null || (ignored != null && ignored.contains(part))) {
                continue;
            }
            for (String variant : getSimilarWords(languageId, context, part)) {
                if (!variants.contains(variant)) {
                    variants.add(variant);
                }
            }
        }
        return variants;
    }

    static String stripAccents(String text) {
        return java.text.Normalizer.normalize(text, java.text.Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    // What a right answer in the alphabet and rules games earns, as {flowers, bees}: a first-try
    // answer (1) a flower and two bees, a later right answer one bee, a wrong answer (0) nothing.
    public static int[] getKeyActionState(Context context, int topicId, int subtopicId, int gameId, int answer) {
        if (answer == 1) {
            return new int[]{1, 2};
        }
        return new int[]{0, answer > 1 ? 1 : 0};
    }

    // What a right answer of the word and phrase games earns, as {flowers, bees}: the same as the alphabet games'
    // answers (getKeyActionState), the item and the word only name what was answered.
    public static int[] getActionState(Context context, int appId, int circleGameId, int actionType, int itemId, String word, int answer) {
        return getKeyActionState(context, appId, circleGameId, actionType, answer);
    }

    /** The ids (first column) that a query of the course database finds; dataSpace only picks the caller's table. */
    public static QueryResult2 getWordOrPhraseIds(int dataSpace, Context context, String query) {
        // The words (2) or phrases (3) database answers (Presentations, Groups, Words, Phrases are there), as "4,7,9".
        StringBuilder ids = new StringBuilder();
        int count = 0;
        Cursor cursor = context == null ? null : getDatabaseForApp(context, dataSpace).rawQuery(query);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                if (count++ > 0) {
                    ids.append(",");
                }
                ids.append(cursor.getString(0));
            }
            cursor.close();
        }
        return new QueryResult2(ids.toString(), count);
    }

    // ---------------------------------------------------------------- levels of a course

    // The course's levels of words (2) or phrases (3) as one group (Category rows of the language).
    public static FileInfo loadDefaultCategory(Context context, int appId, int languageId) {
        if (context == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            AbstractDatabaseHelper db = getDatabaseForApp(context, appId);
            db.ensureOpen();
            if (db.database == null) {
                return null;
            }
            cursor = db.database.rawQuery("Select GroupID, LevelID from Category where LanguageID = ? order by LevelID",
                    new String[]{String.valueOf(languageId)});
            FileInfo info = null;
            while (cursor != null && cursor.moveToNext()) {
                if (info == null) {
                    info = new FileInfo(cursor.getInt(0));
                }
                info.addLevel(new LevelItem(cursor.getInt(1)));
            }
            return info;
        } catch (Exception e) {
            logSqlException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    // Where a downloaded file of the content type (2 words, 3 phrases, else the alphabet) is kept; null without a
    // context or a file name.
    public static FileInfo getFileInfo(Context context, String fileName, int type) {
        if (context == null || fileName == null || fileName.isEmpty()) {
            return null;
        }
        FileInfo info = new FileInfo();
        info.path = context.getFilesDir().getAbsolutePath() + "/ImagesDirectory/" + getFolderName(type) + "/" + fileName;
        return info;
    }

    // A favourite item's table id names the app whose levels it holds: the same lookup with the id as the app id; an
    // id that is not a number names none.
    public static FileInfo loadDefaultCategory(Context context, String tableId, int languageId) {
        if (tableId == null || !tableId.matches("\\d{1,9}")) {
            return null;
        }
        return loadDefaultCategory(context, Integer.parseInt(tableId), languageId);
    }

    public static FileInfo loadDefaultCategory(Object context, int appId, int languageId) {
        return loadDefaultCategory((Context) context, appId, languageId);
    }

    public static FileInfo getLevelInfo(Context context, int appId, int languageId) {
        return loadDefaultCategory(context, appId, languageId);
    }

    // The levels of the content type (2 words, 3 phrases) that the language's Category lists, limited to the given
    // level ids when there are any; for the download screen, which then checks each level's state.
    public static LevelDownloadStatus getLevelStatusForLanguage(int appId, int languageId, Context context, List<Integer> levelIds) {
        LevelDownloadStatus status = new LevelDownloadStatus();
        FileInfo info = loadDefaultCategory(context, appId, languageId);
        if (info == null) {
            return status;
        }
        for (LevelItem level : info.levels) {
            if (levelIds == null || levelIds.isEmpty() || levelIds.contains(level.levelId)) {
                status.add(appId, level.levelId);
            }
        }
        return status;
    }

    public static LevelDownloadStatus getLevelStatus(Context context, int appId, int languageId, List<Integer> levelIds) {
        return getLevelStatusForLanguage(appId, languageId, context, levelIds);
    }

    // Every level of the content type that has a group, in level order (the given ids are already queued by the caller).
    public static LevelDownloadStatus getAllLevelsStatus(int appId, Context context, List<Integer> levelIds) {
        LevelDownloadStatus status = new LevelDownloadStatus();
        if (context == null) {
            return status;
        }
        Cursor cursor = null;
        try {
            AbstractDatabaseHelper db = getDatabaseForApp(context, appId);
            db.ensureOpen();
            if (db.database == null) {
                return status;
            }
            cursor = db.database.rawQuery("Select distinct LevelID from Groups order by LevelID", new String[0]);
            while (cursor != null && cursor.moveToNext()) {
                status.add(appId, cursor.getInt(0));
            }
        } catch (Exception e) {
            logSqlException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return status;
    }

    // The streak-completed screen's back key ("ED"): it does nothing, the screen stays until its own buttons go on
    // (the game's ExitDialogFragment has no view of its own and would cover the screen with an empty dialog).
    public static void showED(HostActivity activity) {
    }

    // The consent screen over the dashboard, when the app asks for consent again.
    public static void showConsentScreen(HostActivity activity) {
        ConsentFragment fragment = new ConsentFragment();
        fragment.isOnBoarding = false;
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.CoursesContentContainer, fragment, "consent_fragment").commitAllowingStateLoss();
    }

    // A synced speech rate, kept to one decimal as the settings sliders step.
    public static float roundToOneDecimal(float value) {
        return Math.round(value * 10f) / 10f;
    }

    /**
     * The text size in px for a phrase game's word tiles: the big text size, lowered one px at a
     * time (to at most half of it) until the widest word, with the tile's side padding, fits the
     * board's width (the screen's width while the board is not laid out yet).
     */
    public static int fitTextSize(Context context, android.widget.LinearLayout board, com.nex3z.flowlayout.FlowLayout flow, java.util.ArrayList<String> words) {
        float size = context.getResources().getDimension(R.dimen.big_text_size);
        float min = size / 2.0F;
        int width = board != null && board.getWidth() > 0 ? board.getWidth() : context.getResources().getDisplayMetrics().widthPixels;
        int padding = dpToPx(16) + (flow != null ? flow.getPaddingLeft() + flow.getPaddingRight() : 0);
        android.graphics.Paint paint = new android.graphics.Paint();
        while (size > min) {
            paint.setTextSize(size);
            float widest = 0.0F;
            for (String word : words) {
                widest = Math.max(widest, paint.measureText(word));
            }
            if (widest + padding <= width) {
                break;
            }
            size -= 1.0F;
        }
        return (int) size;
    }

    /**
     * Checks an address before an account is made for it or a reset is sent to it (on this
     * device: a well-formed address whose domain has a dot), then runs onValid or onInvalid on
     * the activity's UI thread.
     */
    public static void verifyEmail(Activity activity, String email, Runnable onValid, Runnable onInvalid) {
        String address = email == null ? "" : email.trim();
        int at = address.lastIndexOf('@');
        boolean valid = android.util.Patterns.EMAIL_ADDRESS.matcher(address).matches()
                && at > 0 && address.indexOf('.', at) > at + 1 && !address.endsWith(".");
        activity.runOnUiThread(valid ? onValid : onInvalid);
    }

    /**
     * Reads the email check service's answer, {"debounce":{"code":"5","error":"..."},...}: the
     * check's code (0 when the answer cannot be read) and the service's error text, if any.
     */
    public static EmailCheckResult parseDebounceResponse(String response) {
        try {
            org.json.JSONObject result = new org.json.JSONObject(response).getJSONObject("debounce");
            return new EmailCheckResult(Integer.parseInt(result.optString("code", "0").trim()), result.optString("error", ""));
        } catch (org.json.JSONException | NumberFormatException | NullPointerException e) {
            return new EmailCheckResult(0, "");
        }
    }

    /**
     * The purchase's profile data as the billing flow carries it: the signed-in user's id with the product and its
     * base plan, as JSON, e.g. {"uid":"u1","productId":"com.fel.one.subscription","basePlan":"annual"}.
     */
    public static String getPurchaseJson(Context context, String productId, String basePlan) {
        try {
            org.json.JSONObject json = new org.json.JSONObject();
            json.put("uid", AppPreferences.getCurrentUserId(context));
            json.put("productId", productId);
            json.put("basePlan", basePlan == null ? "" : basePlan);
            return json.toString();
        } catch (org.json.JSONException e) {
            return "{}";
        }
    }
}
