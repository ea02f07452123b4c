/*
 * Read-only list view over one slot of each pair in a paired array; it reports itself as a partial
 * view.
 */
package unnamed;

import java.util.Objects;

public final class EntryArray extends ImmutableList2 {
    public final transient Object[] elements;
    public final transient boolean keyOffset;
    public final transient int length;

    public EntryArray(int i, int i2, Object[] objArr) {
        this.elements = objArr;
        this.keyOffset = i != 0;
        this.length = i2;
    }

    @Override
    public final Object get(int i) {
        // The index is checked against length, not the array size; with keyOffset true, index 2
        // reads elements[5].
        CompactTables.checkElementIndex(i, this.length);
        // entries are stored in pairs; keyOffset selects the second element of each pair
        Object obj = this.elements[(i << 1) + (this.keyOffset ? 1 : 0)];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }
}
