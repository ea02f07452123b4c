// Stand-in for Kotlin's list builder (kotlin.collections.builders.ListBuilder, renamed): a list that is filled and
// then sealed read-only; EMPTY is the shared sealed empty one.
package unnamed;

import java.util.AbstractList;
import java.util.Arrays;

public class Builder extends AbstractList {
    public static final Builder EMPTY = new Builder(0);

    static {
        EMPTY.sealed = true;
    }

    public Object[] items;
    public int size;
    public boolean sealed;

    public Builder(int capacity) {
        items = new Object[capacity];
    }

    // Fails once the list is sealed.
    public void prepare() {
        if (sealed) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
        return items[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public void add(int index, Object element) {
        prepare();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
        if (size == items.length) {
            items = Arrays.copyOf(items, Math.max(10, size * 2));
        }
        System.arraycopy(items, index, items, index + 1, size - index);
        items[index] = element;
        size++;
        modCount++;
    }
}
