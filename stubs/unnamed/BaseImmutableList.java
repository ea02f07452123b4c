// Stand-in for Guava's ImmutableList (another renamed copy): a read-only list whose array-backed forms hand out their array.
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

public abstract class BaseImmutableList extends AbstractList implements RandomAccess {
    public final byte kind;

    public BaseImmutableList(byte kind) {
        this.kind = kind;
    }

    // Copies the elements into dst from its start; gives how many.
    public int copyIntoArray(Object[] dst) {
        int n = size();
        for (int i = 0; i < n; i++) {
            dst[i] = get(i);
        }
        return n;
    }

    // The backing array of an array-backed list, else null.
    public Object[] internalArray() {
        return null;
    }
}
