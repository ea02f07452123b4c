// Stand-in for Firestore's DocumentSnapshot: one document (or its absence) as read, from the cache or the server, and
// whether it has local writes not yet confirmed.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class DocumentSnapshot2 {
    public final Object firestore;
    public final DocumentKeys key;
    public final ChangeSource document;
    public final boolean isFromCache;
    public final boolean hasPendingWrites;

    public DocumentSnapshot2(Object firestore, DocumentKeys key, ChangeSource document, boolean isFromCache, boolean hasPendingWrites) {
        this.firestore = firestore;
        this.key = key;
        this.document = document;
        this.isFromCache = isFromCache;
        this.hasPendingWrites = hasPendingWrites;
    }

    public boolean exists() {
        return document != null && document.isFoundDocument();
    }

    // The fields of the document, or null when it does not exist.
    public Map<String, Object> getData() {
        return exists() ? new HashMap<>(document.data) : null;
    }

    // A field by name; a dotted name reads nested maps.
    public Object get(String field) {
        Object value = getData();
        for (String part : field.split("\\.")) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map) value).get(part);
        }
        return value;
    }

    public boolean contains(String field) {
        return get(field) != null;
    }

    // The last segment of the document's path.
    public String getId() {
        String path = key == null || key.path == null ? "" : String.valueOf(key.path);
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
