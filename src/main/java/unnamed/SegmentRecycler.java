/*
 * Pools byte segments in a few buckets chosen by thread id, so freed segments are reused instead
 * of allocated again. Each bucket is an AtomicReference to the head of a chain linked through
 * next, and the head's limit holds the total bytes pooled in that chain. Swapping emptySegment
 * into a bucket locks it, and the later set releases it; a caller that finds the lock taken skips
 * the pool. recycle pushes a detached, unshared segment while the chain is below MAX_SIZE; obtain
 * pops the head or allocates a fresh segment.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SegmentRecycler {

    /**
     * Marker placed in a bucket while a thread works on it; never handed out or pooled.
     */
    public static final ByteSegment emptySegment = new ByteSegment(new byte[0], 0, 0, false, false);

    public static final int bucketCount;
    public static final AtomicReference[] buckets;

    public static final int MAX_SIZE = (64 * 1024);

    static {
        // E.g. 4 processors give 8, and highestOneBit(7) gives 4 buckets; one processor gives a
        // single bucket. The count is always a power of two, so a mask can pick the index.
        int processorCount = Runtime.getRuntime().availableProcessors() << 1; // Twice the number of processors.
        int bitWrap = Integer.highestOneBit(processorCount - 1);
        bucketCount = bitWrap;

        final AtomicReference[] atomicReferences = new AtomicReference[bucketCount];

        for(int i = 0; i < bucketCount;) {
            atomicReferences[i] = new AtomicReference();
            i++;
        }

        buckets = atomicReferences;
    }

    public static final void recycle(ByteSegment byteSegment) {
        // Only a segment detached from every chain may enter the pool.
        if (!(byteSegment.next == null && byteSegment.prev == null)) {
            Failures.failRequirement("Failed requirement.");
            return;
        }

        // Shared segments are not pooled, since their array may still be read through another
        // segment.
        if (!byteSegment.shared) {

            int currentThreadId = (int)Thread.currentThread().getId();
            // The mask keeps the index in range for any int id, negatives included.
            int index = currentThreadId & (bucketCount - 1);

            AtomicReference atomicSegment = buckets[index];

            ByteSegment byteSegment2 = (ByteSegment)atomicSegment.getAndSet(emptySegment);

            // Another thread holds this bucket; the segment is simply dropped.
            if (byteSegment2 == emptySegment) return;

            int currentSize = byteSegment2 == null ? 0 : byteSegment2.limit;

            // A chain already holding 64 KiB (eight 8192-byte segments) is full, so it is restored
            // untouched and the segment dropped.
            if (currentSize >= MAX_SIZE) {
                atomicSegment.set(byteSegment2);
            } else {

                int segmentSize = 8192;
                int newSize = currentSize + segmentSize;

                byteSegment.next = byteSegment2;
                byteSegment.pos = 0;
                // The new head's limit records the chain's new total, e.g. 16384 pooled becomes
                // 24576.
                byteSegment.limit = newSize;

                atomicSegment.set(byteSegment);
            }
        }
    }

    public static final ByteSegment obtain() {
        int currentThreadId = (int)Thread.currentThread().getId();
        int currentIndex =  currentThreadId & (bucketCount -1);

        AtomicReference segment = buckets[currentIndex];
        ByteSegment byteSegment = (ByteSegment)segment.getAndSet(emptySegment);

        // Another caller holds this bucket; allocate a fresh segment.
        if (byteSegment == emptySegment) {
            return new ByteSegment();
        } else if (byteSegment == null) {
            // Empty bucket: putting null back releases the lock.
            segment.set(null);
            return new ByteSegment();
        } else {
            // Pops the head and releases the bucket with the rest of the chain; limit is reset
            // from the chain total to 0 so the segment starts empty.
            segment.set(byteSegment.next);
            byteSegment.next = null;
            byteSegment.limit = 0;
            return byteSegment;
        }
    }
}
