// Stand-in for the renamed immutable set base of the collection library (ImmutableSet): read-only, backed by an
// internal array, with a list view.
package unnamed;

import java.util.AbstractCollection;
import java.util.Set;

public abstract class ImmutableCollection extends AbstractCollection implements Set {
    private transient ImmutableList2 asList;

    public abstract int copyIntoArray(Object[] dst);

    public abstract int offsetValue();

    public abstract int offsetIndex();

    public abstract Object[] internalArray();

    public abstract ImmutableList2 asImmutableList();

    public ImmutableList2 asList() {
        ImmutableList2 list = asList;
        if (list == null) {
            list = asImmutableList();
            asList = list;
        }
        return list;
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof Set && ((Set) o).size() == size() && containsAll((Set) o));
    }
}
