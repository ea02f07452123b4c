/*
 * Adds a reference queue to a map segment and empties it on demand. drainQueue and processQueue
 * both poll the queue until it returns null, discarding each entry.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class ReferenceSegment extends MapSegment {
    public final ReferenceQueue referenceQueue;

    public ReferenceSegment(ArrayMap2 map, int initialCapacity) {
        super(map, initialCapacity);
        this.referenceQueue = new ReferenceQueue();
    }

    // Drops the values whose references were cleared.
    public final void drainValueReferences(ReferenceQueue queue) {
        while (queue.poll() != null) {
        }
    }

    @Override
    public void drainQueue() {
        // The do-while polls at least once; on an empty queue it stops after that single poll.
        do {
        } while (this.referenceQueue.poll() != null);
    }

    @Override
    public void processQueue() {
        drainValueReferences(this.referenceQueue);
    }

    @Override
    public MapSegment asSegment() {
        return this;
    }
}
