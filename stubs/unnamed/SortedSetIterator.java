// Stand-in for the iterator of Firebase's ImmutableSortedSet: it walks the delegate iterator of the set's entries.
package unnamed;

import java.util.Iterator;

public final class SortedSetIterator implements Iterator {
    public final Object delegate;

    public SortedSetIterator(Iterator delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return ((Iterator) delegate).hasNext();
    }

    @Override
    public Object next() {
        return ((Iterator) delegate).next();
    }
}
