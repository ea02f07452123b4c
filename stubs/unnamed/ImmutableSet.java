// Stand-in for the immutable set of the immutable collections library (renamed ImmutableSet): a read-only set whose
// list view (asList) is made once, by createAsList, and that serializes as the array of its elements.
package unnamed;

import java.io.Serializable;
import java.util.AbstractSet;

public abstract class ImmutableSet extends AbstractSet implements Serializable {
    private transient ImmutableList asList;

    public ImmutableList asList() {
        ImmutableList list = asList;
        if (list == null) {
            list = createAsList();
            asList = list;
        }
        return list;
    }

    public abstract ImmutableList createAsList();

    public UnmodifiableListIterator listIterator() {
        return asList().listIterator(0);
    }

    /** Copies the elements into dst from offset on; returns the index after the last copy. */
    public int copyIntoArray(int offset, Object[] dst) {
        for (Object element : this) {
            dst[offset++] = element;
        }
        return offset;
    }

    /** True when this set is a view on part of a larger structure. */
    public boolean isPartialView() {
        return false;
    }

    public Object writeReplace() {
        return new ArraySerialForm(toArray());
    }
}
