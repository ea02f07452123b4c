// Stand-in for the Kotlin standard library's collection helpers (toSet, addAll) under their shrunk name.
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class CollectionHelpers {
    // An empty set, a one-element set, or an ordered copy.
    public static Set toSet(Iterable elements) {
        LinkedHashSet set = new LinkedHashSet();
        for (Object element : elements) {
            set.add(element);
        }
        if (set.isEmpty()) {
            return Collections.emptySet();
        }
        return set.size() == 1 ? Collections.singleton(set.iterator().next()) : set;
    }

    public static boolean addAll(Collection destination, Iterable elements) {
        boolean changed = false;
        for (Object element : elements) {
            changed |= destination.add(element);
        }
        return changed;
    }
}
