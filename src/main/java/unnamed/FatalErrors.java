/*
 * Static helpers: one rethrows only throwables that should never be swallowed, and one maps a
 * small number onto a fixed set of values.
 */
package unnamed;

public abstract class FatalErrors {
    /**
     * Returns normally for every other throwable, so a caller can go on to swallow it.
     */
    public static void rethrowIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        }
        if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        }
        if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }

    // Maps a zero-based number to its one-based value; 1 when nothing matches.
    public static int fromNumber(int value) {
        // Example: 2 matches c = 3 and returns 3, while 7 or -1 matches nothing and returns 1.
        for (int c : new int[]{1, 2, 3, 4, 5, 6}) {
            int v = c - 1;
            if (c == 0) {
                throw null;
            }
            if (v == value) {
                return c;
            }
        }
        return 1;
    }
}
