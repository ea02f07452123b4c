// Stand-in for ExoPlayer's media period info: the period's length and its offset in the window, in microseconds.
package unnamed;

public final class PeriodInfo {
    public long durationUs;
    public long timeOffsetUs;
}
