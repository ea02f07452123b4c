// Stand-in for the renamed iterator that draws from a tagged iterable's source.
package unnamed;

import java.util.Iterator;

public class DelegatingIterator implements Iterator {
    public final TaggedIterable owner;
    public Iterator delegate;

    public DelegatingIterator(TaggedIterable owner) {
        this.owner = owner;
    }

    private Iterator delegate() {
        if (delegate == null) {
            Object source = owner.source;
            delegate = source instanceof Iterable ? ((Iterable) source).iterator() : java.util.Collections.emptyIterator();
        }
        return delegate;
    }

    @Override
    public boolean hasNext() {
        return delegate().hasNext();
    }

    @Override
    public Object next() {
        return delegate().next();
    }
}
