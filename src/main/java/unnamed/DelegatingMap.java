/*
 * Forwards every Map call to the map that delegate() returns, so a subclass only has to supply
 * that map. Reads, equals and hashCode all come from the delegate. clear, put, putAll, remove and
 * values are final, so a subclass can change how the map is read but not how it is modified.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class DelegatingMap extends DelegatingObject implements Map {
    public abstract Map delegate();

    @Override
    public final void clear() {
        delegate().clear();
    }

    @Override
    public boolean containsKey(Object key) {
        return delegate().containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return delegate().containsValue(value);
    }

    @Override
    public Set entrySet() {
        return delegate().entrySet();
    }

    @Override
    public boolean equals(Object object) {
        // A map compared with itself is equal without calling delegate(); any other object is
        // judged by the delegate's equals, so the wrapper equals any map that holds the same
        // entries.
        return object == this || delegate().equals(object);
    }

    @Override
    public Object get(Object key) {
        return delegate().get(key);
    }

    @Override
    public int hashCode() {
        return delegate().hashCode();
    }

    @Override
    public boolean isEmpty() {
        return delegate().isEmpty();
    }

    @Override
    public Set keySet() {
        return delegate().keySet();
    }

    @Override
    public final Object put(Object key, Object value) {
        return delegate().put(key, value);
    }

    @Override
    public final void putAll(Map map) {
        delegate().putAll(map);
    }

    @Override
    public final Object remove(Object key) {
        return delegate().remove(key);
    }

    @Override
    public int size() {
        return delegate().size();
    }

    @Override
    public final Collection values() {
        return delegate().values();
    }
}
