/*
 * BasicPool whose acquire and release both run under one private lock, so calls from different
 * threads are serialised.
 */
package unnamed;

public final class SynchronizedSimplePool extends BasicPool {
    public final Object lock;

    public SynchronizedSimplePool(int maxPoolSize) {
        super(maxPoolSize);
        this.lock = new Object();
    }

    @Override
    public final boolean release(Object instance) {
        // A null instance fails with NullPointerException before the lock is taken.
        instance.getClass();
        synchronized (this.lock) {
            return super.release(instance);
        }
    }

    @Override
    public final Object acquire() {
        synchronized (this.lock) {
            return super.acquire();
        }
    }
}
