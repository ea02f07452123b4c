/*
 * Slot that reserves an index from a SlotPool. allocate takes the pool's nextIndex and lowers
 * minIndex to it when that index is smaller. free hands the index back to the pool and returns the
 * continuations the pool gives out.
 */
package unnamed;

public final class PendingSeek extends SlotBase {

    public long lastOffset;

    public PendingContinuation pending;

    @Override
    public final boolean allocate(SlotOwner loadable) {
        long offset;
        SlotPool seekable = (SlotPool) loadable;
        // A non-negative lastOffset means the slot already holds an index, so allocate refuses;
        // free resets it to -1.
        if (this.lastOffset >= 0) {
            return false;
        }
        offset = seekable.nextIndex;
        if (offset < seekable.minIndex) {
            seekable.minIndex = offset;
        }
        this.lastOffset = offset;
        return true;
    }

    @Override
    public final Continuation2[] free(SlotOwner loadable) {
        long offset;
        SlotPool seekable = (SlotPool) loadable;
        offset = this.lastOffset;
        this.lastOffset = -1;
        this.pending = null;
        return seekable.release(offset);
    }
}
