// The app's task that stores a year's learning days read from the cloud (ReminderTask, shrunk name).
package unnamed;

import android.content.ContentValues;
import android.content.Context;

import java.util.ArrayList;

// Each row is {day index, duration, xp}. A day without a local row gets the cloud's (already synced);
// a day with one keeps the larger duration and xp, so local time not yet uploaded is not lost.
public class ReminderTask {
    public int year;
    public Context context;
    public ArrayList<int[]> dataToStore;

    public ReminderTask(int year, Context context, ArrayList<int[]> dataToStore) {
        this.year = year;
        this.context = context;
        this.dataToStore = dataToStore;
    }

    public void start() {
        new Thread(this::store, "ReminderTask").start();
    }

    public void store() {
        DatabaseHelper db = DatabaseHelper.getInstance(context);
        for (int[] row : dataToStore) {
            int[] local = StreakManager.getDayDurationAndXp(context, row[0]);
            ContentValues values = new ContentValues();
            values.put("duration", Math.max(local[0], row[1]));
            values.put("xp", Math.max(local[1], row[2]));
            if (db.update("yearDuration", values, "day =? ", new String[]{String.valueOf(row[0])}) == 0) {
                values.put("day", row[0]);
                values.put("year", year);
                values.put("sync", 1);
                db.insert("yearDuration", null, values);
            }
        }
    }
}
