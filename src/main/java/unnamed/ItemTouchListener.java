package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * The handle of a favourites row while the list is being reordered (mode 2): touching it starts
 * the row's long press, which begins dragging it.
 */
public final class ItemTouchListener implements View.OnTouchListener {
    public final FavoriteMainAdapter adapter;
    public final PatternScan item;
    public final FavoriteViewHolder holder;

    public ItemTouchListener(FavoriteMainAdapter adapter, PatternScan item, FavoriteViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) return false;
        return holder.itemView.performLongClick();
    }
}
