/*
 * Immutable list view over an array that holds at most one element, read from index 0 or 1 of the
 * array depending on a flag.
 */
package unnamed;

import java.util.Objects;

public final class StridedImmutableList extends ImmutableListBase {
    public final transient Object[] elements;
    public final transient boolean offset;
    public final transient boolean hasOneElement;

    /**
     * Only whether i and i2 are nonzero is kept: i chooses the array slot and i2 sets the size to
     * 1 or 0.
     */
    public StridedImmutableList(int i, int i2, Object[] objArr) {
        super((byte) 2);

        this.elements = objArr;

        this.offset = i != 0;

        this.hasOneElement = i2 != 0;
    }

    @Override
    public final Object get(int i) {
        IndexChecks.checkElementIndex(i, hasOneElement ? 1 : 0);
        // Index i maps to 2i plus 1 when offset is set. Since size is at most 1, only i = 0 passes
        // the check, giving slot 0 or slot 1.
        int i2 = (i << 1) + (offset ? 1 : 0);
        Object obj = this.elements[i2];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return hasOneElement ? 1 : 0;
    }
}
