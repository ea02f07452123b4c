// Stand-in for the listener of a clickable list's rows: told the data of the row clicked.
package unnamed;

public interface ItemRowClickListener {
    void onItemClick(ItemData item);
}
