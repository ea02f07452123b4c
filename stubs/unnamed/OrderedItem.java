// Stand-in for an item with a sort key that a renamed comparator orders (lower key first).
package unnamed;

public class OrderedItem {
    public final long key;

    public OrderedItem(long key) {
        this.key = key;
    }
}
