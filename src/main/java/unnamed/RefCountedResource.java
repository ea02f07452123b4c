/*
 * Closeable handle that shares a resource by reference count, starting at 1, and closes the
 * resource when the count reaches zero.
 */
package unnamed;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicInteger;

public final class RefCountedResource implements Closeable {
    public final SharedResource resource;
    public final AtomicInteger refCount = new AtomicInteger(1);

    public RefCountedResource(SharedResource resource) {
        this.resource = resource;
    }

    @Override
    public final void close() {
        int newRefCount = refCount.decrementAndGet();
        // With a count of 1, the first close brings it to 0 and closes the resource. A further
        // close would give -1 and fail this check.
        Preconditions4.checkCount(newRefCount, "Reference count has gone negative: %s", newRefCount >= 0);

        if (newRefCount == 0) {
            resource.close();
        }
    }
}
