/*
 * Implements the AtomicHelper operations on a future's waiter, listener and value fields by
 * locking the future's own monitor instead of using hardware compare-and-swap. Each
 * compare-and-set method reads the field and writes the update only when the field still holds the
 * expected reference. Other writers must lock the same object for these swaps to stay atomic. The
 * get-and-clear methods swap in a tombstone and hand back whatever list was there before.
 */
package unnamed;

public final class FieldUpdaterImpl extends AtomicHelper {

    @Override
    public final Waiter getAndClearWaiters(FutureBase future) {
        // If the tombstone is already present it is left in place and returned, so a second drain
        // yields the tombstone rather than a list.
        Waiter tombstone = Waiter.TOMBSTONE;
        Waiter previous;
        synchronized (future) {
            previous = future.waiters;
            if (previous != tombstone) {
                future.waiters = tombstone;
            }
        }
        return previous;
    }

    @Override
    public final Listener getAndClearListeners(FutureBase future) {
        Listener tombstone = Listener.TOMBSTONE;
        Listener previous;
        synchronized (future) {
            previous = future.listeners;
            if (previous != tombstone) {
                future.listeners = tombstone;
            }
        }
        return previous;
    }

    @Override
    public final void setNext(Waiter waiter, Waiter next) {
        // A plain write with no lock, unlike the field updates on the future.
        waiter.next = next;
    }

    @Override
    public final void setThread(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }

    @Override
    public final boolean compareAndSetListeners(FutureBase future, Listener expected, Listener update) {
        synchronized (future) {
            // The comparison is by reference identity, not equals, so an equal but distinct object
            // counts as a mismatch.
            if (future.listeners != expected) {
                return false;
            }
            future.listeners = update;
        }
        return true;
    }

    @Override
    public final boolean compareAndSetValue(FutureState future, Object expected, Object update) {
        synchronized (future) {
            if (future.value != expected) {
                return false;
            }
            future.value = update;
        }
        return true;
    }

    @Override
    public final boolean compareAndSetWaiters(FutureState future, Waiter expected, Waiter update) {
        synchronized (future) {
            if (future.waiters != expected) {
                return false;
            }
            future.waiters = update;
        }
        return true;
    }
}
