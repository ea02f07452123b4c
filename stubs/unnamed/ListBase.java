// Stand-in for the read-only list base of the Kotlin standard library: a java.util list whose
// subclasses give get and their size, as size() or as getSize().
package unnamed;

import java.util.AbstractList;

public abstract class ListBase extends AbstractList {
    /** The iterator of the empty list. */
    public static final ReadOnlyIterator EMPTY_ITERATOR = new ReadOnlyIterator() {
        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public Object next() {
            throw new java.util.NoSuchElementException();
        }
    };

    /** The merged-class argument of the original; the base uses no state of its own. */
    public ListBase(int unused) {
    }

    /** Overridden by subclasses that count through getSize(); the others override size(). */
    public int getSize() {
        return size();
    }

    @Override
    public int size() {
        return getSize();
    }
}
