/*
 * Mutable holder for a counter and for start, stop and accumulated times.
 */
package unnamed;

public final class TimingStats {
    public int counter;
    public long startTime;
    public long stopTime;
    public long accum;
}
