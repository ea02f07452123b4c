// Stand-in for the support SQLite library's cursor factory that binds a query's arguments before it runs.
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

/**
 * Binds each argument to its 1-based SQLite index by type before building the cursor; an unlisted
 * type binds as its string, unlike SimpleSQLiteQuery, which throws IllegalArgumentException.
 */
public class BindArgsCursorFactory implements SQLiteDatabase.CursorFactory {
    public final Object[] args;
    public final byte kind;

    public BindArgsCursorFactory(Object[] args, byte kind) {
        this.args = args;
        this.kind = kind;
    }

    @Override
    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                Object a = args[i];
                int index = i + 1;
                if (a == null) query.bindNull(index);
                else if (a instanceof byte[]) query.bindBlob(index, (byte[]) a);
                else if (a instanceof Float || a instanceof Double) query.bindDouble(index, ((Number) a).doubleValue());
                else if (a instanceof Number) query.bindLong(index, ((Number) a).longValue());
                else if (a instanceof Boolean) query.bindLong(index, (Boolean) a ? 1 : 0);
                else query.bindString(index, a.toString());
            }
        }
        return new SQLiteCursor(driver, editTable, query);
    }
}
