// Stand-in for a pooled element of a bounded executor: a task holds it while it runs and releases it
// under its lock afterwards, waking a waiter.
package unnamed;

public class ElementHolder {
    public final Object lock = new Object();
    public int inUse;

    public void release() {
        synchronized (lock) {
            if (inUse > 0) {
                inUse--;
            }
            lock.notifyAll();
        }
    }
}
