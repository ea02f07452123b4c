/*
 * Fixed timing values computed once through TimeSpans.of: a 10-second short timeout, a 30-minute
 * medium one, a 500 ms tick, and two retry backoffs.
 */
package unnamed;

public abstract class TimeoutConstants {
    public static final long SHORT_TIMEOUT;
    public static final long MEDIUM_TIMEOUT;
    public static final long TICK_INTERVAL;
    public static final long FALLBACK_TICK;
    public static final TimeSpan[] RETRY_BACKOFFS;

    static {

        int defaultValue = TimeSpan.DEFAULT;
        SHORT_TIMEOUT = TimeSpans.of(10, TimeSpanUnit.SECONDS);
        MEDIUM_TIMEOUT = TimeSpans.of(30, TimeSpanUnit.MINUTES);
        TICK_INTERVAL = TimeSpans.of(500, TimeSpanUnit.MILLISECONDS);
        long tickInterval = TICK_INTERVAL;
        // FALLBACK_TICK holds the same 500 ms value as TICK_INTERVAL.
        FALLBACK_TICK = tickInterval;
        long[] tmpForInit = new long[2];
        tmpForInit[0] = TimeSpans.of(2, TimeSpanUnit.MINUTES);
        tmpForInit[1] = TimeSpans.of(5, TimeSpanUnit.MINUTES);
        // The backoffs run 2 minutes, then 5 minutes, each wrapped in a TimeSpan.
        RETRY_BACKOFFS = new TimeSpan[]{new TimeSpan(tmpForInit[0]), new TimeSpan(tmpForInit[1])};
    }
}
