// Stand-in for a renamed library internal (ComparatorUtils): whether a collection is sorted by the given comparator
// (a sorted set without one is in natural order).
package unnamed;

import java.util.Comparator;
import java.util.SortedSet;

public class ComparatorUtils {
    public static boolean hasSameComparator(Comparator comparator, Iterable elements) {
        Object other;
        if (elements instanceof SortedSet) {
            other = ((SortedSet) elements).comparator();
            if (other == null) {
                other = NaturalOrdering.INSTANCE;
            }
        } else if (elements instanceof SortedSetBase) {
            other = ((SortedSetBase) elements).comparator;
        } else {
            return false;
        }
        return comparator.equals(other);
    }
}
