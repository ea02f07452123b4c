/*
 * Singleton comparator using natural ordering; a non-Comparable left argument throws
 * ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public enum ComparableComparator implements Comparator {
    INSTANCE;

    @Override
    public final int compare(Object left, Object right) {
        return ((Comparable) left).compareTo(right);
    }
}
