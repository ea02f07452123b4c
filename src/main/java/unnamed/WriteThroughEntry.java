/*
 * A map entry that writes value changes back into its ArrayMap2.
 */
package unnamed;

import java.util.AbstractMap;

public final class WriteThroughEntry extends AbstractMap.SimpleEntry {
    public final ArrayMap2 map;

    public WriteThroughEntry(ArrayMap2 arrayMap2, Object key, Object value) {
        super(key, value);
        this.map = arrayMap2;
    }

    @Override
    public final Object setValue(Object value) {
        // The backing map is updated first, then the entry's own value, and the entry's previous
        // value is returned.
        this.map.put(getKey(), value);
        return super.setValue(value);
    }
}
