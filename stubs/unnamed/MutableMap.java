// Stand-in for Kotlin's MapBuilder (renamed): keys and values in parallel arrays, the count of changes that its entry
// views check, and whether it may still change.
package unnamed;

public class MutableMap {
    public Object[] keys = new Object[0];
    public Object[] values;
    public int modCount;
    public boolean isReadOnly;

    public void checkIsMutable() {
        if (isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }

    // The slots in use (removed entries leave their slot behind), and for each slot its hash bucket, negative
    // once the entry was removed.
    public int size;
    public int[] presence = new int[0];
}
