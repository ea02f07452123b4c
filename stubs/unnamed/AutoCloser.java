// Stand-in for Room's AutoCloser: counts the users of a database that closes itself when idle.
package unnamed;

public class AutoCloser {
    public int refCount;

    public synchronized void acquire() {
        refCount++;
    }

    public synchronized void release() {
        if (refCount > 0) refCount--;
    }
}
