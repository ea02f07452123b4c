// Stand-in for the renamed immutable list of ids of the library.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class IdList {
    private final List ids;

    public IdList(Collection ids) {
        this.ids = new ArrayList(ids);
    }

    public boolean isEmpty() {
        return ids.isEmpty();
    }

    public Iterator iterator() {
        final Iterator it = ids.iterator();
        return new UnmodifiableListIterator() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public Object next() {
                return it.next();
            }
        };
    }
}
