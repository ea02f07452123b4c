/*
 * Immutable time window holding a start, a duration, a derived end and a list of periods.
 */
package unnamed;

import java.util.List;

public final class TimeWindow {

    public final long startMs;
    public final long durationMs;
    public final ArrayImmutableList periods;

    public final long endMs;

    public TimeWindow(long startMs, long durationMs, List periods) {
        this.periods = ArrayImmutableList.y(periods);
        this.startMs = startMs;
        this.durationMs = durationMs;
        // If either input equals -9223372036854775807, the end takes that value instead of the
        // sum; otherwise, e.g., start 1000 and duration 500 give an end of 1500.
        this.endMs =
                startMs == -9223372036854775807L || durationMs == -9223372036854775807L ? -9223372036854775807L : startMs + durationMs;
    }

}
