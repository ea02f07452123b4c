/*
 * Wraps a Runnable or a Callable as a FutureTask that sorts by urgency and then by creation order
 * taken from a shared counter. Any exception the task sets is logged under its threadName before
 * being stored.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PrioritizedTask extends FutureTask implements Comparable {

    /**
     * Drawn once at construction, so earlier tasks get smaller indices; reaching Long.MAX_VALUE is
     * logged as an overflow.
     */
    public final long index = ServiceClient.NEXT_TASK_INDEX.getAndIncrement();
    public final ServiceClient owner;
    public final boolean isUrgent;
    public final String threadName;

    public PrioritizedTask(ServiceClient serviceClient, Runnable runnable, boolean isUrgent, String threadName) {
        super(runnable, null);
        this.owner = serviceClient;
        this.threadName = threadName;
        this.isUrgent = isUrgent;
        if (this.index == Long.MAX_VALUE) {
            serviceClient.getLog().error.log("Tasks index overflow");
        }
    }

    public PrioritizedTask(ServiceClient serviceClient, Callable callable, boolean isUrgent) {
        super(callable);
        this.owner = serviceClient;
        // For Callable tasks this fixed text becomes the log message on failure.
        this.threadName = "Task exception on worker thread";
        this.isUrgent = isUrgent;
        if (this.index == Long.MAX_VALUE) {
            serviceClient.getLog().error.log("Tasks index overflow");
        }
    }

    @Override
    public final int compareTo(Object obj) {
        PrioritizedTask prioritizedTask = (PrioritizedTask) obj;
        boolean otherUrgent = prioritizedTask.isUrgent;
        boolean thisUrgent = this.isUrgent;
        if (thisUrgent != otherUrgent) {
            // Urgent sorts first: an urgent task compared with a plain one returns -1, and the
            // reverse returns 1; with equal urgency, indices 4 and 7 give -1.
            return !thisUrgent ? 1 : -1;
        } else {
            long otherIndex = prioritizedTask.index;
            long thisIndex = this.index;
            if (thisIndex < otherIndex) {
                return -1;
            }
            if (thisIndex > otherIndex) {
                return 1;
            }
            // Reached only when both tasks carry the same index, a task compared with itself
            // included; it logs a warning and reports them equal.
            this.owner.getLog().warn.log(thisIndex, "Two tasks share the same index. index");
            return 0;
        }
    }

    @Override
    public final void setException(Throwable throwable) {
        this.owner.getLog().error.log(throwable, this.threadName);
        super.setException(throwable);
    }
}
