// Stand-in for the collections library's filtering iterator (Iterators.filter): the elements of an iterator that the predicate accepts.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringIterator implements Iterator {
    public final Iterator source;
    public final PredicateMatcher predicate;
    private Object next;
    private boolean ready;

    /**
     * A null source or predicate is accepted here, unlike Guava's Iterators.filter, which throws
     * NullPointerException.
     */
    public FilteringIterator(Iterator source, PredicateMatcher predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public boolean hasNext() {
        while (!ready && source.hasNext()) {
            Object candidate = source.next();
            if (predicate.apply(candidate)) {
                next = candidate;
                ready = true;
            }
        }
        return ready;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        ready = false;
        Object result = next;
        next = null;
        return result;
    }
}
