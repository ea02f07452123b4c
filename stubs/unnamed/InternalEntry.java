// Stand-in for an entry of the map maker's internal map: the stored key and its hash.
package unnamed;

public final class InternalEntry {
    public final Object key;
    public final int hash;

    public InternalEntry(Object key, int hash) {
        this.key = key;
        this.hash = hash;
    }

    public Object getKey() {
        return key;
    }
}
