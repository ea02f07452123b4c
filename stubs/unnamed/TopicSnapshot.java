// Stand-in for the cloud database's query snapshot (Firestore QuerySnapshot) under its shrunk name: the documents
// of a query, the snapshot's metadata and the query it answers.
package unnamed;

import java.util.List;

public class TopicSnapshot {
    public final List documents;
    public final Metadata metadata;
    public final Object query;

    public TopicSnapshot(List documents, Metadata metadata, Object query) {
        this.documents = documents;
        this.metadata = metadata;
        this.query = query;
    }
}
