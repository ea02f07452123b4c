package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

/**
 * Corruption handler for the words and phrases files that AbstractDatabaseHelper opens directly.
 * The file is kept (it is course data, not user data); the handle is dropped so the next
 * ensureOpen reopens it.
 */
public final class HelperErrorHandler implements DatabaseErrorHandler {
    public final AbstractDatabaseHelper helper;

    public HelperErrorHandler(AbstractDatabaseHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onCorruption(SQLiteDatabase dbObj) {
        Logger5.getInstance().log("HelperErrorHandler", "corrupt database: " + helper.dbFileName);
        helper.close();
    }
}
