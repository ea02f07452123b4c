// Stand-in for the iterator over a BucketIndex's bits (a sorted map builder's chunking): from the highest bit of
// the bucket down, whether that bit of the offset is set.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class BucketIndexIterator implements Iterator {
    public final BucketIndex index;
    public int bit;

    public BucketIndexIterator(BucketIndex index) {
        this.index = index;
        this.bit = index.bucket - 1;
    }

    @Override
    public boolean hasNext() {
        return bit >= 0;
    }

    @Override
    public Object next() {
        if (bit < 0) {
            throw new NoSuchElementException();
        }
        boolean set = (index.offset & (1L << bit)) != 0;
        bit--;
        return set;
    }
}
