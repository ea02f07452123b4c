// Stand-in for Guava's ImmutableList (a renamed copy): a read-only list whose array-backed forms hand out their array.
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

public abstract class ImmutableListBase extends AbstractList implements RandomAccess {
    public final byte kind;

    public ImmutableListBase(byte kind) {
        this.kind = kind;
    }

    public int getCount() {
        return size();
    }

    // Copies the elements into dst from its start; gives how many.
    public int copyTo(Object[] dst) {
        int n = size();
        for (int i = 0; i < n; i++) {
            dst[i] = get(i);
        }
        return n;
    }

    // The backing array of an array-backed list, else null.
    public Object[] getArray() {
        return null;
    }

    public int getOffset() {
        throw new UnsupportedOperationException();
    }
}
