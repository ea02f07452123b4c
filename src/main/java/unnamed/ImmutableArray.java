/*
 * List over the first length slots of an array, which is kept as passed in and exposed by
 * internalArray from offset zero.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableArray extends ImmutableList3 {
    public final transient Object[] elements;

    public final transient int length;

    /**
     * Shared instance for the empty list.
     */
    public static final ImmutableArray EMPTY = new ImmutableArray(0, new Object[0]);

    @Override
    public final boolean isPartialView() {
        return false;
    }

    public ImmutableArray(int i, Object[] elements) {
        this.elements = elements;
        this.length = i;
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }

    @Override
    public final int copyInto(int offset, Object[] arrayOutput) {
        // Copies the elements into arrayOutput starting at offset and returns the next free slot,
        // e.g. offset 3 with length 2 fills slots 3 and 4 and returns 5.
        System.arraycopy(this.elements, 0, arrayOutput, offset, this.length);
        return offset + this.length;
    }

    @Override
    public final Object get(int index) {
        // Bounds come from length, not the array size, so slots past length stay hidden; a null
        // slot is rejected below.
        Preconditions4.checkElementIndex(index, this.length);
        Object o = this.elements[index];
        Objects.requireNonNull(o);
        return o;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalLength() {
        return this.length;
    }

    @Override
    public final int internalOffset() {
        return 0;
    }
}
