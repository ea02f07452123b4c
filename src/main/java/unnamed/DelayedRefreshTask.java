package unnamed;

/**
 * Re-measures a phrase result's expandable parts once its texts are laid out: kind 0 the lower
 * part, kind 1 the top part.
 */
public final class DelayedRefreshTask implements Runnable {
    public final SearchResultViewHolder holder;
    public final byte kind;

    public DelayedRefreshTask(SearchResultViewHolder holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            if (holder.expandedOne != null) holder.expandedOne.requestLayout();
        } else if (holder.expandedOneTop != null) {
            holder.expandedOneTop.requestLayout();
        }
    }
}
