/*
 * A mutable list view that forwards every operation to a backing ArrayList, translating each index
 * through ReversedViewsKt helpers first. get, set and removal translate with B, while insertion
 * uses C. Size and clear pass straight through.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

public final class OffsetListWrapper extends AbstractMutableList {
    public final ArrayList backingList;

    public OffsetListWrapper(ArrayList backingList2) {
        super(0);
        this.backingList = backingList2;
    }

    @Override
    public final void add(int i, Object element) {
        this.backingList.add(ReversedViewsKt.C(i, this), element);
    }

    @Override
    public final void clear() {
        this.backingList.clear();
    }

    /**
     * g supplies the size, taken directly from the backing list.
     */
    @Override
    public final int g() {
        return this.backingList.size();
    }

    @Override
    public final Object get(int index) {
        return this.backingList.get(ReversedViewsKt.B(index, this));
    }

    @Override
    public final Object i(int index) {
        return this.backingList.remove(ReversedViewsKt.B(index, this));
    }

    @Override
    public final Iterator iterator() {
        // Iterators start at 0 and walk this wrapper rather than the backing list, so each step
        // goes through the same index translation.
        return new IndexListIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator() {
        return new IndexListIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new IndexListIterator(this, i);
    }

    @Override
    public final Object set(int i, Object element) {
        return this.backingList.set(ReversedViewsKt.B(i, this), element);
    }
}
