// Stand-in for the weak-key map entry of the map maker library that links to the next entry of its chain.
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class LinkedWeakKeyEntry extends WeakKeyEntry {
    public final WeakKeyEntry next;

    public LinkedWeakKeyEntry(ReferenceQueue queue, Object key, int hash, WeakKeyEntry next) {
        super(queue, key, hash);
        this.next = next;
    }

    @Override
    public WeakKeyEntry getNext() {
        return next;
    }
}
