// Stand-in for the renamed concurrent map of the map maker library (MapMakerInternalMap), as the interner uses it:
// a concurrent map that keeps each key's first stored instance, found by the key's hash (one segment).
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public class ArrayMap2 extends ConcurrentHashMap<Object, Object> {
    // The value of an entry whose value is not set yet.
    public static final ValueSource UNSET_VALUE = new EmptyReference();
    // The same for a map with weak values.
    public static final WeakValueReference UNSET_WEAK_VALUE = new WeakValueReference(null);

    public final ConcurrentHashMap<Object, Object> storedKeys = new ConcurrentHashMap<>();
    public MapBuilder builder;
    public Object entryHelper;

    public ArrayMap2() {
    }

    public ArrayMap2(MapBuilder builder, Object entryHelper) {
        this.builder = builder;
        this.entryHelper = entryHelper;
    }

    public int hash(Object key) {
        return key.hashCode();
    }

    public ArrayMap2 segmentFor(int hash) {
        return this;
    }

    public InternalEntry getEntry(int hash, Object key) {
        Object stored = storedKeys.get(key);
        return stored == null ? null : new InternalEntry(stored, hash);
    }

    @Override
    public Object putIfAbsent(Object key, Object value) {
        Object previous = super.putIfAbsent(key, value);
        if (previous == null) {
            storedKeys.putIfAbsent(key, key);
        }
        return previous;
    }
}
