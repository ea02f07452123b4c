// Stand-in for the map maker library's soft value reference: a cache entry's value held softly, queued on
// collection so that the segment can drop the entry.
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;

public final class SoftValueReference extends SoftReference<Object> implements ValueSource {
    public final CachedReference entry;

    public SoftValueReference(ReferenceQueue queue, Object value, CachedReference entry) {
        super(value, queue);
        this.entry = entry;
    }

    @Override
    public ValueSource copyWith(ReferenceQueue queue, CachedReference entry) {
        return new SoftValueReference(queue, get(), entry);
    }
}
