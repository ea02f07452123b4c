// Stand-in for Guava's natural ordering, the comparator a sorted collection without one uses.
package unnamed;

import java.util.Comparator;

public final class ComparatorDefaults {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Comparator<Object> NATURAL = (a, b) -> ((Comparable) a).compareTo(b);
}
