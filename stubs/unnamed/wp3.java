// Stand-in for the immutable list of the immutable collections library under another shrunk name: an
// ImmutableList3 that holds a copy of a collection (y is copyOf).
package unnamed;

import java.util.Collection;

public final class wp3 extends ImmutableList3 {
    public final Object[] items;

    public wp3(Object[] items) {
        this.items = items;
    }

    public static wp3 y(Collection elements) {
        return new wp3(elements.toArray());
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
