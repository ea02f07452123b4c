// Stand-in for the renamed immutable set of values of the collection library (ImmutableSet.of / construct).
package unnamed;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;

public class ImmutableValueSet extends AbstractSet {
    private final LinkedHashSet values;

    /**
     * Null elements are kept here; Guava's ImmutableSet throws NullPointerException for any null
     * element.
     */
    private ImmutableValueSet(Object[] values) {
        this.values = new LinkedHashSet(Arrays.asList(values));
    }

    // The distinct values among the first n.
    public static ImmutableValueSet construct(int n, Object... values) {
        return new ImmutableValueSet(Arrays.copyOf(values, n));
    }

    public static ImmutableValueSet of(Object e1, Object e2, Object e3, Object e4, Object e5, Object e6, Object[] others) {
        Object[] all = new Object[6 + others.length];
        all[0] = e1;
        all[1] = e2;
        all[2] = e3;
        all[3] = e4;
        all[4] = e5;
        all[5] = e6;
        System.arraycopy(others, 0, all, 6, others.length);
        return new ImmutableValueSet(all);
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
