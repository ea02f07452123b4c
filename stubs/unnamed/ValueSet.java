// Stand-in for a renamed library internal (ValueSet): the collection library's immutable set of the given values,
// in their first order.
package unnamed;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;

public class ValueSet extends AbstractSet {
    private final LinkedHashSet values;

    private ValueSet(Object[] values) {
        this.values = new LinkedHashSet(Arrays.asList(values));
    }

    public static ValueSet of(Object... values) {
        return new ValueSet(values);
    }

    @Override
    public Iterator iterator() {
        return Collections.unmodifiableSet(values).iterator();
    }

    @Override
    public int size() {
        return values.size();
    }
}
