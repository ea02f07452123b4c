// Stand-in for the support RecyclerView default item animator's record of one "change": the old and new
// holders of an item and where the old one moves from and to.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class ChangeInfo {
    public RecyclerView.ViewHolder oldHolder;
    public RecyclerView.ViewHolder newHolder;
    public int fromX, fromY, toX, toY;

    public ChangeInfo(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
        this.oldHolder = oldHolder;
        this.newHolder = newHolder;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }
}
