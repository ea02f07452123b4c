// Stand-in for the Kotlin collections' reversed-view index helpers (ReversedViewsKt): B maps an element index of the
// reversed view to the backing list, C a position between elements.
package unnamed;

import java.util.List;

public final class ReversedViewsKt {
    public static int B(int index, List list) {
        int last = list.size() - 1;
        if (index < 0 || index > last) {
            throw new IndexOutOfBoundsException("Element index " + index + " must be in range [0, " + last + "].");
        }
        return last - index;
    }

    public static int C(int index, List list) {
        int size = list.size();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("Position index " + index + " must be in range [0, " + size + "].");
        }
        return size - index;
    }
}
