// Stand-in for a renamed Play services / Firebase internal (OrderComparison); only the members the code calls.
package unnamed;

public class OrderComparison {
    public static int compare(OrderedItem a0, OrderedItem a1) {
        return 0;
    }
}
