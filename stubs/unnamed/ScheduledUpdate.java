// Stand-in for a renamed library task that runs its queued update once when its turn comes.
package unnamed;

public final class ScheduledUpdate {
    public Runnable update;

    public ScheduledUpdate(Runnable update) {
        this.update = update;
    }

    /** Runs the queued update, if one is still there, and clears it so that it runs only once. */
    public static void runUpdate(ScheduledUpdate scheduled) {
        Runnable pending;
        synchronized (scheduled) {
            pending = scheduled.update;
            scheduled.update = null;
        }
        if (pending != null) {
            pending.run();
        }
    }
}
