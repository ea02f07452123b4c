// Stand-in for the Kotlin runtime's setOf(vararg): a set of the given elements, in their order.
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SetHelper {
    public static Set setOf(Object[] elements) {
        return new LinkedHashSet(Arrays.asList(elements));
    }
}
