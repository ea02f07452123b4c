package unnamed;

import android.content.ContentValues;
import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;

// Told when one year's learning days have been written to the user's cloud document: the local
// rows of that year (yearDuration) are marked synced, so the next sync leaves them out.
public final class DaySyncListener implements OnSuccessListener {
    public final StreakManager manager;
    public final int year;
    public final Context context;

    public DaySyncListener(StreakManager manager, int year, Context context) {
        this.manager = manager;
        this.year = year;
        this.context = context;
    }

    @Override
    public final void onSuccess(Object result) {
        if (context == null) return;
        AbstractDatabaseHelper db = DatabaseHelper.getInstance(context);
        if (db == null) return;
        ContentValues values = new ContentValues();
        values.put("sync", 1);
        db.update("yearDuration", values, "sync=? and year=?", new String[]{"0", String.valueOf(year)});
    }
}
