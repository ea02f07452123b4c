// Stand-in for the list iterator of the Kotlin standard library's read-only reversed list view:
// walks the view by index; the view itself maps each index to the reversed position.
package unnamed;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * Calls get on the view at each step, whereas Kotlin moves the backing list's own iterator, so
 * that iterator's fail-fast checks are missing here.
 */
public class ReversedListIterator implements ListIterator {
    final List view;
    int index;

    public ReversedListIterator(List view, int index) {
        if (index < 0 || index > view.size()) {
            throw new IndexOutOfBoundsException("index " + index + " of size " + view.size());
        }
        this.view = view;
        this.index = index;
    }

    @Override
    public boolean hasNext() {
        return index < view.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return view.get(index++);
    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return view.get(--index);
    }

    @Override
    public int nextIndex() {
        return index;
    }

    @Override
    public int previousIndex() {
        return index - 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Read-only view");
    }

    @Override
    public void set(Object o) {
        throw new UnsupportedOperationException("Read-only view");
    }

    @Override
    public void add(Object o) {
        throw new UnsupportedOperationException("Read-only view");
    }
}
