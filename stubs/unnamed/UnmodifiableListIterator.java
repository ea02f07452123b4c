// Stand-in for the read-only iterator base of the immutable collections library: every write
// throws. Subclasses give hasNext/next, and list iterators the index moves as well.
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public abstract class UnmodifiableListIterator implements ListIterator {
    public final byte kind;

    public UnmodifiableListIterator() {
        this.kind = 0;
    }

    public UnmodifiableListIterator(byte kind) {
        this.kind = kind;
    }

    @Override
    public boolean hasPrevious() {
        return false;
    }

    @Override
    public Object previous() {
        throw new NoSuchElementException();
    }

    @Override
    public int nextIndex() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int previousIndex() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object o) {
        throw new UnsupportedOperationException();
    }
}
