/*
 * Keeps one shared IntLongMap. clearCache empties it only when it holds no values; otherwise it
 * throws, a NullPointerException if the first value is null.
 */
package unnamed;

import java.util.Iterator;

public abstract class CacheHolder2 {
    public static final IntLongMap cache =
            new IntLongMap(0);

    public static synchronized void clearCache() {
        IntLongMap cacheCopy = cache;
        Iterator iterator = ((java.util.Collection) cacheCopy.values()).iterator();
        if (!iterator.hasNext()) {
            cacheCopy.clear();
            return;
        }
        if (iterator.next() == null) {
            throw null;
        }
        // Any stored value fails the cast to the expected entry type.
        throw new ClassCastException();
    }
}
