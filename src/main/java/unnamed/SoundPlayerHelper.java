package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

/** Time spent in the app per course and day (the inAppDuration table, milliseconds). */
public final class SoundPlayerHelper {

    private SoundPlayerHelper() {
    }

    // Adds durationMs to today's row of the course; a new day gets a new row.
    public static void trackDuration(int courseCode, long durationMs, Context context) {
        AbstractDatabaseHelper db = DatabaseHelper.getInstance(context);
        String[] key = {String.valueOf(courseCode), String.valueOf(AppUtils.getTodayEpochDay())};
        long stored = 0L;
        db.ensureOpen();
        Cursor c = db.database.rawQuery("Select duration from inAppDuration where courseID = ? and day = ? Limit 1", key);
        if (c != null) {
            if (c.moveToFirst()) {
                stored = c.getLong(0);
            }
            c.close();
        }
        ContentValues values = new ContentValues();
        values.put("duration", stored + durationMs);
        values.put("sync", 0);
        if (db.update("inAppDuration", values, "courseID=? and day =? ", key) == 0) {
            values.put("courseID", courseCode);
            values.put("day", AppUtils.getTodayEpochDay());
            db.insert("inAppDuration", null, values);
        }
    }
}
