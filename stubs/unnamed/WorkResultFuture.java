// Stand-in for work-runtime's settable future that carries a worker's result (success, retry or failure).
package unnamed;

public final class WorkResultFuture {
    public volatile Object value;

    /** Sets the result once; later results are ignored. */
    public synchronized boolean set(Object result) {
        if (value != null) {
            return false;
        }
        value = result;
        notifyAll();
        return true;
    }
}
