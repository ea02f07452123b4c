/*
 * Cache of stored view models in insertion order. closeAll releases every entry and then empties
 * the cache.
 */
package unnamed;

import java.io.Closeable;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class SnapshotCache {
    public final LinkedHashMap entries = new LinkedHashMap();

    public final void closeAll() {
        // Each entry is marked closed, closes its values and closeables while holding their locks,
        // drops the closeables, and gets onReleased, in that order.
        for (StoredViewModel entry : (Collection<StoredViewModel>) this.entries.values()) {
            entry.closed = true;
            synchronized (entry.values) {
                for (Object obj : entry.values.values()) {
                    StoredViewModel.closeQuietly(obj);
                }
            }
            synchronized (entry.closeables) {
                Iterator iterator = entry.closeables.iterator();
                while (iterator.hasNext()) {
                    StoredViewModel.closeQuietly((Closeable) iterator.next());
                }
            }
            entry.closeables.clear();
            entry.onReleased();
        }
        // Entries are removed only after every one is released, so an error while closing leaves
        // the map filled.
        this.entries.clear();
    }
}
