/*
 * Holds a tracker's config, client and scheduled callback, plus timing: start time in epoch
 * milliseconds taken at construction, elapsed time zero, and timeoutMillis 60000, within char
 * range.
 */
package unnamed;

import java.util.Date;

public final class TimeoutTracker {
    public final TrackerClient client;
    public ScheduledCall callback;
    public long elapsed;
    public final TrackerConfig config;
    public char timeoutMillis;
    public long startTime;

    public TimeoutTracker(TrackerConfig config, TrackerClient client) {
        this.config = config;
        this.client = client;
        this.timeoutMillis = (char)60000;
        this.startTime = new Date().getTime();
        this.elapsed = 0L;
    }
}
