/*
 * Iterates the inclusive long range from start to end as boxed Long values: start 3 and end 5
 * yield 3, 4, 5, start equal to end yields one value, and start greater than end yields none.
 */
package unnamed;

import java.util.Iterator;

public final class LongRangeIterator implements Iterator, ImmutableMap2 {
    public final long end;
    public boolean hasNext;
    public long next;

    public LongRangeIterator(long start, long end) {
        this.end = end;
        boolean notEmpty = start <= end;
        this.hasNext = notEmpty;
        this.next = !notEmpty ? end : start;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public final Object next() {
        long value = this.next;
        // Ending on equality with end instead of incrementing past it means an end of
        // Long.MAX_VALUE never overflows.
        if (value == this.end) {
            if (!this.hasNext) {
                IteratorErrors.noSuchElement();
                return null;
            }
            this.hasNext = false;
        } else {
            this.next = 1L + value;
        }
        return value;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
