/*
 * Holds a pending value in an AtomicReference, so other threads can set or swap it atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class PendingValueHolder {
    public final AtomicReference pendingValue = new AtomicReference();

    public int getCurrentValue() {
        return 0;
    }

    public void applyPendingValue() {
    }
}
