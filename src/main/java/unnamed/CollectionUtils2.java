/*
 * Two list helpers: one fetches the last element of any iterable, the other prunes a list around
 * an index range.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;

public abstract class CollectionUtils2 {
    /**
     * Uses the fast path for lists and sorted sets. Other iterables are walked to the end, and
     * because next() runs before the first hasNext() check, they must hold at least one element.
     */
    public static Object last2(Iterable collection) {
        if(collection instanceof List) {
            List collection2 = (List)collection;
            if(!collection2.isEmpty()) {
                return collection2.get(collection2.size() - 1);
            }

            Logger.checkError();
            return null;
        }

        if(collection instanceof SortedSet) {
            return ((SortedSet)collection).last();
        }

        Object last2 = null;
        Iterator iterator = collection.iterator();
        do {
            last2 = iterator.next();
        }
        while(iterator.hasNext());

        return last2;
    }

    /**
     * Walks backwards so removals never shift indices still to be visited. With size 6, min 1 and
     * max 3, indices 5 and 4 are removed only if they match, indices 2 and 1 are always removed,
     * and indices 0 and 3 are kept.
     */
    public static void removeIfInRange(List list, PredicateMatcher predicate, int min, int max) {
        for(int i = list.size() - 1; i > max; --i) {
            if(predicate.apply(list.get(i))) {
                list.remove(i);
            }
        }

        for(int i = max - 1; i >= min; --i) {
            list.remove(i);
        }
    }
}
