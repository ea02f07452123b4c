// Stand-in for the weak-key map entry of the map maker library: the key is weakly held, the value strongly.
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class WeakKeyEntry extends WeakReference<Object> {
    public final int hash;
    public volatile Object value;

    public WeakKeyEntry(ReferenceQueue queue, Object key, int hash) {
        super(key, queue);
        this.hash = hash;
    }

    public WeakKeyEntry getNext() {
        return null;
    }
}
