/*
 * A fixed-length window onto a range of a parent list, read through an offset without copying.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubListView extends ListBase implements RandomAccess {
    public final ListBase parent;
    public final int offset;
    public final int length;
	
    @Override
    public final int size() {
        return length;
    }

    /**
     * Checks index against length, then reads parent index plus offset; with offset 2, get(1)
     * reads parent index 3.
     */
    @Override
    public final Object get(int index) {
        int count = length;
        if (index >= 0 && index < count) {
            return parent.get(index + offset);
        }
        ByteStringChecks.throwIndexOutOfBounds(Analytics.concat("index: ", index, count, ", size: "));
        return null;
    }

    /**
     * Wraps the same parent with shifted bounds, so views never nest; 1 to 3 on offset 2 covers
     * parent 3 to 5.
     */
    @Override
    public final List subList(int fromIndex, int toIndex) {
        IndexChecks.checkFromToIndex(fromIndex, toIndex, length);
        int base = offset;
        return new SubListView(parent, fromIndex + base, base + toIndex);
    }

    public SubListView(ListBase parent, int offset, int end) {
        super(0);
        this.parent = parent;
        this.offset = offset;
        IndexChecks.checkFromToIndex(offset, end, parent.size());
        length = end - offset;
    }
}
