// Stand-in for the Kotlin library's shared empty set.
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class EmptySets {
    public static final Set EMPTY = Collections.emptySet();
}
