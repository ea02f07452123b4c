/*
 * In mode 0 it highlights one visible row of a list host; in every other mode it only refreshes
 * the host's selection. Mode 0 does nothing without a RecyclerView, or when targetIndex falls
 * outside items, which only gates the search. Otherwise it finds the first entry of items whose
 * first letter matches a visible item and highlights the child view at that visible position.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToItemRunnable implements Runnable {

    public final ListHost host;
    public final byte mode;

    @Override
    public final void run() {
        switch (mode) {
            default: {
                this.host.refreshSelection();
                return;
            }
            case 0: {
                if (this.host.recyclerView != null) {
                    RecyclerView.ViewHolder firstHolder = null;
                    if (this.host.targetIndex >= 0 && this.host.targetIndex < this.host.items.size()) {
                        for (int j = 0; j < this.host.items.size(); j++) {
                            for (int m = 0; m < this.host.visibleItems.size(); m++) {
                                // Items are taken in order, and for each one the visible entries
                                // are scanned. For example, items Ab and Ba with visible Bx and Ay
                                // match at j 0 and m 1, so child 1 is highlighted if there are at
                                // least two children.
                                if (((LetterItem) this.host.items.get(j)).text.charAt(0) == ((LetterItem) this.host.visibleItems.get(m)).text.charAt(0)
                                        && m < this.host.recyclerView.getChildCount()) {
                                    RecyclerView recyclerView = this.host.recyclerView;
                                    firstHolder = recyclerView.getChildViewHolder(recyclerView.getChildAt(m));
                                    break;
                                }
                            }
                            if (firstHolder != null) {
                                break;
                            }
                        }
                    }
                    if (firstHolder != null) {
                        this.host.setHighlighted(firstHolder.itemView, true);
                    }
                }
                return;
            }
        }
    }
    public ScrollToItemRunnable(ListHost listHost, byte b) {
        this.mode = b;
        this.host = listHost;
    }
}
