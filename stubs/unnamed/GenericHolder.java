// Stand-in for merged renamed library holders under one shrunk name: by kind, a value node of an object's
// description (29: first the name, second the next node, third the value), a prepared query of the local database
// (first the database, second the SQL, third the bound arguments), or the objects a response handler needs.
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class GenericHolder {
    public final byte kind;
    public Object first, second, third;

    public GenericHolder(byte kind) {
        this.kind = kind;
    }

    public GenericHolder(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public void bindArgs(Object... args) {
        this.third = args;
    }

    // Runs the query and hands each row to the consumer.
    public void forEach(java.util.function.Consumer<Cursor> consumer) {
        Cursor cursor = runQuery();
        try {
            while (cursor.moveToNext()) {
                consumer.accept(cursor);
            }
        } finally {
            cursor.close();
        }
    }

    public Cursor runQuery() {
        Object[] args = (Object[]) third;
        String[] values = null;
        if (args != null) {
            values = new String[args.length];
            for (int i = 0; i < args.length; i++) values[i] = args[i] == null ? null : String.valueOf(args[i]);
        }
        return ((SQLiteDatabase) first).rawQuery((String) second, values);
    }
}
