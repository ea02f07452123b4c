// Stand-in for Kotlin's constrained-once sequence (constrainOnce): it hands out its source's iterator the first time
// and throws on a second iteration.
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class ConstrainedOnceSequence implements ElementIterable {
    private final AtomicReference<ElementIterable> source;

    public ConstrainedOnceSequence(ElementIterable source) {
        this.source = new AtomicReference<>(source);
    }

    @Override
    public Iterator iterator() {
        ElementIterable s = source.getAndSet(null);
        if (s == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return s.iterator();
    }
}
