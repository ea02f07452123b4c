package unnamed;

// One row of the purchase history: the purchase type (1 easy, 2 smart, 3 course, 4 shields,
// 5 repair), its icon, its date and its text. The empty item (type 0) is the loading / load-more row.
public final class PurchaseHistoryItem {
    public final int type;
    public final int iconRes;
    public final long date;
    public final String text;

    public PurchaseHistoryItem() {
        this(0, 0, 0L, null);
    }

    public PurchaseHistoryItem(int type, int iconRes, long date, String text) {
        this.type = type;
        this.iconRes = iconRes;
        this.date = date;
        this.text = text;
    }
}
