package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.lang.ref.WeakReference;

public final class CourseDatabaseHelper extends SQLiteOpenHelper {
    public static CourseDatabaseHelper instance;
    public SQLiteDatabase database;
    /**
     * Because the context is held weakly, openDatabase does nothing once the context has been
     * collected.
     */
    public WeakReference contextRef;

    @Override
    public final synchronized void close() {
        if (database != null) {
            database.close();
            database = null;
        }

    }

    public final Cursor runQuery(String sql) {
        Cursor cursor = null;
        // Lazily reopens after close() or a failed first open. If the file still does not exist,
        // database stays null and the method returns null.
        if (database == null || !database.isOpen()) {
            openDatabase();
        }
        if (database != null && database.isOpen()) {
            try {
                cursor = database.rawQuery(sql, (String[]) null);
            } catch (SQLiteException e) {
                AppUtils.logSqlException(e);
            }
        }

        return cursor;
    }

    public final void openDatabase() {
        WeakReference ref = contextRef;
        try {
            // The database lives next to the app's default database directory
            if (ref.get() != null && (new File(((Context) ref.get())
                    .getDatabasePath("A")
                    .getParent() + "/Courses.db")).exists()) {
                database = SQLiteDatabase
                        .openDatabase(((Context) ref
                                        .get())
                                .getDatabasePath("A")
                                .getParent() + "/Courses.db", (SQLiteDatabase.CursorFactory) null, 17,
                                new CourseDbErrorHandler(this));
                // Write-ahead logging is enabled only when the integrity check passes. A failed
                // check leaves the handle open without it.
                if (database != null && database.isDatabaseIntegrityOk()) {
                    database.enableWriteAheadLogging();
                }
            }
        } catch (Exception e) {
            // Any exception while opening is only logged, so callers see the failure only as a
            // null or closed database.
            Logger7.getInstance().log(e);
        }

    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public CourseDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public static synchronized CourseDatabaseHelper getInstance(Context context) {
        CourseDatabaseHelper helper = instance;
        if (helper == null) {
            Context ctx = context.getApplicationContext();
            helper = new CourseDatabaseHelper(ctx, "Courses.db", (SQLiteDatabase.CursorFactory) null, 17);
            helper.contextRef = new WeakReference(ctx.getApplicationContext());
            helper.openDatabase();
            instance = helper;
        }

        return helper;
    }
}
