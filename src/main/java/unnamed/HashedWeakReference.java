/*
 * Weakly holds a key alongside its stored hash, so getHash still works after the key is collected,
 * when getKey returns null and the reference goes to the queue. getNext is null unless overridden.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public abstract class HashedWeakReference extends WeakReference implements HashedEntry {
    public final int hash;

    public HashedWeakReference(ReferenceQueue queue,
                               Object key,
                               int hash) {
        super(key, queue);
        this.hash = hash;
    }

    @Override
    public final int getHash() {
        return hash;
    }

    @Override
    public HashedEntry getNext() {
        return null;
    }

    @Override
    public final Object getKey() {
        return get();
    }

}
