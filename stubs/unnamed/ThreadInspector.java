// Stand-in for the Facebook SDK's thread check in its ANR reports: whether the hanging thread is blocked.
package unnamed;

public final class ThreadInspector {
    private ThreadInspector() {
    }

    public static boolean isBlocked(Thread thread) {
        return thread.getState() == Thread.State.BLOCKED;
    }
}
