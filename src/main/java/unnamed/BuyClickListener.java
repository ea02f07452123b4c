package unnamed;

import android.view.View;

/**
 * The units button of a favourites group row: the group opens (its sub-groups and cards) on the
 * page that shows the list, through the adapter's row listener (ItemActionListener.onStart). The
 * page takes the group as a PatternScan: its list table, type, group width, id and name.
 */
public final class BuyClickListener implements OnOptionClickListener {
    public final FavoriteMainAdapter owner;
    public final PatternScan item;
    public final int position;

    public BuyClickListener(FavoriteMainAdapter owner, PatternScan item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public final boolean onOptionClick(View view) {
        if (owner.actionHandler == null) {
            return false;
        }
        PatternScan group = new PatternScan(item.label, item.type, 1, item.itemId, item.tag, 0);
        if (item.entries != null) {
            group.replaceEntries(item.entries);
        }
        owner.actionHandler.onStart(group);
        return false;
    }
}
