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
}
