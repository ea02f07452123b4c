/*
 * Maps a zero-based position to a bucket number and an offset inside that bucket, and iterates
 * through BucketIndexIterator.
 */
package unnamed;

import java.util.Iterator;

public final class BucketIndex implements Iterable {

    public final int bucket;
    public final long offset;
    public BucketIndex(final int i) {
        final int index = i + 1;
        // Example: i=5 gives index 6, bucket floor(log2 6)=2 and offset 3&6=2; i=0 gives bucket 0,
        // offset 0.
        bucket = (int) Math.floor(Math.log(index) / Math.log(2.0));
        offset = ((long) ((1 << bucket) - 1)) & index;
    }

    @Override public final Iterator iterator() {
        return new BucketIndexIterator(this);
    }
}
