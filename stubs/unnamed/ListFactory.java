// Stand-in for the collection library's list factory: an unmodifiable list of the first count
// items of an array.
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ListFactory {
    public static List fromArray(int count, Object[] items) {
        return Collections.unmodifiableList(Arrays.asList(Arrays.copyOf(items, count)));
    }
}
