/*
 * Passes a result to a frame's continuation, coordinating with suspension through an int decision
 * flag that is read and swapped atomically via Unsafe. If the flag is still undecided, it is
 * swapped to resumed, and the loop retries when another thread changes it first. If the flag shows
 * suspended, the result is dispatched to the continuation; if it is already resumed, a warning is
 * logged.
 */
package unnamed;

import sun.misc.Unsafe;

public final class CancellableResume2 extends ResumableFrame {

    public static final long DECISION_OFFSET;

    // 0 = undecided, 1 = suspended, 2 = resumed
    private volatile int _decision$volatile;

    static {
        try {
            // Field offset resolved once for Unsafe access; a lookup failure is rethrown unchecked
            // from the static initializer.
            DECISION_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(CancellableResume2.class.getDeclaredField("_decision$volatile"));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public CancellableResume2(Continuation2 continuation2, TaskContext contextHolder) {
        super(continuation2, contextHolder);
    }

    @Override
    public final void handleCompletion(Object obj) {
        handleResume(obj);
    }

    @Override
    public final void handleResume(Object obj) {
        Unsafe unsafe;
        long offset;
        do {
            unsafe = UnsafeAccess.UNSAFE;
            offset = DECISION_OFFSET;
            int decision = unsafe.getIntVolatile(this, offset);
            if (decision != 0) {
                if (decision == 1) {
                    ResumeDispatcher.resume(Continuations2.of(this.continuation), Results.of(obj));
                    return;
                }
                Logger2.warn("Already resumed");
                return;
            }
        } while (!unsafe.compareAndSwapInt(this, offset, 0, 2));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
