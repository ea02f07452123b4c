// Stand-in for the held-lock handle of the coroutine mutex: releasing it frees the lock.
package unnamed;

public class LockToken {
    public final SuspendLock lock;

    public LockToken(SuspendLock lock) {
        this.lock = lock;
    }

    public void release() {
        lock.unlock();
    }
}
