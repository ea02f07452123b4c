// Stand-in for the map helpers of the Firestore value reader (new field maps) and of the streak upload (new nested maps).
package unnamed;

import java.util.HashMap;
import java.util.function.Function;

public final class MapFactory implements Function {
    public final byte kind;

    public MapFactory(byte kind) {
        this.kind = kind;
    }

    public static ValueMap emptyMap() {
        return new ValueMap();
    }

    public static ValueMap newMap() {
        return new ValueMap();
    }

    // computeIfAbsent: a new, empty map for the missing year, month or day key.
    @Override
    public Object apply(Object key) {
        return new HashMap<String, Object>();
    }
}
