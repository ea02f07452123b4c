// Stand-in for Guava's reverse natural ordering (renamed): compares Comparables in descending order.
package unnamed;

public class ReverseOrdering extends AbstractComparator {
    public static final ReverseOrdering INSTANCE = new ReverseOrdering();

    @Override
    public int compare(Object left, Object right) {
        if (left == null || right == null) {
            throw new NullPointerException();
        }
        return ((Comparable) right).compareTo(left);
    }

    @Override
    public AbstractComparator toDescending() {
        return NaturalOrdering.INSTANCE;
    }
}
