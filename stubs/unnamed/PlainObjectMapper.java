// Stand-in for Firestore's CustomClassMapper: turns a plain Java object into maps, lists and values.
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Recursively rebuilds maps and collections, turns enums into their names, and turns other objects
 * into maps of their public instance fields.
 */
public final class PlainObjectMapper {
    public static Object convert(Object o, PresenterBinding settings) {
        if (o == null || o instanceof String || o instanceof Number || o instanceof Boolean || o instanceof Character
                || o instanceof ServerTimestamps || o instanceof DocumentReference || o instanceof VectorValue
                || o instanceof BinaryValue || o instanceof java.util.Date || o.getClass().isArray()) {
            // Arrays pass through unchanged here, whereas Firestore rejects them.
            return o;
        }
        if (o instanceof Map) {
            HashMap<Object, Object> r = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) r.put(e.getKey(), convert(e.getValue(), settings));
            return r;
        }
        if (o instanceof Collection) {
            ArrayList<Object> r = new ArrayList<>();
            for (Object e : (Collection<?>) o) r.add(convert(e, settings));
            return r;
        }
        if (o instanceof Enum) return ((Enum<?>) o).name();
        // A plain object: its public fields.
        HashMap<String, Object> r = new HashMap<>();
        for (Field f : o.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers())) continue;
            try {
                r.put(f.getName(), convert(f.get(o), settings));
            } catch (IllegalAccessException ignored) {
            }
        }
        return r;
    }
}
