/*
 * Static pass-throughs to AppHelper and AppPreferences: each method forwards its arguments
 * unchanged, so callers using these names reach the same store and preferences.
 */
package unnamed;

import android.content.Context;

/**
 * Another name of AppHelper, the in-app notifications store, under which the notification popup
 * and the sign-in screens call its methods.
 */
public class NotificationUtils extends AppHelper {
    public NotificationUtils(byte type) {
        super(type);
    }

    /**
     * The argument order, id and then context, is the same as queueNotification's, so nothing is
     * reordered here.
     */
    public static void setNotification(int id, Context context, int lang) {
        queueNotification(id, context, lang);
    }

    public static String[] getActionLabels(Context context, int id) {
        return getButtonLabels(context, id);
    }

    public static String[] getActionLinks(Context context, int id) {
        return getResourceIds(context, id);
    }

    public static boolean shouldShow(Context context, int id, int courseCode, int displayType) {
        return shouldShowNotification(context, id, courseCode, displayType);
    }

    public static String getCurrentUser(Context context) {
        return AppPreferences.getCurrentUserId(context);
    }

    /**
     * Returns the key that NotificationsDatabase.queryNotifications compares its userKey against;
     * any other key makes that query return null.
     */
    public static String getCurrentUserKey(Context context) {
        return AppPreferences.getCurrentUserDb(context);
    }
}
