// Stand-in for the cursor adapter library's CursorFilter: with no query provider the filter's
// result is the adapter's cursor, which is installed when it changed; a row reads as its adapter's string.
package unnamed;

import android.database.Cursor;
import android.widget.Filter;

public final class CursorFilter extends Filter {
    public CursorBackedAdapter a;

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        return a.convertToString((Cursor) resultValue);
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        Cursor cursor = a.cursor;
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        if (results.values != null && results.values != a.cursor) {
            a.changeCursor((Cursor) results.values);
        }
    }
}
