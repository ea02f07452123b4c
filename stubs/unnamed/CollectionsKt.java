// Stand-in for Kotlin's collections helpers (CollectionsKt): collectionSizeOrDefault.
package unnamed;

import java.util.Collection;

public class CollectionsKt {
    // The size of a collection, else the default (an Iterable whose size is unknown).
    public static int j(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
