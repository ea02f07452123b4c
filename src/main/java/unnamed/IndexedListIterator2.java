/*
 * Read-only list iterator over an ImmutableList2 that walks positions with a cursor between 0 and
 * the list size taken at construction. add and set throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class IndexedListIterator2 extends UnmodifiableListIterator implements ListIterator {
    public int cursor;
    public final ImmutableList2 list;
    public final int size;

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final Object getElement(int i) {
        return this.list.get(i);
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    /**
     * Moving past the end does not throw: ErrorLogger.logError() is called, null is returned and
     * the cursor is left unchanged.
     */
    @Override
    public final Object next() {
        if (hasNext()) {
            int i = this.cursor;
            this.cursor = i + 1;
            return getElement(i);
        }
        ErrorLogger.logError();
        return null;
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    /**
     * The cursor is decremented before the read, so from cursor 3 this returns element 2 and
     * leaves the cursor at 2.
     */
    @Override
    public final Object previous() {
        if (hasPrevious()) {
            this.cursor--;
            return getElement(this.cursor);
        }
        ErrorLogger.logError();
        return null;
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }

    /**
     * The start position is checked to lie in 0..size, where size itself places the iterator at
     * the end. The size is read once here and later compared by hasNext.
     */
    public IndexedListIterator2(ImmutableList2 immutableList, int i) {
        super((byte) 7);
        int listSize = immutableList.size();
        CompactTables.checkPositionIndex(i, listSize);
        this.size = listSize;
        this.cursor = i;
        this.list = immutableList;
    }
}
