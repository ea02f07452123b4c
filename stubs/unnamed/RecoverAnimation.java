// Stand-in for ItemTouchHelper's recover animation (the name ItemViewHolder is the shop row's): the swiped
// holder, whether it was taken off the list before settling, and whether its animation has ended.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class RecoverAnimation {
    public final RecyclerView.ViewHolder viewHolder;
    public boolean detached;
    public boolean animated;
    // How far the recover animation has run (0 to 1).
    public float animationFraction;

    public RecoverAnimation(RecyclerView.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
}
