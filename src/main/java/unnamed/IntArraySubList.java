/*
 * A fixed-size, writable List<Integer> view over the range from start (inclusive) to end
 * (exclusive) of a shared int array. Reads box the array elements, and set writes straight into
 * the array. subList hands out another view over the same array, so a change made through any view
 * shows in all of them. Every index passed in is relative to start and is shifted by start before
 * it touches the array.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;
import java.util.Spliterator;
import java.util.Spliterators;

public final class IntArraySubList extends AbstractList implements RandomAccess, Serializable {
    /**
     * Backing storage, shared with every subList made from this view and not copied anywhere in
     * this class.
     */
    public final int[] array;
    /**
     * Callers must keep start < end: isEmpty reports false and toString reads array[start] first.
     * An empty range is served by Collections.EMPTY_LIST from subList instead.
     */
    public final int start;
    public final int end;

    public IntArraySubList(int start2, int end2, int[] array2) {
        this.array = array2;
        this.start = start2;
        this.end = end2;
    }

    @Override // java.util.AbstractCollection
    public final boolean contains(Object obj) {
        if (obj instanceof Integer) {
            int indexOf = indexOf(obj);
            return indexOf != -1;
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any other List is compared by AbstractList's element-by-element walk.
        if (!(obj instanceof IntArraySubList)) {
            return super.equals(obj);
        }
        IntArraySubList other = (IntArraySubList) obj;
        int size = size();
        if (other.size() != size) {
            return false;
        }
        // Compares primitives at matching offsets of each view, with no boxing, so views over
        // different arrays or offsets can still be equal.
        for (int i = 0; i < size; i++) {
            int arrayIndex = this.start + i;
            if (this.array[arrayIndex] != other.array[other.start + i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int index) {
        Preconditions4.checkElementIndex(index, size());
        int arrayIndex = this.start + index;
        return Integer.valueOf(this.array[arrayIndex]);
    }

    @Override
    public final int hashCode() {
        // Same formula as List.hashCode, because Integer.hashCode(x) is x, so this view hashes
        // equal to any List of the same Integers. For example, [1, 2] gives (1 * 31 + 1) * 31 + 2
        // = 994.
        int h = 1;
        for (int i = this.start; i < this.end; i++) {
            h = (h * 31) + Integer.hashCode(this.array[i]);
        }
        return h;
    }

    @Override
    public final int indexOf(Object obj) {
        // Searches absolute positions from start and converts a hit back to a view index. For
        // example, start 2 with a match at array[5] returns 3. Arguments that are not Integers,
        // null among them, give -1.
        int index = -1;
        if (obj instanceof Integer) {
            int o = ((Integer) obj).intValue();
            int i = this.start;
            int i2 = i;
            while (true) {
                if (i2 >= this.end) {
                    break;
                } else if (this.array[i2] == o) {
                    index = i2;
                    break;
                } else {
                    i2++;
                }
            }
            if (index >= 0) {
                return index - i;
            }
            return -1;
        }
        return -1;
    }

    @Override // java.util.AbstractCollection
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        int index = -1;
        if (obj instanceof Integer) {
            int o = ((Integer) obj).intValue();
            // Same conversion, but scanning back from end - 1, so the last of several matches
            // wins.
            int i = this.end - 1;
            while (true) {
                if (i < this.start) {
                    break;
                } else if (this.array[i] == o) {
                    index = i;
                    break;
                } else {
                    i--;
                }
            }
            int i2 = this.start;
            if (index >= 0) {
                return index - i2;
            }
            return -1;
        }
        return -1;
    }

    @Override // java.util.AbstractList, java.util.AbstractCollection, java.util.List
    public final Object set(int index, Object value) {
        Integer num = (Integer) value;
        // The bounds are checked before the value is unboxed. The getClass call makes a null value
        // throw NullPointerException before the array is written.
        Preconditions4.checkElementIndex(index, size());
        int arrayIndex = this.start + index;
        int[] iArr = this.array;
        int previous = iArr[arrayIndex];
        num.getClass();
        iArr[arrayIndex] = num.intValue();
        return Integer.valueOf(previous);
    }

    @Override // java.util.AbstractCollection
    public final int size() {
        return this.end - this.start;
    }

    @Override // java.util.AbstractList, java.util.AbstractCollection, java.util.List, java.util.Collection, java.lang.Iterable
    public final Spliterator spliterator() {
        // Splits the primitive range of the array directly instead of going through get.
        return Spliterators.spliterator(this.array, this.start, this.end, 0);
    }

    @Override
    public final List subList(int start2, int end2) {
        // The bounds are relative to this view. For example, on a view with start 3, subList(1, 4)
        // becomes a view of array[4] to array[6] over the same array.
        Preconditions4.checkFromToIndex(start2, end2, size());
        if (start2 == end2) {
            return Collections.EMPTY_LIST;
        }
        int i = this.start;
        return new IntArraySubList(start2 + i, i + end2, this.array);
    }

    @Override // java.util.AbstractCollection
    public final String toString() {
        // The initial capacity allows about five characters per element.
        StringBuilder sb = new StringBuilder(size() * 5);
        sb.append('[');
        int i = this.start;
        sb.append(this.array[i]);
        while (true) {
            i++;
            if (i >= this.end) {
                sb.append(']');
                return sb.toString();
            }
            sb.append(", ");
            sb.append(this.array[i]);
        }
    }
}
