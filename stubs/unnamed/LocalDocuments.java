// Stand-in for Firestore's LocalDocumentsView (renamed): the documents as this client sees them, the remote ones with
// the pending writes laid over them. No write is ever pending here, so the local view of a document is its remote one,
// which the remote document cache (mutationCache) gives.
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class LocalDocuments {
    public Object mutationCache;
    // the documents last recalculated, by key
    public final Map documents = new HashMap();

    public void recalculate(Map remoteDocuments) {
        documents.putAll(remoteDocuments);
    }

    public Map getDocuments(Set keys) {
        Map result = new HashMap();
        for (Object key : keys) {
            if (documents.containsKey(key)) {
                result.put(key, documents.get(key));
            }
        }
        return result;
    }
}
