// Stand-in for the renamed immutable list of the collection library (ImmutableList): read-only, with sublists and a
// reversed view.
package unnamed;

import java.util.AbstractList;

public abstract class ImmutableSequence extends AbstractList {
    public final int kind;

    public ImmutableSequence(byte kind) {
        this.kind = kind;
    }

    public ImmutableSequence reverse() {
        return size() <= 1 ? this : new ReversedSequence(this);
    }

    @Override
    public ImmutableSequence subList(int fromIndex, int toIndex) {
        if (fromIndex < 0 || toIndex > size() || fromIndex > toIndex) {
            throw new IndexOutOfBoundsException("fromIndex " + fromIndex + ", toIndex " + toIndex + ", size " + size());
        }
        // Always a new view; Guava returns this list for the full range and the empty list for an
        // empty one.
        ImmutableSequence outer = this;
        return new ImmutableSequence((byte) 0) {
            @Override
            public Object get(int index) {
                if (index < 0 || index >= size()) {
                    throw new IndexOutOfBoundsException("index " + index + ", size " + size());
                }
                return outer.get(fromIndex + index);
            }

            @Override
            public int size() {
                return toIndex - fromIndex;
            }
        };
    }
}
