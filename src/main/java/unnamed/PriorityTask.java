/*
 * FutureTask around a BitmapBatchItem that orders by the item's ranked priority, higher rank
 * first, and among equal priorities by sequence, lower first.
 */
package unnamed;

import java.util.concurrent.FutureTask;

public final class PriorityTask extends FutureTask implements Comparable {

    public final BitmapBatchItem job;

    public PriorityTask(BitmapBatchItem job) {
        super(job, null);
        this.job = job;
    }

    @Override
    public final int compareTo(Object o) {
        PriorityTask other = (PriorityTask) o;
        BitmapBatchItem current = this.job;
        int priority = current.priority;
        BitmapBatchItem otherJob = other.job;
        int otherPriority = otherJob.priority;
        // For ranks 3 and 1, the result is 1 − 3 = −2, so the rank-3 task sorts first.
        return priority == otherPriority ? current.sequence - otherJob.sequence : Analytics.rank(otherPriority) - Analytics.rank(priority);
    }
}
