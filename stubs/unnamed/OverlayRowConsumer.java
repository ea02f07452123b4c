// Stand-in for the Firestore overlay cache's row reader of a collection group's overlays: each row is decoded through
// the cache, and the last row's batch id, collection path and document id are kept for the follow-up query.
package unnamed;

import android.database.Cursor;

import java.util.HashMap;
import java.util.function.Consumer;

public class OverlayRowConsumer implements Consumer<Cursor> {
    public final DispatchHolder overlayCache;
    public final int[] lastLargestBatchId;
    public final String[] lastCollectionPath;
    public final String[] lastDocumentId;
    public final TaskBatch queue;
    public final HashMap result;

    public OverlayRowConsumer(DispatchHolder overlayCache, int[] lastLargestBatchId, String[] lastCollectionPath,
                              String[] lastDocumentId, TaskBatch queue, HashMap result) {
        this.overlayCache = overlayCache;
        this.lastLargestBatchId = lastLargestBatchId;
        this.lastCollectionPath = lastCollectionPath;
        this.lastDocumentId = lastDocumentId;
        this.queue = queue;
        this.result = result;
    }

    @Override
    public void accept(Cursor row) {
        lastLargestBatchId[0] = row.getInt(1);
        lastCollectionPath[0] = row.getString(2);
        lastDocumentId[0] = row.getString(3);
        overlayCache.processOverlayRow(queue, result, row);
    }
}
