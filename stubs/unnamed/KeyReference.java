// Stand-in for Firestore's DocumentReference of the local reference set: a document key held by a target or
// mutation batch id. BY_KEY orders by key then id, BY_ID by id then key; a null key (the empty key) sorts first.
package unnamed;

import java.util.Comparator;

public final class KeyReference {
    public static final Comparator<KeyReference> BY_KEY = (a, b) -> {
        int byKey = compareKeys(a.key, b.key);
        return byKey != 0 ? byKey : Integer.compare(a.id, b.id);
    };
    public static final Comparator<KeyReference> BY_ID = (a, b) -> {
        int byId = Integer.compare(a.id, b.id);
        return byId != 0 ? byId : compareKeys(a.key, b.key);
    };

    public final DocumentKeys key;
    public final int id;

    public KeyReference(DocumentKeys key, int id) {
        this.key = key;
        this.id = id;
    }

    // Keys compare by their path's text.
    static int compareKeys(DocumentKeys a, DocumentKeys b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return String.valueOf(a.path).compareTo(String.valueOf(b.path));
    }
}
