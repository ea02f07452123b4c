// Stand-in for the Kotlin standard library's set builder (SetBuilder) under its shrunk name: elements go
// into its buffer; once built, an empty one is the shared EMPTY set.
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

public class ListState extends AbstractSet<Object> {
    public static final ListState EMPTY = new ListState();
    public final ItemBuffer items = new ItemBuffer();
    public final Set<Object> elements = items.keys;

    @Override
    public boolean add(Object element) {
        boolean added = items.keys.add(element);
        items.compact();
        return added;
    }

    @Override
    public Iterator<Object> iterator() {
        return items.keys.iterator();
    }

    @Override
    public int size() {
        return items.keys.size();
    }
}
