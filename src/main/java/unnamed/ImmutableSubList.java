/*
 * Presents a fixed-length, read-only window over another list without copying it. Each index is
 * shifted by offset and read from the backing list. Nested sublists are re-based onto that same
 * backing list.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class ImmutableSubList extends ImmutableList3 {
    public final transient int offset;
    public final ImmutableList3 backing;
    public final transient int size;

    public ImmutableSubList(ImmutableList3 list, int i, int i2) {
        this.backing = list;
        this.offset = i;
        this.size = i2;
    }

    @Override // java.util.List
    public final Object get(int i) {
        // Bounds are checked against this view's size rather than the backing list's. An index
        // past the window fails even when the backing list holds that element.
        Preconditions4.checkElementIndex(i, this.size);
        return backing.get(i + this.offset);
    }

    @Override
    public final Object[] getArray() {
        return backing.getArray();
    }

    @Override // java.util.List
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int getEndIndex() {
        return backing.getStartIndex() + this.offset + this.size;
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final int getStartIndex() {
        return backing.getStartIndex() + this.offset;
    }

    @Override // java.util.List
    public final int size() {
        return this.size;
    }

    @Override // java.util.List
    public final ImmutableList3 subList(int i, int i2) {
        // Example: with offset 3, subList(1, 4) asks the backing list for 4 to 7, so a view of a
        // view refers straight to the original.
        Preconditions4.checkPositionIndexes(i, i2, this.size);
        ImmutableList3 immutableList3 = this.backing;
        int i3 = this.offset;
        return immutableList3.subList(i + i3, i2 + i3);
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
