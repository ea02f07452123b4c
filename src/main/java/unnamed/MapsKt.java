/*
 * Static helpers that build maps from Pair2 arrays or lists, copy and merge maps, and look up
 * required keys. Builders size their maps with mapCapacity. Empty inputs to mapOf, toMap and
 * copyToMap yield the shared EmptyValue.INSTANCE, and one-entry inputs to toMap and copyToMap
 * yield a singleton map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public abstract class MapsKt {

    public static Object getOrThrow(Map map, Object key) {
        map.getClass();
        // A DefaultingMap answers with its default for any key, without checking the key.
        if (map instanceof DefaultingMap) {
            return ((DefaultingMap)map).getDefault();
        } else {
            Object value = map.get(key);
            // A null value alone is not enough to fail, because the key may be present and mapped
            // to null, so containsKey decides.
            if (value == null && !map.containsKey(key)) {
                throw new NoSuchElementException("Key " + key + " is missing in the map.");
            } else {
                return value;
            }
        }
    }

    public static HashMap hashMapOf(Pair2... pairs) {
        HashMap result = new HashMap(mapCapacity(pairs.length));
        putPairs(result, pairs);
        return result;
    }

    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        // Sizes a hash table so expectedSize entries fit under the default 0.75 load factor; for
        // example 12 gives (int)(12 / 0.75 + 1) = 17. Sizes below 3 just add one, and sizes from
        // 2^30 up use Integer.MAX_VALUE.
        return expectedSize < 3 ? expectedSize + 1 : (expectedSize < 1 << 30 ? (int)(expectedSize / 0.75F + 1.0F) : Integer.MAX_VALUE);
    }


    public static Map mapOf(Pair2... pairs) {
        if (pairs.length > 0) {
            LinkedHashMap result = new LinkedHashMap(mapCapacity(pairs.length));
            putPairs(result, pairs);
            return result;
        }
        return EmptyValue.INSTANCE;
    }

    public static LinkedHashMap linkedMapOf(Pair2... pairs) {
        LinkedHashMap result = new LinkedHashMap(mapCapacity(pairs.length));
        putPairs(result, pairs);
        return result;
    }

    public static LinkedHashMap plus(Map first, Map second) {
        first.getClass();
        second.getClass();
        // Copies first, then putAll lets entries of second overwrite equal keys while keeping
        // first's key order.
        LinkedHashMap result = new LinkedHashMap(first);
        result.putAll(second);
        return result;
    }

    public static final void putPairs(HashMap hashmap, Pair2[] pairs) {
        int length = pairs.length;
        for (int ii = 0; ii < length; ++ii) {
            Pair2 e = pairs[ii];
            // A later pair with a duplicate key overwrites the earlier one.
            hashmap.put(e.first, e.second);
        }
    }

    public static Map toMap(ArrayList arrayList) {
        int size = arrayList.size();
        if (size != 0) {
            if (size == 1) {
                Pair2 pair = (Pair2)arrayList.get(0);
                pair.getClass();
                Map map = Collections.singletonMap(pair.first, pair.second);
                map.getClass();
                return map;
            }
            Map linkedhashmap = new LinkedHashMap(mapCapacity(arrayList.size()));
            Iterator iterator = arrayList.iterator();
            while (iterator.hasNext()) {
                Pair2 b = (Pair2)iterator.next();
                linkedhashmap.put(b.first, b.second);
            }
            return linkedhashmap;
        } else {
            return EmptyValue.INSTANCE;
        }
    }

    public static Map copyToMap(Map map) {
        map.getClass();
        int size = map.size();
        if (size != 0) {
            if (size == 1) {
                Map.Entry entry = (Map.Entry)map.entrySet().iterator().next();
                Map map1 = Collections.singletonMap(entry.getKey(), entry.getValue());
                map1.getClass();
                return map1;
            }
            // Two or more entries are copied into a LinkedHashMap, which keeps the source's
            // iteration order.
            return new LinkedHashMap(map);
        } else {
            return EmptyValue.INSTANCE;
        }
    }

    public static LinkedHashMap toMutableMap(Map map) {
        map.getClass();
        return new LinkedHashMap(map);
    }

}
