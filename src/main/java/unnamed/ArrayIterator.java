/*
 * Iterates over one of five sources chosen by kind. Kind 0 walks a layout manager's children by
 * index through y() and x(). Kind 3 walks an IndexedList. Kinds 1, 2 and 4 walk the items arrays
 * of ArrayContainer1, ArrayContainer2 and ArrayContainer3. Kinds 0 and 3 keep position as the next
 * index to read, starting at 0. The array kinds keep it as the last index read, starting at -1, so
 * they test position + 1 and pre-increment. They also call ensureValid before touching size or
 * items.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;

public final class ArrayIterator implements Iterator {
    /**
     * Selects the branch in hasNext and next; any value other than 0 to 3 takes the
     * ArrayContainer3 branch.
     */
    public final byte kind;

    public int position;

    public final Object source;

    /**
     * Position starts at 0 because kinds 0 and 3 read it before incrementing; kind must match the
     * source or the casts throw ClassCastException.
     */
    public ArrayIterator(Iterable iterable, byte kind) {
        this.kind = kind;
        this.source = iterable;
        this.position = 0;
    }

    public ArrayIterator(AbstractMap map, byte kind) {
        this.kind = kind;
        this.source = map;
        this.position = -1;
    }

    /**
     * Kind is always 4, and requireNonNull makes a null container fail here rather than at the
     * first hasNext.
     */
    public ArrayIterator(ArrayContainer3 arrayList) {
        this.kind = (byte) 4;
        Objects.requireNonNull(arrayList);
        this.source = arrayList;
        this.position = -1;
    }

    @Override
    public final boolean hasNext() {
        byte b = this.kind;
        Object obj = this.source;
        switch (b) {
            case 0:
                return this.position < ((androidx.recyclerview.widget.e) ((LayoutManagerHolder) obj).layoutManager).y();
            case 1:
                ArrayContainer1 arrayContainer1 = (ArrayContainer1) obj;
                arrayContainer1.ensureValid();
                // With size 3 and position -1, hasNext is true for positions -1, 0 and 1, so next
                // succeeds three times.
                return this.position + 1 < arrayContainer1.size;
            case 2:
                ArrayContainer2 arrayContainer2 = (ArrayContainer2) obj;
                arrayContainer2.ensureValid();
                return this.position + 1 < arrayContainer2.size;
            case 3:
                return this.position < ((IndexedList) obj).size();
            default:
                ArrayContainer3 arrayContainer3 = (ArrayContainer3) obj;
                arrayContainer3.ensureValid();
                return this.position + 1 < arrayContainer3.size;
        }
    }

    @Override
    public final Object next() {
        byte b = this.kind;
        Object obj = this.source;
        AbstractEntryPair abstractEntryPair = null;
        switch (b) {
            case 0:
                return ((androidx.recyclerview.widget.e) ((LayoutManagerHolder) obj).layoutManager).x(this.position++);
            case 1:
                ArrayContainer1 arrayContainer1 = (ArrayContainer1) obj;
                arrayContainer1.ensureValid();
                if (hasNext()) {
                    if (arrayContainer1.items[++this.position] != null) {
                        ByteStringChecks.fail();
                    }
                } else {
                    ErrorLogger.fail();
                }
                return null;
            case 2:
                ArrayContainer2 arrayContainer2 = (ArrayContainer2) obj;
                arrayContainer2.ensureValid();
                if (hasNext()) {
                    if (arrayContainer2.items[++this.position] != null) {
                        ByteStringChecks.fail();
                    }
                } else {
                    ErrorLogger.fail();
                }
                return null;
            case 3:
                IndexedList indexedList = (IndexedList) obj;
                int i3 = this.position;
                if (i3 < indexedList.size()) {
                    this.position++;
                    return indexedList.get(i3);
                }
                // Builder capacity is the index's digit count plus 21, the length of the message
                // prefix; position is left unchanged when this is thrown.
                throw new NoSuchElementException(FragmentTransactionFactory.format(i3, "Out of bounds index: ", new StringBuilder(String.valueOf(i3).length() + 21)));
            default:
                ArrayContainer3 arrayContainer32 = (ArrayContainer3) obj;
                arrayContainer32.ensureValid();
                // Checking hasNext again sends a read past size to ErrorLogger.fail instead of
                // indexing the array, and null is then returned.
                if (hasNext()) {
                    int i4 = this.position + 1;
                    this.position = i4;
                    abstractEntryPair = (AbstractEntryPair) arrayContainer32.items[i4];
                } else {
                    ErrorLogger.fail();
                }
                return abstractEntryPair;
        }
    }
}
