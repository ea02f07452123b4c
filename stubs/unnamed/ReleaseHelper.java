// Stand-in for the renamed release helpers of the reactive library: release what a field or a bag holds, and set a
// field once.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ReleaseHelper {
    private static final Object RELEASED = new Object();

    private ReleaseHelper() {
    }

    public static void release(Object target) {
        if (target instanceof AtomicReference) {
            Object old = ((AtomicReference) target).getAndSet(RELEASED);
            if (old instanceof Releasable) {
                ((Releasable) old).release();
            }
        } else if (target instanceof Releasable) {
            ((Releasable) target).release();
        }
    }

    public static boolean setOnce(AtomicReference field, Releasable value) {
        if (!field.compareAndSet(null, value)) {
            value.release();
            return false;
        }
        return true;
    }
}
