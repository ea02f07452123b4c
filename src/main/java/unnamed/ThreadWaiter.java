/*
 * Interrupts the thread that created it when invoked, coordinated with finish through an atomic
 * state: 0 working, 1 finished, 2 interrupting, 3 interrupted. invoke moves the state from 0 to 2,
 * interrupts the thread, then sets 3. finish moves the state from 0 to 1 and disposes the cancel
 * handle. If invoke wins, finish waits out state 2 and clears the interrupt flag, so no interrupt
 * outlives the wait.
 */
package unnamed;

import sun.misc.Unsafe;

public final class ThreadWaiter extends CompletionHandlerNode {
    public static final long stateOffset;
    public CancelHandle handle;
    public final Thread thread = Thread.currentThread();
    private volatile int _state$volatile; // 0: working, 1: finished, 2: interrupting, 3: interrupted

    static {
        try {
            // Offset used for the Unsafe reads and compare-and-swap on the state field; any
            // failure is rethrown unchecked.
            stateOffset = UnsafeHolder.UNSAFE.objectFieldOffset(ThreadWaiter.class.getDeclaredField("_state$volatile"));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void illegalState(int i) {
        throw new IllegalStateException(("Illegal state " + i).toString());
    }

    @Override
    public final boolean isOnCancelling() {
        return true;
    }

    @Override
    public final void invoke(Throwable cause) {
        Unsafe unsafe;
        long offset;
        int intVolatile;
        do {
            unsafe = UnsafeHolder.UNSAFE;
            offset = stateOffset;
            intVolatile = unsafe.getIntVolatile(this, offset);
            // A waiter that is finished, interrupting or interrupted is left alone; any other
            // value is illegal.
            if (intVolatile != 0) {
                if (intVolatile != 1 && intVolatile != 2 && intVolatile != 3) {
                    illegalState(intVolatile);
                    throw null;
                }
                return;
            }
        } while (!unsafe.compareAndSwapInt(this, stateOffset, intVolatile, 2));
        this.thread.interrupt();
        unsafe.putIntVolatile(this, offset, 3);
    }

    public final void finish() {
        while (true) {
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            long offset = stateOffset;
            int intVolatile = unsafe.getIntVolatile(this, offset);
            if (intVolatile != 0) {
                // Spins until invoke has delivered its interrupt and set state 3.
                if (intVolatile == 2) {
                    continue;
                } else if (intVolatile != 3) {
                    illegalState(intVolatile);
                    throw null;
                } else {
                    Thread.interrupted();
                    return;
                }
            } else if (unsafe.compareAndSwapInt(this, offset, intVolatile, 1)) {
                CancelHandle handle = this.handle;
                if (handle != null) {
                    handle.dispose();
                    return;
                }
                return;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
