package unnamed;

import android.content.Context;

/**
 * The course content database: the Media table of every course (letters, words, rules and their
 * groups, one row each, found by LanguageID, TypeID and ParentMediaID). One shared instance; the
 * queries go through AbstractDatabaseHelper (rawQuery, query).
 */
public final class DatabaseHelper2 extends SqlDatabase {
    public static DatabaseHelper2 instance;
    // the course whose content was last opened; -1 after sign-out
    public static int currentId = -1;

    public DatabaseHelper2(Context context, String name) {
        super(context, name, 1);
    }

    public static synchronized DatabaseHelper2 getInstance(Context context) {
        if (instance == null && context != null) {
            // The content shipped with the app, when none was downloaded yet.
            AppUtils.checkDatabase(context, "Media.db");
            instance = new DatabaseHelper2(context, "Media.db");
        }
        return instance;
    }

    public static DatabaseHelper2 getMediaDatabase(Context context) {
        return getInstance(context);
    }
}
