/*
 * Opens one SQLite file per signed-in user and creates its six tables on first open.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

// The current user's streak database ("D_" + the user database name): the streak row
// (streakShield), learning time per day (yearDuration), per course and day (inGameDuration,
// inAppDuration), shields bought or given per day (shields) and each course's own run (streak).
// One shared instance.
public final class DatabaseHelper extends AbstractDatabaseHelper {
    /**
     * Every caller shares this instance until closeInstance clears it. The file name is fixed at
     * creation, so closeInstance must run after the current user changes; otherwise getInstance
     * keeps returning the previous user's file.
     */
    public static AbstractDatabaseHelper instance;

    public DatabaseHelper(Context context, String name) {
        super(context, name, 1);
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        // With no instance and a null context, nothing is created and null is returned, which is
        // why callers such as CourseStreakStore.save check for null.
        if (instance == null && context != null) {
            instance = new DatabaseHelper(context, "D_" + AppPreferences.getCurrentUserDb(context));
        }
        return (DatabaseHelper) instance;
    }

    public static synchronized void closeInstance() {
        if (instance != null) {
            instance.close();
            instance = null;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS lets onCreate run over a file that already holds some tables. Every
        // counter defaults to 0, so a row inserted with only some columns starts from zero.
        db.execSQL("CREATE TABLE IF NOT EXISTS streakShield (bestStr INTEGER DEFAULT (0), currentStr INTEGER DEFAULT (0), lastStreak INTEGER DEFAULT (0), currentShi INTEGER DEFAULT (0), missedDays INTEGER DEFAULT (0), lastStrDay INTEGER DEFAULT (0), totalDu INTEGER DEFAULT (0), lastShieldDay INTEGER DEFAULT (0), shieldsTotal INTEGER DEFAULT (0), shieldsUsed INTEGER DEFAULT (0), goalFrom INTEGER DEFAULT (0), goalTo INTEGER DEFAULT (0), Sync INTEGER DEFAULT (0))");
        db.execSQL("CREATE TABLE IF NOT EXISTS yearDuration (day INTEGER, year INTEGER DEFAULT (0), duration INTEGER DEFAULT (0), xp INTEGER DEFAULT (0), sync INTEGER DEFAULT (0))");
        db.execSQL("CREATE TABLE IF NOT EXISTS inGameDuration (courseID INTEGER, day INTEGER, cycle INTEGER DEFAULT (0), duration INTEGER DEFAULT (0), sync INTEGER DEFAULT (0))");
        db.execSQL("CREATE TABLE IF NOT EXISTS inAppDuration (courseID INTEGER, day INTEGER, cycle INTEGER DEFAULT (0), duration INTEGER DEFAULT (0), sync INTEGER DEFAULT (0))");
        db.execSQL("CREATE TABLE IF NOT EXISTS shields (day INTEGER, gift INTEGER DEFAULT (0), buy INTEGER DEFAULT (0), sync INTEGER DEFAULT (0))");
        // No key is declared on course, so one row per course holds only because
        // CourseStreakStore.save inserts only when its update touches no row.
        db.execSQL("CREATE TABLE IF NOT EXISTS streak (course INTEGER, best INTEGER DEFAULT (0), last INTEGER DEFAULT (0), last_day INTEGER DEFAULT (0), total_d INTEGER DEFAULT (0), sync INTEGER DEFAULT (0))");
    }
}
