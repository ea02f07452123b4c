/*
 * Holds lifecycle listeners in a set backed by a WeakHashMap. An entry disappears once nothing
 * else strongly references its listener, so listeners need no explicit removal.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class ListenerSet implements LifecycleEvents {
    public final Set listeners = Collections.newSetFromMap(new WeakHashMap());

    @Override
    public final void onStart() {
        // Each callback walks StatsLogger.snapshot of the set and casts every entry to
        // ResourceTarget, so a member of any other type throws ClassCastException.
        Iterator it = StatsLogger.snapshot(this.listeners).iterator();
        while (it.hasNext()) {
            ((ResourceTarget) it.next()).getClass();
        }
    }

    @Override
    public final void onStop() {
        Iterator it = StatsLogger.snapshot(this.listeners).iterator();
        while (it.hasNext()) {
            ((ResourceTarget) it.next()).getClass();
        }
    }

    @Override
    public final void onDestroy() {
        Iterator it = StatsLogger.snapshot(this.listeners).iterator();
        while (it.hasNext()) {
            ((ResourceTarget) it.next()).getClass();
        }
    }
}
