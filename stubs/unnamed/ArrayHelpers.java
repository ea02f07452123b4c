// Stand-in for the Kotlin standard library's array helpers (toCollection) under their shrunk name.
package unnamed;

import java.util.Collection;

public class ArrayHelpers {
    public static Collection copyInto(Object[] elements, Collection destination) {
        for (Object element : elements) {
            destination.add(element);
        }
        return destination;
    }
}
