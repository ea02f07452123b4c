// Stand-in for the immutable set of another shaded copy of the immutable collections library (shrunk name xwa): its
// list view G() is made once by H(), and w copies its elements into an array from index 0.
package unnamed;

import java.util.AbstractSet;

public abstract class xwa extends AbstractSet {
    public final byte kind;
    private transient vra asList;

    public xwa(byte kind) {
        this.kind = kind;
    }

    public vra G() {
        vra list = asList;
        if (list == null) {
            list = H();
            asList = list;
        }
        return list;
    }

    public abstract vra H();

    public int w(Object[] dst) {
        int i = 0;
        for (Object element : this) {
            dst[i++] = element;
        }
        return i;
    }
}
