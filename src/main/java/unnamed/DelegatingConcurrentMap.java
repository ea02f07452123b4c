/*
 * Supplies the four ConcurrentMap operations on top of DelegatingMap by forwarding each to
 * backingMap, so they behave exactly as that map's own methods do.
 */
package unnamed;

import java.util.concurrent.ConcurrentMap;

public abstract class DelegatingConcurrentMap extends DelegatingMap implements ConcurrentMap {
    public DelegatingConcurrentMap() {}

    /**
     * The int argument is ignored.
     */
    public DelegatingConcurrentMap(int i) {}

    @Override
    public final Object putIfAbsent(Object key, Object value) {
        // Each method casts this to ConcurrentMapView, so any subclass that is not one gets a
        // ClassCastException from these calls.
        return ((ConcurrentMapView) this).backingMap.putIfAbsent(key, value);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        return ((ConcurrentMapView) this).backingMap.remove(key, value);
    }

    @Override
    public final Object replace(Object key, Object value) {
        return ((ConcurrentMapView) this).backingMap.replace(key, value);
    }

    @Override
    public final boolean replace(Object key, Object oldValue, Object newValue) {
        return ((ConcurrentMapView) this).backingMap.replace(key, oldValue, newValue);
    }
}
