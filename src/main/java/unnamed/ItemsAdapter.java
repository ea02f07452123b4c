package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A list adapter with one chosen row: its rows, the listener told about a choice, and the context
 * it shows them in.
 */
public abstract class ItemsAdapter extends RecyclerView.Adapter {
    public final ArrayList items = new ArrayList();
    public Context context;
    public Object listener;
    public int selectedPosition = -1;

    public final void addItems(ArrayList more) {
        int start = items.size();
        items.addAll(more);
        notifyItemRangeInserted(start, more.size());
    }

    // Marks one row as chosen and redraws the old and the new one.
    public final void selectItem(int position) {
        int old = selectedPosition;
        selectedPosition = position;
        if (old >= 0) notifyItemChanged(old);
        if (position >= 0) notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
