/*
 * An abstract adapter that shows the rows of one Cursor in list and drop-down widgets. The
 * autoRequery flag marks that a usable cursor is installed, and every read method checks it first.
 * changeCursor swaps cursors, moves the two observers from the old cursor to the new one, updates
 * the "_id" column index, notifies listeners and closes the replaced cursor. Subclasses supply
 * bindView and convertToString. Both view methods cast this to CursorListAdapter for the inflater,
 * layout ids and icon, so they work only in that subclass. getFilter creates a single CursorFilter
 * on first use.
 */
package unnamed;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import com.norvotix.languages.R;

public abstract class CursorBackedAdapter extends BaseAdapter implements Filterable {
    /**
     * Set to true only when changeCursor installs a non-null cursor, and to false when it installs
     * null.
     */
    public boolean autoRequery;
    public boolean autoRequery2;
    public Cursor cursor;
    /**
     * The index of the "_id" column in the current cursor, or -1 when there is no cursor.
     */
    public int idColumn;
    /**
     * Either observer may be null, in which case changeCursor registers and unregisters nothing
     * for it.
     */
    public CursorRequeryObserver contentObserver;
    public CursorDataSetObserver dataSetObserver;
    public CursorFilter cursorFilter;

    public abstract void bindView(View view, Cursor cursor);

    public abstract String convertToString(Cursor cursor);

    @Override // android.widget.BaseAdapter, android.widget.SpinnerAdapter
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Without a valid cursor this returns null instead of a view.
        if (this.autoRequery) {
            this.cursor.moveToPosition(position);
            if (convertView == null) {
                CursorListAdapter cursorAdapter = (CursorListAdapter) this;
                convertView = cursorAdapter.inflater.inflate(cursorAdapter.dropDownLayoutId, parent, false);
            }
            bindView(convertView, this.cursor);
            return convertView;
        }
        return null;
    }

    /**
     * Passing the cursor that is already installed does nothing and closes nothing. A different
     * cursor replaces the old one, and the old one is closed at the end.
     */
    public void changeCursor(Cursor cursor) {
        Cursor cursorOld;
        Cursor cursor2 = this.cursor;
        if (cursor == cursor2) {
            cursorOld = null;
        } else {
            if (cursor2 != null) {
                CursorRequeryObserver cursorRequeryObserver = this.contentObserver;
                if (cursorRequeryObserver != null) {
                    cursor2.unregisterContentObserver(cursorRequeryObserver);
                }
                CursorDataSetObserver cursorDataSetObserver = this.dataSetObserver;
                if (cursorDataSetObserver != null) {
                    cursor2.unregisterDataSetObserver(cursorDataSetObserver);
                }
            }
            cursorOld = this.cursor;
            this.cursor = cursor;
            if (cursor != null) {
                CursorRequeryObserver cursorRequeryObserver2 = this.contentObserver;
                if (cursorRequeryObserver2 != null) {
                    cursor.registerContentObserver(cursorRequeryObserver2);
                }
                CursorDataSetObserver cursorDataSetObserver2 = this.dataSetObserver;
                if (cursorDataSetObserver2 != null) {
                    cursor.registerDataSetObserver(cursorDataSetObserver2);
                }
                // The new cursor must have an "_id" column, or getColumnIndexOrThrow throws.
                this.idColumn = cursor.getColumnIndexOrThrow("_id");
                this.autoRequery = true;
                notifyDataSetChanged();
            } else {
                this.idColumn = -1;
                this.autoRequery = false;
                notifyDataSetInvalidated();
            }
        }
        // Closing happens only after the swap and only for a cursor that was actually replaced.
        if (cursorOld != null) {
            cursorOld.close();
        }
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public final int getCount() {
        Cursor cursor;
        // Returns 0 when no valid cursor is installed.
        if (this.autoRequery && (cursor = this.cursor) != null) {
            return cursor.getCount();
        }
        return 0;
    }

    @Override // android.widget.Filterable
    public final Filter getFilter() {
        // The filter is built once, given a back-reference to this adapter through its field a,
        // and reused on later calls.
        CursorFilter cursorFilter = this.cursorFilter;
        if (cursorFilter != null) {
            return cursorFilter;
        }
        CursorFilter cursorFilter2 = new CursorFilter();
        cursorFilter2.a = this;
        this.cursorFilter = cursorFilter2;
        return cursorFilter2;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        Cursor cursor;
        if (this.autoRequery && (cursor = this.cursor) != null) {
            cursor.moveToPosition(position);
            // The result is the shared cursor itself, moved to the row. It must be read before
            // anything moves it again.
            return this.cursor;
        }
        return null;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        Cursor cursor;
        // Returns 0 for an invalid cursor or for a position the cursor cannot reach.
        if (this.autoRequery && (cursor = this.cursor) != null && cursor.moveToPosition(position)) {
            return this.cursor.getLong(this.idColumn);
        }
        return 0L;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        if (this.autoRequery) {
            if (this.cursor.moveToPosition(position)) {
                if (convertView == null) {
                    CursorListAdapter cursorAdapter = (CursorListAdapter) this;
                    convertView = cursorAdapter.inflater.inflate(cursorAdapter.itemLayoutId, parent, false);
                    // The holder tag and the icon are set only on freshly inflated views. Recycled
                    // views keep what they got at inflation.
                    convertView.setTag(new ListItemViews(convertView));
                    ((ImageView) convertView.findViewById(R.id.edit_query)).setImageResource(cursorAdapter.iconResId);
                }
                bindView(convertView, this.cursor);
                return convertView;
            }
            // A position the cursor cannot reach is reported through Logger2.fail, and no view is
            // returned.
            Logger2.fail(StringUtils2.appendInt(position, "couldn't move cursor to position "));
            return null;
        }
        Logger2.fail("this should only be called when the cursor is valid");
        return null;
    }
}
