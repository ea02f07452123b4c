/*
 * Bidirectional iterator over a ReadOnlyAbstractList, limited by the size read at construction.
 * next and previous move cursor and read through elementAt, while add and set always throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class ReadOnlyListIterator extends UnmodifiableIterator implements ListIterator {
    public final ReadOnlyAbstractList list;
    public final int size;
    public int cursor;

    public ReadOnlyListIterator(ReadOnlyAbstractList source, int index) {
        super((byte) 2);
        int count = source.size();
        // Valid start indexes run from 0 to count inclusive, because the cursor sits between
        // elements: a 3-element list allows 0 to 3.
        if (index < 0 || index > count) {
            String subject = "index";
            ByteStringChecks.n(CompactTables.describePositionError(index, count, subject));
            throw null;
        } else {
            // Size is captured once, so hasNext doesn't see later changes to the list's length.
            this.size = count;
            this.cursor = index;
            this.list = source;
        }
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final Object elementAt(int i) {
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

    @Override
    public final Object next() {
        Object obj;
        if (hasNext()) {
            int index = this.cursor;
            this.cursor = index + 1;
            obj = elementAt(index);
        } else {
            // When no element is left, ErrorLogger.a() runs, and if it returns, null comes back
            // with the cursor unchanged.
            ErrorLogger.a();
            obj = null;
        }
        return obj;
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        Object obj;
        if (hasPrevious()) {
            // The cursor is decremented before reading: from cursor 2 it reads index 1 and leaves
            // nextIndex 1 and previousIndex 0.
            int index = this.cursor - 1;
            this.cursor = index;
            obj = elementAt(index);
        } else {
            ErrorLogger.a();
            obj = null;
        }
        return obj;
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
