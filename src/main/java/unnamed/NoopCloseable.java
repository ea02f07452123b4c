/*
 * Closeable whose close does nothing, so it can be closed any number of times.
 */
package unnamed;

public final class NoopCloseable implements CloseableResource {
    public static final int NONE = 0;

    @Override // unnamed.CloseableResource
    public final void close() {
    }
}
