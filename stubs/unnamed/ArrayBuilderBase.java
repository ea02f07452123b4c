// Stand-in for the renamed array-based collection builder of the collection library: contents grow as items are added.
package unnamed;

import java.util.Arrays;

public class ArrayBuilderBase {
    public Object[] contents;
    public int size;
    public boolean forceCopy;

    public ArrayBuilderBase(int initialCapacity) {
        this.contents = new Object[Math.max(initialCapacity, 1)];
    }

    public ArrayBuilderBase add(Object element) {
        if (element == null) {
            throw new NullPointerException("at index " + size);
        }
        if (contents.length == size || forceCopy) {
            contents = Arrays.copyOf(contents, Math.max(contents.length, size + 1 + (size >> 1)));
            forceCopy = false;
        }
        contents[size++] = element;
        return this;
    }
}
