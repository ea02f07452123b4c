/*
 * Enumerates the maps in a MapSource's entries, returning each as a new HashMap holding the same
 * mappings, so callers can change it without touching the source map.
 */
package unnamed;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public final class HashMapEnumeration implements Enumeration {
    public final Enumeration enumeration;

    public HashMapEnumeration(MapSource mapSource) {
        enumeration = Collections.enumeration(mapSource.entries);
    }

    @Override
    public final boolean hasMoreElements() {
        return enumeration.hasMoreElements();
    }

    @Override
    public final Object nextElement() {
        return new HashMap((Map) enumeration.nextElement());
    }
}
