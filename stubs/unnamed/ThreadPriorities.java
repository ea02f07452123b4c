// Stand-in for the renamed thread priority table: the Linux nice value at or above which a task gets Java thread
// priority 1, 2, ... 10 (the values Android uses for Thread.setPriority).
package unnamed;

public final class ThreadPriorities {
    public static final int[] thresholds = {19, 16, 13, 10, 0, -2, -4, -5, -6, -8};

    private ThreadPriorities() {
    }
}
