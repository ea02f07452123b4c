// Stand-in for the immutable list of a second, separately shaded copy of the immutable collections
// library (the billing library's): a read-only random-access list with array-backed factories.
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

public abstract class ImmutableList2 extends AbstractList implements RandomAccess, Serializable {

    /** True when this list is a view on part of a larger array. */
    public boolean isPartialView() {
        return false;
    }

    public static ImmutableList2 copyOf(Collection c) {
        if (c instanceof ImmutableList2 && !((ImmutableList2) c).isPartialView()) {
            return (ImmutableList2) c;
        }
        Object[] elements = c.toArray();
        return fromArray(elements.length, elements);
    }

    /** Wraps the first size slots of elements without copying; every slot must be non-null. */
    public static ImmutableList2 fromArray(int size, Object[] elements) {
        for (int i = 0; i < size; i++) {
            Objects.requireNonNull(elements[i], "at index " + i);
        }
        return new Regular(size, elements);
    }

    static final class Regular extends ImmutableList2 {
        final int size;
        final Object[] elements;

        Regular(int size, Object[] elements) {
            this.size = size;
            this.elements = elements;
        }

        @Override
        public Object get(int index) {
            Objects.checkIndex(index, size);
            return elements[index];
        }

        @Override
        public int size() {
            return size;
        }
    }
}
