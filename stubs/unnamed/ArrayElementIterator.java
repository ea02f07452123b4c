// Stand-in for the renamed iterator over an array's elements.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ArrayElementIterator implements Iterator {
    public final Object[] array;
    public int index;

    public ArrayElementIterator(Object[] array) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public Object next() {
        if (index >= array.length) {
            throw new NoSuchElementException();
        }
        return array[index++];
    }
}
