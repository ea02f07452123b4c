// Stand-in for the recycler view's ItemTouchHelper under its renamed name: drags (and swipes) the rows of
// a list as its callback allows.
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemDragHelper extends ItemTouchHelper {
    public ItemDragHelper(ItemTouchHelper.Callback callback) {
        super(callback);
    }

    public void attach(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
