// Stand-in for the database library's bound query (SupportSQLiteQuery's cursor factory) under its shrunk name:
// binds the given arguments to the statement when the cursor is made.
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public class QueryArguments implements SQLiteDatabase.CursorFactory {
    public final Object[] args;
    public final byte kind;

    public QueryArguments(Object[] args, byte kind) {
        this.args = args;
        this.kind = kind;
    }

    @Override
    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        for (int i = 0; i < args.length; i++) {
            Object value = args[i];
            int index = i + 1;
            // Unlike SimpleSQLiteQuery, which throws on unsupported types, this stub binds any
            // Number as long and any other value by toString().
            if (value == null) query.bindNull(index);
            else if (value instanceof byte[]) query.bindBlob(index, (byte[]) value);
            else if (value instanceof Double || value instanceof Float) query.bindDouble(index, ((Number) value).doubleValue());
            else if (value instanceof Number) query.bindLong(index, ((Number) value).longValue());
            else if (value instanceof Boolean) query.bindLong(index, ((Boolean) value) ? 1 : 0);
            else query.bindString(index, value.toString());
        }
        return new SQLiteCursor(driver, editTable, query);
    }
}
