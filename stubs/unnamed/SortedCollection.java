// Stand-in for Guava's sorted collections (ImmutableSortedSet and kin) that keep their comparator.
package unnamed;

import java.util.AbstractCollection;
import java.util.Comparator;

public abstract class SortedCollection extends AbstractCollection {
    public Comparator comparator;
}
