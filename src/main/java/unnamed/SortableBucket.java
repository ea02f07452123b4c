/*
 * Bucket of items ordered by its long sortKey, which starts at Long.MIN_VALUE plus one until it is
 * set.
 */
package unnamed;

import java.util.ArrayList;

public final class SortableBucket implements Comparable {
    public long sortKey = -9223372036854775807L;
    public final ArrayList items = new ArrayList();

    @Override
    public final int compareTo(Object obj) {
        SortableBucket bucket = (SortableBucket) obj;
        return Long.compare(this.sortKey, bucket.sortKey);
    }
}
