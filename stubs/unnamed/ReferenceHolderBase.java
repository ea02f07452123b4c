// Stand-in for the renamed segment base of the reference-keyed cache (weak and soft reference queues).
package unnamed;

public abstract class ReferenceHolderBase {
    // Reads between two drains of the reference queues.
    public static final int DRAIN_THRESHOLD = 0x3F;

    public final ArrayMap2 map;
    public final int initialCapacity;

    public ReferenceHolderBase(ArrayMap2 map, int initialCapacity) {
        this.map = map;
        this.initialCapacity = initialCapacity;
    }

    public abstract void drainQueue();

    public abstract void processQueues();

    public abstract ReferenceHolderBase self();

    // Drops the entries whose weak keys were collected.
    public void processWeakQueue(java.lang.ref.ReferenceQueue queue) {
        while (queue.poll() != null) {
        }
    }

    // Drops the entries whose soft values were collected.
    public void processSoftQueue(java.lang.ref.ReferenceQueue queue) {
        while (queue.poll() != null) {
        }
    }
}
