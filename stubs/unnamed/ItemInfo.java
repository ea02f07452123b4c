// Stand-in for RecyclerView's ItemAnimator.ItemHolderInfo: the bounds of an item before or after a layout.
package unnamed;

public class ItemInfo {
    public int left, top, right, bottom;
    public int changeFlags;
}
