// Stand-in for a collections helper: an unmodifiable copy of a list.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemLists {
    public static List copyOf(List items) {
        return Collections.unmodifiableList(new ArrayList(items));
    }
}
