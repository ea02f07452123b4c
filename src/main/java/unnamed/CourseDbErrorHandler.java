package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

/**
 * Corruption handler of the course database. The course file is kept; the helper's handle is
 * dropped so that the next use reopens it.
 */
public final class CourseDbErrorHandler implements DatabaseErrorHandler {
    public final CourseDatabaseHelper helper;

    public CourseDbErrorHandler(CourseDatabaseHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onCorruption(SQLiteDatabase dbObj) {
        Logger5.getInstance().log("CourseDbErrorHandler", "corrupt course database: " + dbObj.getPath());
        if (helper.database != null) {
            helper.database.close();
            helper.database = null;
        }
    }
}
