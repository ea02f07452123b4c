/*
 * Indexed view on IndexedBase whose elements come from a source picked by kind: kind 0 wraps an
 * Iterable array, kind 1 an ImmutableList3.
 */
package unnamed;

import java.io.Serializable;

public final class IterablesList extends IndexedBase {
    public final byte kind;
    public final Serializable source;

    public IterablesList(int i, Iterable[] iterableArr) {
        super(i, 0);
        this.kind = (byte) 0;
        this.source = iterableArr;
    }

    public IterablesList(ImmutableList3 immutableList3, int i) {
        super(immutableList3.size(), i);
        this.kind = (byte) 1;
        this.source = immutableList3;
    }

    @Override
    public final Object getElement(int i) {
        switch (this.kind) {
            case (byte) 0:
                // Each call returns a fresh iterator over the i-th iterable, so repeated calls
                // with the same index start again from the beginning.
                return ((Iterable[]) this.source)[i].iterator();
            default:
                return ((ImmutableList3) this.source).get(i);
        }
    }
}
