// Stand-in for the cursor adapter library's data set observer under a renamed name: the cursor's changes mark the
// adapter's data valid or invalid and tell its views.
package unnamed;

import android.database.DataSetObserver;

public final class CursorDataSetObserver extends DataSetObserver {
    public final CursorBackedAdapter adapter;

    public CursorDataSetObserver(CursorBackedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        adapter.autoRequery = true;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onInvalidated() {
        adapter.autoRequery = false;
        adapter.notifyDataSetInvalidated();
    }
}
