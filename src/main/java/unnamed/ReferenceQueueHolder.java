/*
 * Pairs a weak and a soft ReferenceQueue with the base holder. drainQueue polls the weak queue
 * until it is empty and discards the entries, leaving the soft queue untouched. processQueues
 * hands the weak queue and then the soft queue to the base class's processing.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class ReferenceQueueHolder extends ReferenceHolderBase
{
    public final ReferenceQueue weakRefQueue;
    public final ReferenceQueue softRefQueue;
    
    public ReferenceQueueHolder(final ArrayMap2 arrayMap2, final int n) {
        super(arrayMap2, n);
        this.weakRefQueue = new ReferenceQueue();
        this.softRefQueue = new ReferenceQueue();
    }
    
    @Override
    public final void drainQueue() {
        while (this.weakRefQueue.poll() != null) {}
    }
    
    @Override
    public final void processQueues() {
        this.processWeakQueue(this.weakRefQueue);
        this.processSoftQueue(this.softRefQueue);
    }
    
    @Override
    public final ReferenceHolderBase self() {
        return this;
    }
}
