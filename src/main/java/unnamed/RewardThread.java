package unnamed;

import android.content.ContentValues;
import android.content.Context;

import java.util.ArrayList;

/**
 * Stores a course's learning time per cycle slot as downloaded from the cloud ({course, cycle, day,
 * duration ms} rows, already synced) into inGameDuration, then moves the course's download
 * timestamp ("ds_d_" + course) forward to the newest edit time read.
 */
public final class RewardThread extends Thread {
    public final Context context;
    public final ArrayList<long[]> rows;
    public final long lastEditTime;
    public final int courseId;

    public RewardThread(Context context, ArrayList<long[]> rows, long lastEditTime, int courseId) {
        this.context = context;
        this.rows = rows;
        this.lastEditTime = lastEditTime;
        this.courseId = courseId;
    }

    @Override
    public void run() {
        AbstractDatabaseHelper db = DatabaseHelper.getInstance(context);
        for (long[] row : rows) {
            ContentValues values = new ContentValues();
            values.put("day", row[2]);
            values.put("duration", row[3]);
            values.put("sync", 1);
            String[] key = {String.valueOf(row[0]), String.valueOf(row[1])};
            if (db.update("inGameDuration", values, "courseID=? AND cycle=?", key) == 0) {
                values.put("courseID", row[0]);
                values.put("cycle", row[1]);
                db.insert("inGameDuration", null, values);
            }
        }
        String timestampKey = "ds_d_" + courseId;
        if (AppPreferences.getCnlTimestamp(context, timestampKey) < lastEditTime) {
            AppPreferences.setCnlTimestamp(context, timestampKey, lastEditTime);
        }
    }
}
