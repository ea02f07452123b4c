/*
 * Re-runs the adapter's cursor query whenever the observed content changes, including changes the
 * app itself makes.
 */
package unnamed;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

public final class CursorRequeryObserver extends ContentObserver {
    public final CursorListAdapter cursorHolder;

    public CursorRequeryObserver(CursorListAdapter cursorHolder) {
        // new Handler() binds to the creating thread's Looper, so onChange runs on that thread,
        // and the observer must be built on a thread that has one.
        super(new Handler());
        this.cursorHolder = cursorHolder;
    }

    @Override
    public final boolean deliverSelfNotifications() {
        return true;
    }

    @Override
    public final void onChange(boolean selfChange) {
        BaseCursorAdapter adapter = this.cursorHolder;
        if (adapter.autoRequery2 && adapter.cursor != null && !adapter.cursor.isClosed()) {
            // The requery result is stored so that the adapter can see whether its cursor is still
            // valid.
            adapter.autoRequery = adapter.cursor.requery();
        }
    }
}
