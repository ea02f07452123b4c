// Stand-in for Room's cursor helper: a column's index by name, also when the cursor names it in backticks.
package unnamed;

import android.database.Cursor;

public final class CursorUtils {
    public static int getColumnIndex(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        if (index >= 0) {
            return index;
        }
        return cursor.getColumnIndex("`" + name + "`");
    }
}
