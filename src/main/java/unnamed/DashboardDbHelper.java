/*
 * Opens the per-user dashboard SQLite database through a process-wide singleton and creates its
 * three progress tables on first creation. Callers go through getInstance rather than the
 * constructor so that every caller shares one helper.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class DashboardDbHelper extends SqlDatabase {
    public static DashboardDbHelper instance;

    /**
     * The first call fixes the file name, for example "P_42" when the current user database is
     * "42". Later calls return that same helper whichever user is current then. Synchronization
     * stops two threads from each building a helper.
     */
    public static synchronized DashboardDbHelper getInstance(Context context) {
        DashboardDbHelper dashboardDbHelper = instance;
        if (dashboardDbHelper == null) {
            dashboardDbHelper = new DashboardDbHelper(context, "P_" + AppPreferences.getCurrentUserDb(context), 1);
            instance = dashboardDbHelper;
        }
        return dashboardDbHelper;
    }

    @Override // unnamed.AbstractDatabaseHelper
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        // The tables use IF NOT EXISTS, so running this against a database that already has them
        // leaves them and their rows as they are.
        if (sQLiteDatabase != null) {
            sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS dashboardProgress ( id INTEGER primary key autoincrement, courseId INTEGER DEFAULT (0), appId INTEGER DEFAULT (0), topicId INTEGER DEFAULT (0), subtopicId INTEGER DEFAULT (0), type INTEGER DEFAULT (0), progress FLOAT DEFAULT (0));");
            sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS totalProgress ( id integer primary key autoincrement, course integer, app integer, progress float, timestamp integer);");
            sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS levelProgress ( id INTEGER primary key autoincrement, course INTEGER DEFAULT (0), app INTEGER DEFAULT (0), level TEXT NOT NULL, type TEXT NOT NULL, progress FLOAT);");
        }
    }

    /**
     * The schema version is 1 and this does nothing, so a schema change here would need matching
     * migration steps before it reaches existing installs.
     */
    @Override // unnamed.AbstractDatabaseHelper
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
    }

    public DashboardDbHelper(Context context, String dbFileName, Integer version) {
        super(context, dbFileName, version);
    }
}
