// Stand-in for an array-backed collection of the Kotlin library's map builder that ArrayIterator walks: its items,
// its size, and the check that it was not changed under the iterator.
package unnamed;

import java.util.ConcurrentModificationException;

public class ArrayContainer3 {
    public Object[] items = new Object[0];
    public int size;
    public int modCount;
    public int expectedModCount;

    public void ensureValid() {
        if (modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }
}
