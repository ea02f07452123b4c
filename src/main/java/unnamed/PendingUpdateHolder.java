/*
 * Keeps a lock, a scheduled task and one pending update together.
 */
package unnamed;

public class PendingUpdateHolder {
    public Object lock;

    public Object scheduledTask;

    public PendingUpdate pendingUpdate;

    public void apply(PendingUpdate p0) {
    }
}
