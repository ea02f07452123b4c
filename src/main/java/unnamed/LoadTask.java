/*
 * Moves the given items in one list on a worker thread, then reports back on the main thread once
 * every move is done.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.ArrayList;

/**
 * Moves favourites items from one group to another off the main thread (MultiTypeHolder2 kind 21), then tells the
 * store's move listener (its ActionHandler's listener).
 */
public final class LoadTask extends AsyncTask<Void, Void, Void> {
    public final CourseProgressStore store;
    public final String listID;
    public final ArrayList items;
    public final int fromGroupId;
    public final int toGroupId;

    public LoadTask(CourseProgressStore store, String listID, ArrayList items, int fromGroupId, int toGroupId) {
        this.store = store;
        this.listID = listID;
        this.items = items;
        this.fromGroupId = fromGroupId;
        this.toGroupId = toGroupId;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Each item must be a PatternScan: another type throws ClassCastException and stops the
        // remaining moves.
        for (Object item : items) {
            store.moveItem(listID, fromGroupId, toGroupId, (PatternScan) item);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // The listener is looked up only after the moves finish. With no action handler, or a
        // listener that is not a GroupMoveListener, nobody is told.
        Object listener = store.actionHandler != null ? ((ActionHandler) store.actionHandler).listener : null;
        if (listener instanceof GroupMoveListener) {
            ((GroupMoveListener) listener).onMoved();
        }
    }
}
