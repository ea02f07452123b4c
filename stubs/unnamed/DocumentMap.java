// Stand-in for Firestore's immutable sorted map of documents by key, as the index backfiller walks it.
package unnamed;

import java.util.Iterator;
import java.util.Map;

public class DocumentMap implements Iterable<Map.Entry> {
    public final Map map;

    public DocumentMap(Map map) {
        this.map = map;
    }

    @Override
    public Iterator<Map.Entry> iterator() {
        return ((Map<Object, Object>) map).entrySet().stream().map(e -> (Map.Entry) e).iterator();
    }

    public int size() {
        return map.size();
    }
}
