/*
 * Receives callbacks when a range of items is inserted or removed.
 */
package unnamed;

public interface ItemRangeListener {
    void onItemRangeInserted(int i, int i2);

    void onItemRangeRemoved(int i, int i2);
}
