// Stand-in for the Kotlin collection helper that a retain-filter calls: whether the collection holds the element
// (a shared element is kept when its transition name is one of the names).
package unnamed;

import java.util.Collection;

public final class CollectionUtil {
    public static Boolean merge(Collection collection, Object element) {
        return collection.contains(element);
    }
}
