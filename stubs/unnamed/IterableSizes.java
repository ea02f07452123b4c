// Stand-in for Kotlin's collectionSizeOrDefault: the size of a collection, the default otherwise.
package unnamed;

import java.util.Collection;

public final class IterableSizes {

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
