// Stand-in for the immutable sorted set of the immutable collections library (renamed SortedSetBase): a read-only set
// in its comparator's order; the sorted set over an ordered list (ImmutableSortedListSet) gives the lookups and
// views, and the set serializes as the array of its elements.
package unnamed;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Comparator;
import java.util.Iterator;

public abstract class SortedSetBase extends AbstractSet implements Serializable {
    public final Comparator comparator;

    public SortedSetBase(Comparator comparator) {
        this.comparator = comparator;
    }

    public static SortedSetBase emptySet(Comparator comparator) {
        if (NaturalOrdering.INSTANCE.equals(comparator)) {
            return ImmutableSortedListSet.EMPTY;
        }
        return new ImmutableSortedListSet(ImmutableArray.EMPTY, comparator);
    }

    public abstract ImmutableList3 asList();

    public abstract Object ceiling(Object key);

    public abstract Object floor(Object key);

    public abstract Object higher(Object key);

    public abstract Object lower(Object key);

    public abstract Object first();

    public abstract Object last();

    public abstract Iterator descendingIterator();

    public abstract UnmodifiableListIterator sortedIterator();

    public abstract int copyIntoArray(int offset, Object[] destination);

    public abstract Object[] internalArray();

    public abstract int internalArrayStart();

    public abstract int internalArrayEnd();

    public abstract boolean isPartialView();

    public Object writeReplace() {
        return new ArraySerialForm(toArray());
    }
}
