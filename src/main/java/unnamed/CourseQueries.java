package unnamed;

import android.database.Cursor;

/** Course-scoped queries on the progress database: the given SQL completed with the course id. */
public final class CourseQueries {
    public static Cursor queryBees(int courseId, ProgressDatabaseHelper db, String sqlPrefix) {
        return db == null ? null : db.rawQuery(sqlPrefix + courseId);
    }
}
