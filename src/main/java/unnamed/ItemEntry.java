package unnamed;

/**
 * One item of a favourites group as the cloud copy stores it: its group, item id, type (2 word,
 * 3 phrase), order and sync state.
 */
public final class ItemEntry {
    public final int parentId;
    public final int itemId;
    public final int type;
    public final int order;
    public final int sync;

    public ItemEntry(int parentId, int itemId, int type, int order, int sync) {
        this.parentId = parentId;
        this.itemId = itemId;
        this.type = type;
        this.order = order;
        this.sync = sync;
    }
}
