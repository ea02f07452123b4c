/*
 * Holds a ready flag, lock and pending list; the constructor only null-checks the scheduler.
 */
package unnamed;

import java.util.ArrayList;

public final class SyncQueue {
    public boolean ready;
    public final Object lock = new Object();
    public final ArrayList pending = new ArrayList();

    public SyncQueue(TaskScheduler taskScheduler, TaskHandler taskHandler) {
        taskScheduler.getClass();
    }
}
