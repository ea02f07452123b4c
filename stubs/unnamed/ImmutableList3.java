// Stand-in for the immutable list of the immutable collections library: a read-only,
// serializable random-access list with array-backed factories.
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Objects;
import java.util.RandomAccess;

public abstract class ImmutableList3 extends AbstractList implements RandomAccess, Serializable {
    /** Iterator over the empty list (over no iterables: ImmutableArray.EMPTY is not made yet while ImmutableArray starts this class). */
    public static final IterablesList EMPTY = new IterablesList(0, new Iterable[0]);
    public static final IterablesList EMPTY_ITERATOR = EMPTY;
    public static final IterablesList EMPTY_ITR = EMPTY;

    /** True when this list is a view on part of a larger array. */
    public boolean isPartialView() {
        return false;
    }

    public Object writeReplace() {
        return new ArraySerialForm(toArray());
    }

    /** Copies the elements into dst from offset on; returns the index after the last copy. */
    public int copyInto(int offset, Object[] dst) {
        int n = size();
        for (int i = 0; i < n; i++) {
            dst[offset + i] = get(i);
        }
        return offset + n;
    }

    /** The backing array, or null when there is none to share. */
    public Object[] internalArray() {
        return null;
    }

    public int internalOffset() {
        return 0;
    }

    public int internalLength() {
        return size();
    }

    public Object[] getArray() {
        return internalArray();
    }

    public int getStartIndex() {
        return internalOffset();
    }

    public int getEndIndex() {
        return internalOffset() + internalLength();
    }

    public int internalArrayStart() {
        return getStartIndex();
    }

    public int internalArrayEnd() {
        return getEndIndex();
    }

    @Override
    public IterablesList listIterator(int index) {
        return new IterablesList(this, index);
    }

    @Override
    public ImmutableList3 subList(int from, int to) {
        Preconditions4.checkPositionIndexes(from, to, size());
        if (from == 0 && to == size()) {
            return this;
        }
        return new ImmutableSubList(this, from, to - from);
    }

    public ImmutableArray reverse() {
        Object[] arr = toArray();
        Collections.reverse(java.util.Arrays.asList(arr));
        return asImmutableList(arr.length, arr);
    }

    /** Wraps the first n slots of arr without copying; every slot must be non-null. */
    public static ImmutableArray asImmutableList(int n, Object[] arr) {
        if (n == 0) {
            return ImmutableArray.EMPTY;
        }
        for (int i = 0; i < n; i++) {
            Objects.requireNonNull(arr[i], "null element at index " + i);
        }
        return new ImmutableArray(n, arr);
    }

    public static ImmutableArray fromArray(Object[] arr) {
        return asImmutableList(arr.length, arr.clone());
    }

    public static ImmutableArray copyOf(Collection c) {
        if (c instanceof ImmutableArray) {
            return (ImmutableArray) c;
        }
        Object[] arr = c.toArray();
        return asImmutableList(arr.length, arr);
    }

    public static SizedArrayBuilder builder() {
        return new SizedArrayBuilder(4);
    }

    public static ImmutableArray of(Object e) {
        return asImmutableList(1, new Object[]{e});
    }

    public static ImmutableArray create(Object e) {
        return of(e);
    }

    public static ImmutableArray singletonOf(Object e) {
        return of(e);
    }

    public static ImmutableArray pairOf(Object a, Object b) {
        return asImmutableList(2, new Object[]{a, b});
    }

    public static ImmutableArray sortedCopyOf(Comparator comparator, Collection c) {
        ArrayList list = new ArrayList(c);
        list.sort(comparator);
        Object[] arr = list.toArray();
        return asImmutableList(arr.length, arr);
    }
}
