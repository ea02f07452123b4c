package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseHelper3 {
    // The open SQLite file of the local document cache.
    public SQLiteDatabase db;

    // One statement with its bound arguments (the remote documents' backfill).
    public void execute(String sql, Object[] args) {
        db.execSQL(sql, args);
    }

    // One statement with its arguments given one by one (a migration's cleanup).
    public void executeStatement(String sql, Object... args) {
        db.execSQL(sql, args);
    }
}
