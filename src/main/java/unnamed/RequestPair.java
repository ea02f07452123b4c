/*
 * Runs a primary request and, only after it fails, a fallback, presenting the pair to a parent
 * container as one request. Every state change and most queries happen under the shared lock
 * passed in, and each child's progress is kept in its state field. The constructor does not set
 * primary or fallback, so both must be assigned before begin, clear or isEmpty is called. A
 * failure reaches the parent only when the fallback fails, while a success of either child reaches
 * it right away.
 */
package unnamed;

public final class RequestPair implements NodeContainer, Request2 {

    public final NodeContainer parent;
    public final Object lock;
    public volatile Request2 primary;
    public volatile Request2 fallback;

    // States: 1 running, 2 paused, 3 cleared, 4 succeeded, 5 failed
    public int primaryState = 3;
    public int fallbackState = 3;



    public RequestPair(Object lock, NodeContainer parent) {
        this.lock = lock;
        this.parent = parent;
    }

    @Override
    public boolean removeNode(Request2 r) {
        synchronized (lock) {
            // A missing parent allows the action. Otherwise the parent is asked about this pair,
            // not about r.
            boolean rv = parent == null || parent.removeNode(this);
            boolean result;
            if (primaryState != 5) {                                                // once the primary has failed, only a finished fallback counts
                result = r.equals(primary);
            } else {
                result = r.equals(fallback) && (fallbackState == 4 || fallbackState == 5);
            }
            return rv && result;
        }
    }

    @Override
    public boolean insertNode(Request2 r) {
        synchronized (lock) {
            boolean rv = parent == null || parent.insertNode(this);
            return rv && r.equals(primary);
        }
    }

    @Override
    public void attachNode(Request2 r) {
        synchronized (lock) {
            // Records success for whichever child matches, then tells the parent that the pair
            // succeeded. The parent is told even if r matches neither child.
            if (r.equals(primary)) {
                primaryState = 4;
            }
            else if (r.equals(fallback)) {
                fallbackState = 4;
            }
            if (parent != null) parent.attachNode(this);
        }
    }

    @Override
    public void detachNode(Request2 r) {
        synchronized (lock) {
            // Any request other than the fallback is treated as the primary. For example,
            // detachNode(primary) with the fallback cleared sets primaryState to 5 and
            // fallbackState to 1, then begins the fallback, and the parent hears nothing.
            if (r.equals(fallback)) {
                fallbackState = 5;
                if (parent != null) parent.detachNode(this);
            } else {
                // primary failed: start the fallback
                primaryState = 5;
                // This guard keeps a fallback that is already running from being begun twice.
                if (fallbackState != 1) {
                    fallbackState = 1;
                    fallback.begin();
                }
            }
        }
    }

    @Override
    public boolean containsNode(Request2 r) {
        synchronized (lock) {
            return parent == null || parent.containsNode(this);
        }
    }

    @Override
    public NodeContainer getRoot() {
        synchronized (lock) {
            return parent != null ? parent.getRoot() : this;
        }
    }

    @Override
    public void begin() {
        synchronized (lock) {
            if (primaryState != 1) {
                primaryState = 1;
                primary.begin();
            }
        }
    }

    @Override
    public void pause() {
        synchronized (lock) {
            if (primaryState == 1) {
                primaryState = 2;
                primary.pause();
            }
            if (fallbackState == 1) {
                fallbackState = 2;
                fallback.pause();
            }
        }
    }

    @Override
    public void clear() {
        synchronized (lock) {
            primaryState  = 3;
            primary.clear();
            // The primary is cleared unconditionally, but the fallback only if it has left state
            // 3.
            if (fallbackState != 3) {
                fallbackState = 3;
                fallback.clear();
            }
        }
    }

    @Override
    public boolean isRunning() {
        synchronized (lock) {
            return primaryState == 1 || fallbackState == 1;
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            // Either child reaching state 4 makes the pair complete, whereas isCleared needs both
            // children back at state 3.
            return primaryState == 4 || fallbackState == 4;
        }
    }

    @Override
    public boolean isCleared() {
        synchronized (lock) {
            return primaryState == 3 && fallbackState == 3;
        }
    }

    @Override
    public boolean isEquivalentTo(Request2 o) {
        if (o instanceof RequestPair) {
            RequestPair other = (RequestPair) o;
            // Compared without taking the lock, by matching both children pairwise.
            return primary.isEquivalentTo(other.primary) && fallback.isEquivalentTo(other.fallback);
        }
        return false;
    }

    @Override
    public boolean isEmpty() {
        synchronized (lock) {
            return primary.isEmpty() || fallback.isEmpty();
        }
    }
}
