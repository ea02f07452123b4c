// Stand-in for the Kotlin standard library's empty list (EmptyList) under its shrunk name.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class NoItems {
    public static final List INSTANCE = Collections.emptyList();
}
