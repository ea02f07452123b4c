// Stand-in for the libraries' small loggers (CameraX's Logger and kin) as the shrinker merged them:
// checks whether a level is logged for a tag, and logs through android.util.Log.
package unnamed;

import android.util.Log;

public final class AppLog {
    private AppLog() {
    }

    // The message is the tag's own name; true when the level is logged for the tag.
    public static boolean log(int level, String tag) {
        boolean loggable = isLoggable(level, tag);
        if (loggable) {
            Log.println(level, tag, tag);
        }
        return loggable;
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static boolean isLoggable(int level, String tag) {
        return Log.isLoggable(truncate(tag), level);
    }

    public static boolean isEnabled(int level, String tag) {
        return isLoggable(level, tag);
    }

    public static void warn(String message, Throwable error) {
        Log.w("AppLog", message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e("AppLog", message, error);
    }

    // Log tags longer than 23 characters are not accepted on older systems.
    private static String truncate(String tag) {
        return tag.length() <= 23 ? tag : tag.substring(0, 23);
    }
}
