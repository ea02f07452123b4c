// Stand-in for the immutable list of the immutable collections library under another shrunk name: an
// ImmutableList3 that holds a copy of a collection (y is copyOf).
package unnamed;

import java.util.Collection;

public final class ArrayImmutableList extends ImmutableList3 {
    public final Object[] items;

    public ArrayImmutableList(Object[] items) {
        this.items = items;
    }

    public static ArrayImmutableList y(Collection elements) {
        return new ArrayImmutableList(elements.toArray());
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
