// Stand-in for Glide's disk cache write locker: one lock per safe key, released locks go back to the pool.
package unnamed;

import java.util.HashMap;

public class WriteLocker {
    public final HashMap<String, WriteLock> locks = new HashMap<>();
    public final WriteLockPool pool = new WriteLockPool();

    public void release(String safeKey) {
        WriteLock entry;
        synchronized (this) {
            entry = locks.get(safeKey);
            if (entry == null || entry.holders < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey);
            }
            entry.holders--;
            if (entry.holders == 0) {
                locks.remove(safeKey);
                synchronized (pool.queue) {
                    if (pool.queue.size() < 10) {
                        pool.queue.offer(entry);
                    }
                }
            }
        }
        entry.lock.unlock();
    }
}
