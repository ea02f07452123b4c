// Stand-in for the iterator of a document key set (renamed): goes over the keys of the set it wraps.
package unnamed;

import java.util.Iterator;

public class KeyIterator implements Iterator {
    public final Iterator delegate;

    public KeyIterator(Iterator delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        return delegate.next();
    }
}
