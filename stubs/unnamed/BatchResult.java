// Stand-in for Firestore's local documents result: the documents read and the largest batch id of the overlays
// laid over them.
package unnamed;

import java.util.Map;

public class BatchResult {
    public final int batchId;
    public final DocumentMap documents;

    public BatchResult(int batchId, DocumentMap documents) {
        this.batchId = batchId;
        this.documents = documents;
    }

    public static BatchResult of(int batchId, Map documents) {
        return new BatchResult(batchId, new DocumentMap(documents));
    }
}
