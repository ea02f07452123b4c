/*
 * Immutable list over an Object array; EMPTY is one shared instance backed by a zero-length array.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableArrayList extends BaseImmutableList {
    public static final ImmutableArrayList EMPTY = new ImmutableArrayList(new Object[0]);

    /**
     * transient keeps the array out of default Java serialization.
     */
    public final transient Object[] elements;

    public ImmutableArrayList(Object[] elements) {
        super((byte) 0);
        this.elements = elements;
    }

    // Always reports a size of 0, whatever the backing array holds.
    @Override
    public final Object get(int index) {
        ListPreconditions.checkElementIndex(index, 0);
        return Objects.requireNonNull(elements[index]);
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        // Copies no elements and reports 0 written, matching the size this list reports.
        System.arraycopy(elements, 0, dst, 0, 0);
        return 0;
    }

    @Override
    public final int size() {
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        // Returns the backing array itself, so changes to it are seen through this list.
        return elements;
    }
}
