package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Combines a ReentrantLock shared per lock-file path, for threads in this process, with a file
 * lock that only exclusive callers take.
 */
public final class CrossProcessLock {

    /** Obtains a lock. */

    public final void lock(boolean exclusive) {
        final File lockFile = this.lockFile;

        // The thread lock is taken before the file and stays held even if file locking fails.
        // Every lock call must be paired with unlock.
        threadLock.lock();
        // Non-exclusive calls take only the in-process lock.
        if (exclusive) {
            try {
                File parentFile = lockFile.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                FileChannel channel = new FileOutputStream(lockFile).getChannel();
                try {
                    channel.lock(); // Lock for the lifetime of the channel.
                } catch (IOException e) {
                    channel.close();
                    throw e;
                }
                this.channel = channel;
            } catch (IOException e) {
                // We failed to lock the file.
                channel = null;
            }
        }
    }

    /** Releases the lock. */
    public final void unlock() {
        try {
            if (channel != null) {
                channel.close();
            }
        } catch (IOException e) {
            // Ignore
        }
        // The thread lock is released last, so another thread cannot take the file lock while this
        // channel still holds it.
        threadLock.unlock();
    }

    public CrossProcessLock(String name, File parentPath, boolean shared_) {
        this.shared = shared_;
        // For example, name "db" gives the file "db.lck".
        this.lockFile = new File(parentPath, name.concat(".lck"));
        String absolutePath = this.lockFile.getAbsolutePath();
        Lock lock;
        // The map is shared by all instances, so instances built for the same path share one
        // ReentrantLock. Access is synchronized because HashMap is not thread-safe.
        HashMap map = CrossProcessLock.LOCKS_BY_PATH;
        synchronized (map) {
            lock = (Lock) map.get(absolutePath);
            if (lock == null) {
                lock = new ReentrantLock();
                map.put(absolutePath, lock);
            }
        }
        threadLock = lock;
    }


    /** Used to lock the file from other threads in the same process. */
    public final Lock threadLock;

    public final boolean shared;

    /** The file used for locking. */
    public final File lockFile;

    /** The file channel used to lock the file from other processes. */
    public FileChannel channel;

    // Thread locks shared by all instances, keyed by lock file path.
    public static final HashMap LOCKS_BY_PATH = new HashMap();
}
