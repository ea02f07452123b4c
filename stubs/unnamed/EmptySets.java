// Stand-in for Kotlin's renamed empty set: the one shared empty, read-only set.
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class EmptySets {
    public static final Set EMPTY = Collections.emptySet();
}
