// Stand-in for the iterator of a Firebase sorted key set: it walks the entries of its source.
package unnamed;

import java.util.Iterator;

public final class KeySetIterator implements Iterator {
    public final Object source;

    public KeySetIterator(Iterator source) {
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return ((Iterator) source).hasNext();
    }

    @Override
    public Object next() {
        return ((Iterator) source).next();
    }
}
