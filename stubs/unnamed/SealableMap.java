// Stand-in for protobuf-lite's map field (MapFieldLite): a map that is changed in place while mutable, and copied
// before a change once it is made immutable.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class SealableMap extends LinkedHashMap {
    public boolean mutable = true;

    public SealableMap() {
    }

    public SealableMap(Map map) {
        super(map);
    }

    /** A mutable copy of this map. */
    public SealableMap copy() {
        return new SealableMap(this);
    }

    public void checkMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
