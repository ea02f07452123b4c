// Stand-in for a bounded executor's state: permits limits how many of its tasks run at once; a
// task gives its permit back when it ends (DeferredAction kind 17).
package unnamed;

import java.util.concurrent.Semaphore;

public final class ObjectWrapper {
    public final Object permits;

    public ObjectWrapper(int maxConcurrent) {
        this.permits = new Semaphore(maxConcurrent);
    }
}
