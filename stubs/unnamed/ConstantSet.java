// Stand-in for Guava's ImmutableSet as the shrunk Firebase code builds it: create(count, items...)
// takes the first count items.
package unnamed;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class ConstantSet extends AbstractSet {

    private final Set items;

    public ConstantSet(Set items) {
        this.items = Collections.unmodifiableSet(items);
    }

    public static ConstantSet create(int count, Object... items) {
        return new ConstantSet(new LinkedHashSet(Arrays.asList(items).subList(0, count)));
    }

    @Override
    public Iterator iterator() {
        return items.iterator();
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public boolean contains(Object item) {
        return items.contains(item);
    }
}
