// Stand-in for the cursor adapter library's ResourceCursorAdapter under a renamed name: the inflater and the
// layouts of its rows and drop-down rows, and the icon of a row's query button (CursorBackedAdapter).
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

public abstract class CursorListAdapter extends BaseCursorAdapter {
    public final LayoutInflater inflater;
    public final int itemLayoutId;
    public final int dropDownLayoutId;
    public final int iconResId;

    public CursorListAdapter(Context context, int itemLayoutId, int dropDownLayoutId, int iconResId) {
        this.inflater = LayoutInflater.from(context);
        this.itemLayoutId = itemLayoutId;
        this.dropDownLayoutId = dropDownLayoutId;
        this.iconResId = iconResId;
    }
}
