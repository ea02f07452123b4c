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

    // Language id -> language code. Ids that are the second variant of a language map to the
    // code of the first with a region.
    static final HashMap<Integer, String> LANGUAGE_CODES = new HashMap<>();
    static {
        String[] codes = {
                null, "af", "sq", "ar", "hy", "az", "eu", "be", "bn", "bs", "bg", "ca", "zh", "hr", "cs", "da",
                "en", "eo", "et", "fi", "fr", "gl", "ka", "de", "el", "gu", "ht", "he", "hi", "hu", "is", "id",
                "ga", "it", "ja", "kn", "kk", "km", "ko", "ky", "lo", "la", "lv", "lt", "mk", "ms", "mt", "pt",
                "mr", "mn", "ne", "no", "fa", "es", "pl", "pa", "ro", "ru", "sr", "si", "sk", "sl", "sw", "sv",
                "tl", "pt-BR", "ta", "te", "th", "tr", "uk", "ur", "uz", "vi", "cy", "yi", "zu", "es-MX", "ps",
                "tg", "en-US"};
        for (int i = 1; i < codes.length; i++) {
            LANGUAGE_CODES.put(i, codes[i]);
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

    public static boolean isSingleCourseApp(Context context) {
        return isSeparateMode(context);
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

    public static int getLanguageId(Context context) {
        return getCurrentCourseCode(context);
    }

    public static int getLearningLanguage(Context context) {
        return getCurrentCourseCode(context);
    }

    public static int getLearnLanguageId(Context context) {
        return getCurrentCourseCode(context);
    }

    public static int getLearningLanguageId(Context context) {
        return getCurrentCourseCode(context);
    }

    public static int getCurrentLanguageId(Context context) {
        return getCurrentCourseCode(context);
    }

    public static int getSelectedLanguageId(Context context) {
        return getCurrentCourseCode(context);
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

    public static Locale toLocale(String code) {
        return parseLocale(code);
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

    public static String getLanguageName(Context context, int languageId) {
        return getLanguageTitleForApp(context, languageId);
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

    public static boolean takeSameLanguageInfo(Context context) {
        return areLanguagesSimilar(context);
    }

    // Languages written without spaces keep a spaced copy of each phrase (column PhraseSpace).
    public static boolean hasNoPhraseSpaces(Context context, int languageId) {
        return NO_SPACE_CODES.contains(getLanguageCode(context, languageId).split("-")[0]);
    }

    public static boolean usesPhraseSpace(Context context, int languageId) {
        return hasNoPhraseSpaces(context, languageId);
    }

    // ---------------------------------------------------------------- user

    public static boolean isUserLoggedIn(Context context) {
        AuthUser user = FirebaseAuth.getInstance().getCurrentUser();
        return user != null && !user.isAnonymous();
    }

    public static boolean isLoggedIn(Context context) {
        return isUserLoggedIn(context);
    }

    public static String getUserUid(Context context, FirebaseUser user) {
        if (user == null || user.info == null) {
            return null;
        }
        return user.info.uid;
    }

    public static String getUserDocumentId(Context context, FirebaseUser user) {
        return getUserUid(context, user);
    }

    // A signed-in user whose data lives in their own user database.
    public static boolean hasUserAccess(Context context) {
        return isUserLoggedIn(context) && !DEFAULT_USER_DB.equalsIgnoreCase(AppPreferences.getCurrentUserDb(context));
    }

    public static boolean isSyncAllowed(Context context) {
        return hasUserAccess(context) && getNetworkType(context) != 0;
    }

    public static boolean canSync(Context context) {
        return isSyncAllowed(context);
    }

    // Whether the activity (or the context's activity) is still on screen.
    public static boolean isHostActive(Context context) {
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

    public static int getConnectionType(Context context) {
        return getNetworkType(context);
    }

    public static int getNetworkState(Context context) {
        return getNetworkType(context);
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

    public static int getToday() {
        return getTodayEpochDay();
    }

    public static int getTodayDay() {
        return getTodayEpochDay();
    }

    public static int getCurrentDay() {
        return getTodayEpochDay();
    }

    public static int currentDay() {
        return getTodayEpochDay();
    }

    // The epoch day of a time, -1 standing for now.
    public static int getDay(long millis) {
        return toEpochDays(millis == -1L ? System.currentTimeMillis() : millis);
    }

    public static int getDayIndex(long millis) {
        return getDay(millis);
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

    public static boolean isDarkTheme(Context context) {
        return isDarkMode(context);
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

    public static String getTextColor(Context context, int kind) {
        return colorHex(context, kind);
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

    public static int enterAnimation(Context context) {
        return getEnterAnimation(context);
    }

    public static int exitAnimation(Context context) {
        return getExitAnimation(context);
    }

    public static int openEnterAnim(Context context) {
        return getEnterAnimation(context);
    }

    public static int openExitAnim(Context context) {
        return getExitAnimation(context);
    }

    public static int getSlideInAnimation(Context context) {
        return getEnterAnimation(context);
    }

    public static int getSlideOutAnimation(Context context) {
        return getExitAnimation(context);
    }

    public static int closeEnterAnim(Context context) {
        return getBackAnimation(context);
    }

    public static int closeExitAnim(Context context) {
        return getCloseAnimation(context);
    }

    public static int getBackEnterAnimation(Context context) {
        return getBackAnimation(context);
    }

    public static int getBackExitAnimation(Context context) {
        return getCloseAnimation(context);
    }

    public static int getCloseBackAnimation(Context context) {
        return getCloseAnimation(context);
    }

    public static int getFinishInAnimation(Context context) {
        return getBackAnimation(context);
    }

    public static int getFinishOutAnimation(Context context) {
        return getCloseAnimation(context);
    }

    // ---------------------------------------------------------------- logging and dialogs

    public static void logSqlException(Exception e) {
        Log.e(TAG, "database error", e);
    }

    public static void logException(Exception e) {
        Log.e(TAG, "error", e);
    }

    public static void showMessageDialog(Context context, String title, String message) {
        if (!(context instanceof Activity) || !isHostActive(context)) {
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
        if (category == 2) {
            for (int id = 201; id <= 219; id++) {
                ids.add(id);
            }
        } else if (category == 3) {
            for (int id = 301; id <= 312; id++) {
                ids.add(id);
            }
        }
        return ids;
    }
}
