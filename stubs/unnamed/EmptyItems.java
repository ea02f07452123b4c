// Stand-in for a collections library's shared empty list.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class EmptyItems {
    public static final List INSTANCE = Collections.EMPTY_LIST;
}
