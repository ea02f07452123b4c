/*
 * Wraps a Resource so it can be locked while in use. recycle only marks the wrapper as recycled
 * while a lock is held, and unlock then finishes the pending recycle, which frees the delegate and
 * returns this wrapper to POOL. Both methods are synchronized, and the call from unlock into
 * recycle re-enters the same monitor.
 */
package unnamed;

public final class LockableResource implements Resource, Poolable {

    public static final FactoryPool POOL = PkceUtils.createSession(20, new FeatureConstants((byte) 14));

    public Resource delegate;
    public boolean isLocked;
    public boolean isRecycled;
    public final ReleaseGuard stateVerifier = new ReleaseGuard();

    @Override
    public final ReleaseGuard getVerifier() {
        return this.stateVerifier;
    }

    @Override
    public final synchronized void recycle() {
        this.stateVerifier.ensureNotReleased();
        this.isRecycled = true;
        if (!this.isLocked) {
            // After this the delegate is null, so get, getSize and getResourceClass cannot be used
            // on a recycled wrapper.
            this.delegate.recycle();
            this.delegate = null;
            POOL.release(this);
        }
    }

    @Override
    public final Class getResourceClass() {
        return this.delegate.getResourceClass();
    }

    public final synchronized void unlock() {
        this.stateVerifier.ensureNotReleased();
        if (!this.isLocked) {
            // Unlocking twice is an error, not a no-op.
            throw new IllegalStateException("Already unlocked");
        }

        this.isLocked = false;
        // A recycle requested while locked is carried out now, once the lock is gone.
        if (this.isRecycled) {
            recycle();
        }
    }

    @Override
    public final Object get() {
        return this.delegate.get();
    }

    @Override
    public final int getSize() {
        return this.delegate.getSize();
    }

}
