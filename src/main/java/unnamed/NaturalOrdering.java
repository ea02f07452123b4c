/*
 * Comparator singleton that orders Comparable values by their own compareTo and rejects nulls.
 * readResolve returns INSTANCE when an instance is deserialized, and the descending form is
 * ReverseOrdering.INSTANCE.
 */
package unnamed;

import java.io.Serializable;

public final class NaturalOrdering extends AbstractComparator
    implements Serializable {

    public static final NaturalOrdering INSTANCE = new NaturalOrdering();

    public NaturalOrdering() {
        super(0);
    }

    private Object readResolve() {

        return INSTANCE;
    }

    @Override
    public final int compare(final Object obj, final Object obj1) {
        Comparable comparable = (Comparable) obj;
        Comparable comparable1 = (Comparable) obj1;
        // Both arguments are checked before compareTo, so a null on either side throws
        // NullPointerException instead of sorting first or last. A non-Comparable argument already
        // fails the cast with ClassCastException.
        if (!(comparable != null)) {
            throw new NullPointerException();
        }
        if (!(comparable1 != null)) {
            throw new NullPointerException();
        } else {
            return comparable.compareTo(comparable1);
        }
    }

    @Override
    public final AbstractComparator toDescending() {

        return ReverseOrdering.INSTANCE;
    }

    @Override
    public final String toString() {

        return "Ordering.natural()";
    }
}
