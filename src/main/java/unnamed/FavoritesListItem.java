package unnamed;

/**
 * One row of a favorites list table: its parent folder, its id and type (1 a folder, 2 a word,
 * 3 a phrase), sync flag and order, and either its answer stats (cards) or its name (folders).
 */
public final class FavoritesListItem {
    public final int parentId;
    public final int itemId;
    public final int typeId;
    public final int sync;
    public final int orderId;
    public FlashcardAnswerStats stats;
    public String name;

    public FavoritesListItem(int parentId, int itemId, int typeId, int sync, int orderId, FlashcardAnswerStats stats) {
        this.parentId = parentId;
        this.itemId = itemId;
        this.typeId = typeId;
        this.sync = sync;
        this.orderId = orderId;
        this.stats = stats;
    }

    public FavoritesListItem(int parentId, int itemId, int typeId, int sync, int orderId, String name) {
        this(parentId, itemId, typeId, sync, orderId, (FlashcardAnswerStats) null);
        this.name = name;
    }
}
