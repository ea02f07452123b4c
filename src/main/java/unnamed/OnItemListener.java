package unnamed;

import android.view.View;

/** Hears a tap on a list row: the row's view and its position in the list. */
public interface OnItemListener {
    void onItemBound(View view, int position);
}
