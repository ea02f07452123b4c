// Stand-in for Glide's disk cache write lock as the cache wrapper uses it: the lock and its holder count.
package unnamed;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class WriteLock {
    public final Lock lock = new ReentrantLock();
    public int holders;
}
