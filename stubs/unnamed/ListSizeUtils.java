// Stand-in for the Kotlin collections helper that sizes new lists after an iterable.
package unnamed;

import java.util.Collection;

public final class ListSizeUtils {

    public static int collectionSizeOrDefault(Iterable items, int fallback) {
        return items instanceof Collection ? ((Collection) items).size() : fallback;
    }
}
