// Stand-in for the cloud database's local store (Firestore SQLitePersistence) under its shrunk name: statements and
// queries on the local database.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class Persistence {
    public final SQLiteDatabase db;

    public Persistence(SQLiteDatabase db) {
        this.db = db;
    }

    public void execute(String sql, Object... args) {
        db.execSQL(sql, args);
    }

    public GenericHolder query(String sql) {
        return new GenericHolder(db, sql, null, (byte) 30);
    }
}
