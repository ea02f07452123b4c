/*
 * Base node of a doubly linked lock-free list whose next and prev links are volatile fields, read
 * and swapped through sun.misc.Unsafe at offsets found in the static initializer. A new node's
 * prev holds its NodeOwner, which prevNode treats as no node. Subclasses decide removal through
 * isRemoved, and removeSelf splices the list by skipping removed neighbours on both sides and
 * compare-and-swapping the right neighbour's prev.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class LockFreeNode {
    public static final int INITIAL;

    public static final long nextOffset;
    public static final long prevOffset;
    /**
     * Next may hold Sentinel.EMPTY and prev may hold the owner; apart from the constructor, both
     * are accessed through Unsafe at the offsets above.
     */
    private volatile Object _next$volatile;
    private volatile Object _prev$volatile;

    static {
        try {
            INITIAL = 0;
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            nextOffset = unsafe.objectFieldOffset(LockFreeNode.class.getDeclaredField("_next$volatile"));
            prevOffset = unsafe.objectFieldOffset(LockFreeNode.class.getDeclaredField("_prev$volatile"));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public LockFreeNode(NodeOwner nodeOwner) {
        this._prev$volatile = nodeOwner;
    }

    public final void clearPrev() {
        UnsafeHolder.UNSAFE.putObjectVolatile(this, prevOffset, null);
    }

    public final LockFreeNode getNext() {
        Object next = UnsafeHolder.UNSAFE.getObjectVolatile(this, nextOffset);
        // Sentinel.EMPTY in next means no successor and is reported as null.
        if (next == Sentinel.EMPTY) {
            return null;
        }
        return (LockFreeNode) next;
    }

    public abstract boolean isRemoved();

    // Unlinks removed neighbours: points the next alive node's prev at the previous alive node and back.
    public final void removeSelf() {
        // A node without a successor returns at once.
        if (getNext() == null) {
            return;
        }
        outer:
        while (true) {
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            long prev = LockFreeNode.prevOffset;
            LockFreeNode aliveLeft;
            // Walks prev links leftwards to the first node that isn't removed, or to null once the
            // chain reaches the owner.
            for (aliveLeft = prevNode(unsafe.getObjectVolatile(this, prev)); aliveLeft != null && aliveLeft.isRemoved(); aliveLeft = prevNode(UnsafeHolder.UNSAFE.getObjectVolatile(aliveLeft,
                    prev))) {
            }
            LockFreeNode next = getNext();
            while (true) {
                LockFreeNode aliveRight = next;
                // Removed right neighbours are skipped, but the last node is kept even when
                // removed, since it has no next to move on to.
                if (aliveRight.isRemoved()) {
                    next = aliveRight.getNext();
                    if (next != null) {
                        continue;
                    }
                }
                while (true) {
                    Object currentPrev = UnsafeHolder.UNSAFE.getObjectVolatile(aliveRight, prev);
                    // A null prev stays null; otherwise it is redirected to aliveLeft.
                    LockFreeNode newPrev = currentPrev == null ? null : aliveLeft;
                    Unsafe casUnsafe;
                    do {
                        casUnsafe = UnsafeHolder.UNSAFE;
                        if (casUnsafe.compareAndSwapObject(aliveRight, LockFreeNode.prevOffset, currentPrev, newPrev)) {
                            if (aliveLeft != null) {
                                casUnsafe.putObjectVolatile(aliveLeft, LockFreeNode.nextOffset, aliveRight);
                            }
                            // If either end was removed meanwhile, the whole search restarts from
                            // this node.
                            if (aliveRight.isRemoved() && aliveRight.getNext() != null || aliveLeft != null && aliveLeft.isRemoved()) {
                                continue outer;
                            }
                            return;
                        }
                    } while (casUnsafe.getObjectVolatile(aliveRight, prev) == currentPrev);
                }
            }
        }
    }

    // A prev link holding the owner rather than a node counts as no node.
    private static LockFreeNode prevNode(Object prev) {
        return prev instanceof LockFreeNode ? (LockFreeNode) prev : null;
    }

    /**
     * Throws the Throwable as-is through an unchecked type parameter, so checked exceptions need
     * no declaration; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
