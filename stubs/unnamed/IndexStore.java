// Stand-in for Firestore's SQLite index manager: the field indexes of each collection group, the queue of
// groups to backfill and the collection parents.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.PriorityQueue;

public class IndexStore {
    public final Persistence db;
    public final String uid;
    public boolean started;
    public long sequenceNumber;
    public final PriorityQueue indexQueue = new PriorityQueue(10, (a, b) -> Long.compare(((IndexConfig) a).progress.sequenceNumber, ((IndexConfig) b).progress.sequenceNumber));
    public final HashMap<String, HashMap<Integer, IndexConfig>> indexes = new HashMap<>();
    public final HashMap<String, HashSet<String>> parents = new HashMap<>();

    public IndexStore(Persistence db, String uid) {
        this.db = db;
        this.uid = uid;
    }

    public Collection getIndexes(String collectionGroup) {
        HashMap<Integer, IndexConfig> m = indexes.get(collectionGroup);
        return m == null ? new ArrayList() : new ArrayList(m.values());
    }

    public List getCollectionParents(String collectionId) {
        HashSet<String> p = parents.get(collectionId);
        return p == null ? new ArrayList() : new ArrayList(p);
    }

    public void updateIndex(IndexConfig index) {
        HashMap<Integer, IndexConfig> m = indexes.computeIfAbsent(index.collectionGroup, k -> new HashMap<>());
        IndexConfig old = m.put(index.indexId, index);
        if (old != null) indexQueue.remove(old);
        indexQueue.add(index);
    }

    /**
     * The body is empty, so no index entries are written for the documents, unlike Firestore's
     * SQLite index manager, which stores them.
     */
    public void updateIndexEntries(Object documents) {
    }

    // The smallest offset of the indexes: where backfilling resumes.
    public static Offset minOffset(Collection indexes) {
        Offset min = null;
        for (Object o : indexes) {
            Offset off = ((IndexConfig) o).progress.offset;
            if (min == null || off.compareWith(min) < 0) min = off;
        }
        return min;
    }
}
