/*
 * Presents a live Set view of a delegate set that shows only the elements accepted by a predicate.
 * Reads such as size, isEmpty, contains and iteration re-run the predicate over the delegate on
 * every call, so their cost grows with the delegate's size. Writes go straight to the delegate.
 * Adds must pass the predicate, and removals only ever touch elements that pass it. Nothing is
 * cached, so changes made directly to the delegate appear at once.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

public class FilteredSet extends AbstractCollection implements Set {
    public final Set delegate;
    public final PredicateMatcher predicate;

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final Object[] toArray(Object[] objArr) {
        // Builds a list from the filtered iterator first, so the array holds only matching
        // elements in the delegate's iteration order.
        return IteratorUtils.toList(iterator()).toArray(objArr);
    }

    /**
     * Neither argument is copied, so the view and the delegate share their storage.
     */
    public FilteredSet(Set set, PredicateMatcher predicateMatcher) {
        this.delegate = set;
        this.predicate = predicateMatcher;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean add(Object obj) {
        // The predicate result goes to Preconditions4.checkArgument before the delegate is
        // touched, so an element that fails the predicate never reaches the delegate through this
        // view.
        Preconditions4.checkArgument(this.predicate.apply(obj));
        return this.delegate.add(obj);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean addAll(Collection collection) {
        // Every element is checked before the delegate receives any of them, so a failing element
        // stops the call before anything has been added.
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            Preconditions4.checkArgument(this.predicate.apply(it.next()));
        }
        return this.delegate.addAll(collection);
    }

    /**
     * Removes only the matching elements from the delegate, so anything hidden by the predicate
     * survives the clear.
     */
    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final void clear() {
        Iterable iterable = this.delegate;
        boolean z = iterable instanceof RandomAccess;
        PredicateMatcher predicateMatcher = this.predicate;
        // For a random-access List the matches are removed by compacting in one pass. i scans the
        // list and i2 marks the next slot for a kept element. For [a*, b, c*, d], where * marks a
        // match, the pass writes b and d into slots 0 and 1, giving [b, d, c, d], and the tail
        // from index 2 is then cut off, leaving [b, d].
        if (z && (iterable instanceof List)) {
            List list = (List) iterable;
            predicateMatcher.getClass();
            int i = 0;
            int i2 = 0;
            while (i < list.size()) {
                Object obj = list.get(i);
                if (!predicateMatcher.apply(obj)) {
                    if (i > i2) {
                        try {
                            // A kept element is written down only when matches before it have
                            // opened a gap (i > i2). Otherwise it already sits in its slot.
                            list.set(i2, obj);
                        } catch (UnsupportedOperationException | IllegalArgumentException unused) {
                            // If the list refuses set, the remaining work from the current
                            // positions is handed to CollectionUtils2.removeIfInRange, and the
                            // compaction stops here.
                            CollectionUtils2.removeIfInRange(list, predicateMatcher, i2, i);
                            return;
                        }
                    }
                    i2++;
                }
                i++;
            }
            // Everything from i2 onward is either a match or a stale duplicate left by the
            // shifting, so the whole tail is dropped at once.
            list.subList(i2, list.size()).clear();
            return;
        }
        // Any other delegate falls back to removing each match through its iterator.
        Iterator<Object> it = iterable.iterator();
        predicateMatcher.getClass();
        while (it.hasNext()) {
            if (predicateMatcher.apply(it.next())) {
                it.remove();
            }
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean contains(Object obj) {
        Collection collection = this.delegate;
        collection.getClass();
        boolean z = false;
        try {
            z = collection.contains(obj);
        } catch (ClassCastException | NullPointerException unused) {
            // the delegate may reject elements of an incompatible type or null
        }
        // An element is visible only if the delegate holds it and the predicate accepts it. The
        // delegate is asked first, so the predicate never sees objects the delegate has rejected.
        if (z) {
            return this.predicate.apply(obj);
        }
        return false;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean containsAll(Collection collection) {
        // Stops at the first element that fails, using the filtered contains, so a hidden element
        // of the delegate counts as absent.
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean equals(Object obj) {
        // Equality and hashing go through SetUtils over this filtered view, not over the delegate,
        // so two views agree whenever their visible elements do.
        return SetUtils.equalsImpl(this, obj);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final int hashCode() {
        return SetUtils.hashCodeImpl(this);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean isEmpty() {
        Iterator it = this.delegate.iterator();
        PredicateMatcher predicateMatcher = this.predicate;
        Preconditions4.checkNotNull(predicateMatcher, "predicate");
        // i counts only the non-matching elements skipped, and is set to -1 once the delegate runs
        // out. The first match leaves the loop with i >= 0, which gives false without scanning the
        // rest.
        int i = 0;
        while (true) {
            if (it.hasNext()) {
                if (!predicateMatcher.apply(it.next())) {
                    i++;
                    continue;
                }
            } else {
                i = -1;
            }
            // empty when no element matches the predicate
            return i == -1;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Iterable, java.util.Set
    public final Iterator iterator() {
        Iterator it = this.delegate.iterator();
        it.getClass();
        PredicateMatcher predicateMatcher = this.predicate;
        predicateMatcher.getClass();
        // The null checks run before the FilteringIterator is built, so the view fails here rather
        // than on the first call to next.
        return new FilteringIterator(it, predicateMatcher);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean remove(Object obj) {
        // The filtered contains is checked first, so an element that is in the delegate but fails
        // the predicate is left in place and false is returned.
        return contains(obj) && this.delegate.remove(obj);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean removeAll(Collection collection) {
        Iterator<Object> it = this.delegate.iterator();
        boolean z = false;
        while (it.hasNext()) {
            Object next = it.next();
            // Only elements that pass the predicate are candidates, so a hidden delegate element
            // listed in the collection is not removed.
            if (this.predicate.apply(next) && collection.contains(next)) {
                it.remove();
                z = true;
            }
        }
        return z;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean retainAll(Collection collection) {
        Iterator<Object> it = this.delegate.iterator();
        boolean z = false;
        while (it.hasNext()) {
            Object next = it.next();
            // Elements that fail the predicate are never removed, even when the collection lacks
            // them, because they are outside this view.
            if (this.predicate.apply(next) && !collection.contains(next)) {
                it.remove();
                z = true;
            }
        }
        return z;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final int size() {
        // Counted by a full scan on every call. For a delegate of 1,000 elements of which 3 match,
        // the loop still visits all 1,000 and returns 3.
        Iterator<Object> it = this.delegate.iterator();
        int i = 0;
        while (it.hasNext()) {
            if (this.predicate.apply(it.next())) {
                i++;
            }
        }
        return i;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final Object[] toArray() {
        // Like toArray(Object[]), this copies the filtered elements into a list first, so only
        // visible elements appear.
        return IteratorUtils.toList(iterator()).toArray();
    }
}
