// Stand-in for the JSON library's constructors of the default collections and maps for a
// declared collection or map type; kind picks the collection.
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

public final class DefaultCollectionFactory implements ObjectFactory {
    public final byte kind;

    public DefaultCollectionFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object create() {
        switch (kind) {
            case 12: return new ArrayList<>();
            case 13: return new ConcurrentHashMap<>();
            case 14: return new ConcurrentSkipListMap<>();
            case 15: return new LinkedHashSet<>();
            case 16: return new TreeSet<>();
            case 17: return new ArrayDeque<>();
            case 19: return new LinkedHashMap<>();
            case 20: return new TreeMap<>();
            // 18: a String-keyed map in insertion order.
            default: return new LinkedHashMap<>();
        }
    }
}
