// Stand-in for the Kotlin runtime's listOf(vararg) and setOf(vararg) under a shrunk name: the elements in their order.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ArrayAccess {
    private ArrayAccess() {
    }

    // A list that is also the iterable of elements that pipeline stages hand on.
    public static final class ElementList extends ArrayList implements ElementIterable {
        public ElementList(Object[] elements) {
            super(Arrays.asList(elements));
        }
    }

    public static ElementList listOf(Object[] elements) {
        return new ElementList(elements);
    }

    public static Set setOf(Object[] elements) {
        return new LinkedHashSet(Arrays.asList(elements));
    }
}
