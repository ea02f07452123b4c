// Stand-in for the Firestore local store's SQLite persistence (DatabaseHelper3 names it too): prepares its queries.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class Database extends DatabaseHelper3 {
    public final SQLiteDatabase db;

    public Database(SQLiteDatabase db) {
        this.db = db;
    }

    public Statement prepare(String sql) {
        return new Statement(db, sql);
    }
}
