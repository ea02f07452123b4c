// Stand-in for the list view of a map's entry set in another shaded copy of the immutable collections library
// (what EntrySetAsList is for the other copy): the set's entries array, in order, read in place.
package unnamed;

public class EntrySetListView extends vra {
    public final ImmutableEntrySet set;

    public EntrySetListView(ImmutableEntrySet set) {
        this.set = set;
    }

    @Override
    public Object get(int index) {
        Preconditions4.checkElementIndex(index, set.size);
        return set.entries[index];
    }

    @Override
    public int size() {
        return set.size;
    }
}
