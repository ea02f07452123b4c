// Stand-in for the renamed library's shared empty immutable list.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class EmptyList {
    public static final List INSTANCE = Collections.emptyList();
}
