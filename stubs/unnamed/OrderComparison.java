// Stand-in for a renamed three-way comparison of ordered items (LESS, EQUAL, GREATER).
package unnamed;

public class OrderComparison {
    public enum Order { LESS, EQUAL, GREATER }

    public static Order compare(OrderedItem a, OrderedItem b) {
        int c = Long.compare(a.key, b.key);
        return c < 0 ? Order.LESS : c > 0 ? Order.GREATER : Order.EQUAL;
    }
}
