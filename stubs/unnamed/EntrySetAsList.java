// Stand-in for the immutable collections library's list view of a map's entry set (renamed EntrySetAsList): the
// set's entries array, in order, read in place.
package unnamed;

public class EntrySetAsList extends ImmutableList {
    public final ImmutableEntrySet2 set;

    public EntrySetAsList(ImmutableEntrySet2 set) {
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

    @Override
    public boolean isPartialView() {
        return true;
    }
}
