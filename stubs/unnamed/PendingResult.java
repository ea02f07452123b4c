// Stand-in for the renamed library class PendingResult, with the members that its callers use.
package unnamed;

public class PendingResult {
    // What completes it (a futures completer, a call); kept for the readers.
    public Object source;
    public Object value;
    public Throwable error;
    public boolean done;

    public PendingResult(Object source) {
        this.source = source;
    }

    // A result that nothing completes for it yet (StreamCacheHelper kind 22).
    public PendingResult() {
    }

    // Only the first completion counts.
    public synchronized boolean complete(Object value) {
        if (done) {
            return false;
        }
        this.value = value;
        done = true;
        notifyAll();
        return true;
    }

    public synchronized boolean completeExceptionally(Throwable error) {
        if (done) {
            return false;
        }
        this.error = error;
        done = true;
        notifyAll();
        return true;
    }

    // The app and the two encoded values, delivered together as the result.
    public boolean deliver(Object app, String primary, String secondary) {
        return complete(new Object[]{app, primary, secondary});
    }
}
