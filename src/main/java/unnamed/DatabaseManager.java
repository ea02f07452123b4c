package unnamed;

import android.content.Context;

/**
 * The user's progress databases: the one of the current user and the shared user-data one.
 */
public final class DatabaseManager {

    public static ProgressDatabaseHelper getInstance(Context context) {
        return ProgressDatabaseHelper.getInstance(context);
    }

    public static ProgressDatabaseHelper getUserDataInstance(Context context) {
        return ProgressDatabaseHelper.getUserDataInstance(context);
    }

    public static NotificationsDatabase getNotificationsDatabase(Context context) {
        return new NotificationsDatabase(context, ProgressDatabaseHelper.getInstance(context));
    }
}
