// Stand-in for a renamed networking library internal: schedules a retry after the given delay code.
package unnamed;

public class RetryScheduler {
    public int pendingDelay = -1;

    public void scheduleRetry(int delay) {
        pendingDelay = delay;
    }
}
