// Stand-in for Firebase's ImmutableSortedSet (of document keys or key references): a sorted list that insert and
// remove copy, so a set once handed out never changes.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class DocumentKeySet {
    public final ArrayList entries;
    // the same entries, as readers that test membership name them
    public final List keys;
    public final Comparator comparator;

    public DocumentKeySet(List entries, Comparator comparator) {
        this.entries = new ArrayList(entries);
        this.comparator = comparator;
        this.keys = Collections.unmodifiableList(this.entries);
    }

    // Position of the first entry not below the given one.
    private int lowerBound(Object entry) {
        int low = 0;
        int high = entries.size();
        while (low < high) {
            int middle = (low + high) >>> 1;
            if (comparator.compare(entries.get(middle), entry) < 0) {
                low = middle + 1;
            } else {
                high = middle;
            }
        }
        return low;
    }

    public SortedSetIterator iteratorFrom(Object entry) {
        return new SortedSetIterator(entries.subList(lowerBound(entry), entries.size()).iterator());
    }

    public SortedSetIterator iterator() {
        return new SortedSetIterator(entries.iterator());
    }

    public DocumentKeySet insert(Object entry) {
        int index = lowerBound(entry);
        if (index < entries.size() && comparator.compare(entries.get(index), entry) == 0) {
            return this;
        }
        DocumentKeySet copy = new DocumentKeySet(entries, comparator);
        copy.entries.add(index, entry);
        return copy;
    }

    public DocumentKeySet remove(Object entry) {
        int index = lowerBound(entry);
        if (index >= entries.size() || comparator.compare(entries.get(index), entry) != 0) {
            return this;
        }
        DocumentKeySet copy = new DocumentKeySet(entries, comparator);
        copy.entries.remove(index);
        return copy;
    }
}
