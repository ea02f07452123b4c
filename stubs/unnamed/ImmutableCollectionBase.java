// Stand-in for the renamed immutable set base of the collection library (ImmutableSet): read-only, with construct
// (here I) making a set of the first n distinct elements.
package unnamed;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class ImmutableCollectionBase extends AbstractCollection implements Set {
    // The largest table size the set factory uses.
    public static final int I = 1 << 30;

    public final int kind;

    public ImmutableCollectionBase(byte kind) {
        this.kind = kind;
    }

    public abstract UnmodifiableListIterator asList();

    public abstract int copyIntoArray(Object[] array);

    // The set of the distinct elements among the first n of the array, in their order.
    public static ImmutableCollectionBase I(int n, Object[] elements) {
        LinkedHashSet set = new LinkedHashSet(Arrays.asList(elements).subList(0, n));
        return new ArraySet(set.toArray());
    }

    public Iterator E() {
        return iterator();
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof Set && ((Set) o).size() == size() && containsAll((Set) o));
    }

    @Override
    public int hashCode() {
        int h = 0;
        for (Object e : this) {
            h += e == null ? 0 : e.hashCode();
        }
        return h;
    }

    static final class ArraySet extends ImmutableCollectionBase {
        final Object[] elements;

        ArraySet(Object[] elements) {
            super((byte) 0);
            this.elements = elements;
        }

        @Override
        public UnmodifiableListIterator asList() {
            return new UnmodifiableListIterator() {
                int index;

                @Override
                public boolean hasNext() {
                    return index < elements.length;
                }

                @Override
                public Object next() {
                    return elements[index++];
                }
            };
        }

        @Override
        public int copyIntoArray(Object[] array) {
            System.arraycopy(elements, 0, array, 0, elements.length);
            return elements.length;
        }

        @Override
        public Iterator iterator() {
            return Arrays.asList(elements).iterator();
        }

        @Override
        public int size() {
            return elements.length;
        }
    }
}
