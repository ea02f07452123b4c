/*
 * Saves one progress row for a course and app on a background thread as an upsert. It builds the
 * values, tries to update the matching totalProgress row, and inserts only when nothing was
 * updated.
 */
package unnamed;

import android.content.ContentValues;

public final class ProgressUpdateThread extends Thread {

    public final BaseActivity context;
    public final int courseId;
    public final int appId;
    public final float progress;
    public final long timestamp;
    public final void run() {
        final AbstractDatabaseHelper db = DashboardDbHelper.getInstance(context);
        final ContentValues values = new ContentValues();
        final String[] whereArgs = new String[2];
        values.put("course", courseId);
        values.put("app", appId);
        values.put("progress", progress);
        values.put("timestamp", timestamp);
        // The ids are passed as strings in the same order as the two placeholders in the where
        // clause.
        whereArgs[0] = String.valueOf(courseId);
        whereArgs[1] = String.valueOf(appId);
        // update returns the number of changed rows. Zero means no row yet matches this course and
        // app, so the same values are inserted as a new row.
        if (db.update("totalProgress", values, "course = ? AND app = ? ", whereArgs) == 0) {
            db.insert("totalProgress", null, values);
        }

    }

    public ProgressUpdateThread(final BaseActivity context, final int courseId, final int appId, final float progress, final long timestamp) {
        super();
        this.context = context;
        this.courseId = courseId;
        this.appId = appId;
        this.progress = progress;
        this.timestamp = timestamp;
    }
}
