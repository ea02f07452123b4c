// Stand-in for the collection library's one-element immutable set.
package unnamed;

import java.util.Collections;
import java.util.Iterator;

public final class SingletonSet extends ImmutableCollectionBase {
    public final Object element;

    public SingletonSet(Object element) {
        super((byte) 1);
        this.element = element;
    }

    @Override
    public UnmodifiableListIterator asList() {
        return new UnmodifiableListIterator() {
            boolean done;

            @Override
            public boolean hasNext() {
                return !done;
            }

            // Repeated next() returns element again, where the Iterator contract throws
            // NoSuchElementException once hasNext() is false.
            @Override
            public Object next() {
                done = true;
                return element;
            }
        };
    }

    @Override
    public int copyIntoArray(Object[] array) {
        array[0] = element;
        return 1;
    }

    @Override
    public Iterator iterator() {
        return Collections.singleton(element).iterator();
    }

    @Override
    public int size() {
        return 1;
    }
}
