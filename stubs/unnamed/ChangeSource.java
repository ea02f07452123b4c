// Stand-in for Firestore's mutable document: the document key and its field data (null data: no document).
package unnamed;

import java.util.Map;

public class ChangeSource {
    public DocumentKeys key;
    public Map<String, Object> data;

    public ChangeSource(DocumentKeys key, Map<String, Object> data) {
        this.key = key;
        this.data = data;
    }

    public static ChangeSource createEmpty(DocumentKeys key) {
        return new ChangeSource(key, null);
    }

    public boolean isFoundDocument() {
        return data != null;
    }
}
