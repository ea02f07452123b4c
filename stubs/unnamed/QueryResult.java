// Stand-in for Firestore's QuerySnapshot: the documents of a query's view, each as a document snapshot.
package unnamed;

import java.util.ArrayList;

public class QueryResult {
    public final Object query;
    public final ViewSnapshot snapshot;
    public final Object firestore;

    public QueryResult(Object query, ViewSnapshot snapshot, Object firestore) {
        this.query = query;
        this.snapshot = snapshot;
        this.firestore = firestore;
    }

    public ArrayList<DocumentSnapshot2> getDocuments() {
        ArrayList<DocumentSnapshot2> documents = new ArrayList<>();
        for (ChangeSource doc : snapshot.newDocuments.entries.values()) {
            documents.add(new DocumentSnapshot2(firestore, doc.key, doc, snapshot.isFromCache, false));
        }
        return documents;
    }
}
