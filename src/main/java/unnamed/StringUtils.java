package unnamed;

import android.database.Cursor;
import android.view.View;

/**
 * Small helpers: per-course queries and view fades.
 */
public final class StringUtils {

    // Adds the value to the list and returns the index advanced by step (a loop's collect-and-step).
    public static int addIndex(int index, int value, int step, java.util.List list) {
        list.add(Integer.valueOf(value));
        return index + step;
    }

    // The same collect-and-step, value first: adds value to the list and returns index + step.
    public static int addAndAdvance(int value, int index, int step, java.util.List list) {
        return addIndex(index, value, step, list);
    }

    // Runs the query with the course id appended to its text (the text ends in "courseID = ").
    public static Cursor queryByCourse(int courseId, AbstractDatabaseHelper database, String query) {
        if (database == null) {
            return null;
        }
        return database.rawQuery(query + courseId);
    }

    // Fades the view to the alpha; a duration of 0 sets it at once.
    public static void animateAlpha(View view, float alpha, long duration) {
        if (duration <= 0L) {
            view.animate().cancel();
            view.setAlpha(alpha);
            return;
        }
        view.animate().alpha(alpha).setDuration(duration).start();
    }

    // Added for LessonLoadTask: appends the last parts of a query and gives its text.
    public static String finish(StringBuilder builder, String part, String end) {
        return builder.append(part).append(end).toString();
    }

    // Appends a number and its unit and gives the text ("150000" and "u" give "150000u").
    public static String appendValue(StringBuilder builder, long value, String unit) {
        return builder.append(value).append(unit).toString();
    }

    // The three parts one after the other (a file name from prefix, language pair and suffix).
    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    /** The Facebook login's target app by its position counted from 1: 1 facebook, 2 instagram. */
    public static String targetAppName(int targetApp) {
        return targetApp == 2 ? "instagram" : "facebook";
    }

    /**
     * The Facebook login screen's intent action: the login behavior's name, by its position counted from 1
     * (1 native with fallback, 2 native only, 3 katana only, 4 web only, 5 dialog only, 6 device auth).
     */
    public static String loginAction(int loginBehavior) {
        String[] names = {"NATIVE_WITH_FALLBACK", "NATIVE_ONLY", "KATANA_ONLY", "WEB_ONLY", "DIALOG_ONLY", "DEVICE_AUTH"};
        return loginBehavior >= 1 && loginBehavior <= names.length ? names[loginBehavior - 1] : names[0];
    }

    // The builder's text with the value and the closing text appended (a data class's toString).
    public static String joinParts(StringBuilder builder, String value, String end) {
        return finish(builder, value, end);
    }

    public static String appendAndClose(StringBuilder builder, String value, char end) {
        return builder.append(value).append(end).toString();
    }
}
