// Stand-in for the renamed clock base of SystemClockSource (a ticker read in nanoseconds since boot).
package unnamed;

public abstract class ElapsedTicker {
    public abstract long elapsedNanos();
}
