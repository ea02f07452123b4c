// Stand-in for Kotlin's ArrayAsCollection: an array seen as a read-only collection.
package unnamed;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;

public final class ArrayCollection extends AbstractCollection {
    public final Object[] values;
    public final boolean isVarargs;

    public ArrayCollection(Object[] values, boolean isVarargs) {
        this.values = values;
        this.isVarargs = isVarargs;
    }

    @Override
    public int size() {
        return values.length;
    }

    @Override
    public Iterator iterator() {
        return Arrays.asList(values).iterator();
    }

    @Override
    public Object[] toArray() {
        // This always copies, ignoring isVarargs; Kotlin returns Object[] varargs as they are.
        return Arrays.copyOf(values, values.length, Object[].class);
    }
}
