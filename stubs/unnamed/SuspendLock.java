// Stand-in for the coroutine mutex (kotlinx.coroutines.sync.Mutex) under its shrunk name: one holder at a time.
package unnamed;

import java.util.concurrent.Semaphore;

public class SuspendLock {
    private final Semaphore permit = new Semaphore(1);

    public void lock() {
        permit.acquireUninterruptibly();
    }

    public void unlock() {
        permit.release();
    }
}
