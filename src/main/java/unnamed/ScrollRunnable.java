package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

/** Scrolls the hints store to its flower packs once they are listed (kind 0). */
public final class ScrollRunnable implements Runnable {
    public final DispatchHolder owner;
    public final byte kind;

    public ScrollRunnable(DispatchHolder owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The owner's second value is cast to a view, and the hints list is looked up inside it.
        RecyclerView list = ((View) owner.second).findViewById(R.id.hintsRecycler);
        // An empty or unbound list is left alone. With 6 packs listed, it scrolls to position 5.
        if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
            list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        }
    }
}
