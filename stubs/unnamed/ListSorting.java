// Stand-in for the Kotlin collections' in-place natural sort (CollectionsKt.sort).
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ListSorting {
    private ListSorting() {
    }

    public static void sort(List list) {
        if (list.size() > 1) {
            Collections.sort(list);
        }
    }
}
