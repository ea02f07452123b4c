package unnamed;

/**
 * Represents a time range.
 */
public final class TimeRange3 {

    /** Used as the range when unset. */
    public static final TimeRange3 UNSET =
            new TimeRange3(-9223372036854775807L, -9223372036854775807L);

    /** The start of the range. */
    public final long start;

    /** The end of the range. */
    public final long end;

    /**
     * Both ends are stored as given. UNSET has both at Long.MIN_VALUE + 1.
     */
    public TimeRange3(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
