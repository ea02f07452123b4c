package unnamed;

import android.content.Context;

/**
 * The user's databases under the name most callers use: the current user's progress database
 * (earnings, hints, progress, level states) and the shared user data database.
 */
public final class DatabaseProvider {
    public static ProgressDatabaseHelper getInstance(Context context) {
        return ProgressDatabaseHelper.getInstance(context);
    }

    public static ProgressDatabaseHelper getProgressDatabase(Context context) {
        return ProgressDatabaseHelper.getInstance(context);
    }

    public static ProgressDatabaseHelper getUserDataInstance(Context context) {
        return ProgressDatabaseHelper.getUserDataInstance(context);
    }
}
