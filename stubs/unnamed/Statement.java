// Stand-in for a renamed Play services / Firebase internal (Statement); only the members the code calls.
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

// One query of the Firestore local store: its SQL and arguments, bound by type when it runs.
public class Statement {
    public final SQLiteDatabase db;
    public final String sql;
    public Object[] args = new Object[0];

    public Statement(SQLiteDatabase db, String sql) {
        this.db = db;
        this.sql = sql;
    }

    public void bindArgs(Object[] a0) {
        args = a0;
    }

    public Cursor queryCursor() {
        return db.rawQueryWithFactory((database, driver, table, query) -> {
            for (int i = 0; i < args.length; i++) {
                Object arg = args[i];
                if (arg == null) query.bindNull(i + 1);
                else if (arg instanceof String) query.bindString(i + 1, (String) arg);
                else if (arg instanceof Integer) query.bindLong(i + 1, (Integer) arg);
                else if (arg instanceof Long) query.bindLong(i + 1, (Long) arg);
                else if (arg instanceof Double) query.bindDouble(i + 1, (Double) arg);
                else if (arg instanceof byte[]) query.bindBlob(i + 1, (byte[]) arg);
                else throw new IllegalArgumentException("Unknown argument " + arg + " of type " + arg.getClass());
            }
            return new SQLiteCursor(driver, table, query);
        }, sql, null, null);
    }
}
