// Stand-in for the iterator of a Firebase database Path: its keys from front to back.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ChildKeyIterator implements Iterator {
    public ChildKey remaining;

    public ChildKeyIterator(ChildKey path) {
        this.remaining = path;
    }

    @Override
    public boolean hasNext() {
        return !remaining.isEmpty();
    }

    @Override
    public Object next() {
        if (remaining.isEmpty()) {
            throw new NoSuchElementException("No more elements.");
        }
        Codec front = remaining.getFront();
        remaining = remaining.popFront();
        return front;
    }
}
