// Stand-in for the renamed cache value reference (Guava's LocalCache.ValueReference): holds an entry's value,
// which may be collected or still loading.
package unnamed;

import java.lang.ref.ReferenceQueue;

public interface ValueSource {
    Object get();

    // A reference to the same value for a copied entry, queued on the given queue.
    ValueSource copyWith(ReferenceQueue queue, CachedReference entry);

    void clear();
}
