package unnamed;

import android.content.ContentValues;
import android.content.Context;

// The per-course streak row of the user's streak database (table streak): best run, current run,
// last day learnt (epoch day), total seconds, and whether the row is synced (0 waits for upload).
public final class CourseStreakStore {
    private CourseStreakStore() {
    }

    // values: best, last, last_day, total_d, as StreakManager.recordGameTime reads them.
    public static void save(Context context, int courseCode, int[] values, int sync) {
        AbstractDatabaseHelper db = DatabaseHelper.getInstance(context);
        if (db == null) return;
        ContentValues row = new ContentValues();
        row.put("best", values[0]);
        row.put("last", values[1]);
        row.put("last_day", values[2]);
        row.put("total_d", values[3]);
        row.put("sync", sync);
        if (db.update("streak", row, "course=?", new String[]{String.valueOf(courseCode)}) == 0) {
            row.put("course", courseCode);
            db.insert("streak", null, row);
        }
    }
}
