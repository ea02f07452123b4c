// Stand-in for Firestore's FieldIndex: an index of a collection group, its segments and backfill progress.
package unnamed;

import java.util.List;

public class IndexConfig {
    public final int indexId;
    public final String collectionGroup;
    public final List segments;
    public final IndexProgress progress;

    public IndexConfig(int indexId, String collectionGroup, List segments, IndexProgress progress) {
        this.indexId = indexId;
        this.collectionGroup = collectionGroup;
        this.segments = segments;
        this.progress = progress;
    }
}
