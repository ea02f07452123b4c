package unnamed;

public final class TimeRange2 {
    public final RangeType type;
    public final long start;
    public final long end;
    // The names the subtitle code reads: start and end in microseconds, and the cue shown in between.
    public final long startUs;
    public final long endUs;
    public CueItem cue;

    /**
     * Arguments are stored in order as type, start and end.
     */
    public TimeRange2(RangeType timestamp, long seconds, long nanoseconds) {
        this.type = timestamp;
        this.start = seconds;
        this.end = nanoseconds;
        this.startUs = seconds;
        this.endUs = nanoseconds;
    }
}
