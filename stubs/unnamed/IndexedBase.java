// Stand-in for the index-based list iterator of the immutable collections library: walks
// positions 0..size-1 and asks the subclass for each element.
package unnamed;

import java.util.NoSuchElementException;

public abstract class IndexedBase extends UnmodifiableListIterator {
    public final int size;
    public int position;

    public IndexedBase(int size, int position) {
        if (position < 0 || position > size) {
            throw new IndexOutOfBoundsException("index " + position + " of size " + size);
        }
        this.size = size;
        this.position = position;
    }

    public abstract Object getElement(int i);

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return getElement(position++);
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return getElement(--position);
    }

    @Override
    public final int previousIndex() {
        return position - 1;
    }
}
