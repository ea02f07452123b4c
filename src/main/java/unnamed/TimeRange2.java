package unnamed;

public final class TimeRange2 {
    public final RangeType type;
    public final long start;
    public final long end;
    // The cue shown between start and end (microseconds).
    public CueItem cue;

    /**
     * Arguments are stored in order as type, start and end.
     */
    public TimeRange2(RangeType timestamp, long seconds, long nanoseconds) {
        this.type = timestamp;
        this.start = seconds;
        this.end = nanoseconds;

    }
}
