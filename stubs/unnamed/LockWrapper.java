// Stand-in for the lock holder of the coroutines library: wraps the object that callers lock on.
package unnamed;

public class LockWrapper {
    public final Object lock;

    public LockWrapper(Object lock) {
        this.lock = lock;
    }
}
