// Stand-in for a renamed library row-click listener of BaseListAdapter (the tapped entry).
package unnamed;

public interface EntryClickListener {
    void onItemClicked(ListEntry entry);
}
