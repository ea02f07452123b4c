/*
 * A read-only bidirectional iterator over an indexed collection that refuses add and set.
 */
package unnamed;

import java.util.ListIterator;

public final class ElementListIterator extends UnmodifiableListIterator implements ListIterator {
    /**
     * Cursor between elements. It ranges from 0 to size, and next() advances it after reading.
     */
    public int index;
    /**
     * The element count is captured once at construction, so later growth or shrinkage of the
     * collection is not seen.
     */
    public final int size;
    public final IndexedCollection list;

    public final Object elementAt(int index) {
        return this.list.get(index);
    }

    @Override
    public final void add(Object object0) {
        throw new UnsupportedOperationException();
    }

    public ElementListIterator(IndexedCollection elements, int index) {
        super((byte) 4);
        int elementCount = elements.size();
        // Rejects a start index outside the collection's bounds before any field is set.
        IndexChecks.checkPositionIndex(index, elementCount);
        this.size = elementCount;
        this.index = index;
        this.list = elements;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final Object next() {
        if(this.hasNext()) {
            return this.elementAt(this.index++);
        }
        Logger.checkError();
        return null;
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        if(this.hasPrevious()) {
            // The cursor is decremented before reading, so previous() right after next() returns
            // the same element.
            return this.elementAt(--this.index);
        }
        Logger.checkError();
        return null;
    }

    @Override
    public final int previousIndex() {
        return this.index - 1;
    }

    @Override
    public final void set(Object object0) {
        throw new UnsupportedOperationException();
    }
}
