/*
 * Holds a listener weakly, so it can be collected, alongside a mutable priority and an invalidated
 * flag.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class ReferenceHolder {

    public boolean invalidated;
    public int priority;
    public final WeakReference reference;

    public ReferenceHolder(int priority, Listener2 listener) {
        this.reference = new WeakReference<>(listener);
        this.priority = priority;
    }
}
