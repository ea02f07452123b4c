/*
 * Acts as a value source that holds nothing: resolve and get return null, clear has no effect, and
 * copying it with a queue always throws ClassCastException.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class EmptyReference implements ValueSource {
    public CachedReference resolve() {
        return null;
    }

    @Override
    public ValueSource copyWith(ReferenceQueue queue, CachedReference entry) {
        throw new ClassCastException();
    }

    @Override
    public void clear() {
    }

    @Override
    public Object get() {
        return null;
    }
}
