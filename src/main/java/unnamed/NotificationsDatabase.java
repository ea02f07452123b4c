package unnamed;

import android.content.Context;
import android.database.Cursor;

/** The in-app notifications of a user, kept in the Notifications table of that user's progress database. */
public final class NotificationsDatabase {
    public final Context context;
    public final ProgressDatabaseHelper helper;

    public NotificationsDatabase(Context context, ProgressDatabaseHelper helper) {
        this.context = context;
        this.helper = helper;
    }

    /** The unread notifications due now, newest first; null when userKey is not the current user's database. */
    public Cursor queryNotifications(String userKey) {
        if (helper == null || userKey == null || !userKey.equals(AppPreferences.getCurrentUserDb(context))) {
            return null;
        }
        return helper.rawQuery(AppHelper.buildUnreadQuery(context));
    }
}
