// Stand-in for the renamed time span of the library: a duration, or a start and end time in microseconds.
package unnamed;

public class TimeSpan {
    // The value a span has when nothing is set.
    public static final int DEFAULT = 0;

    public long duration;
    public long startTimeUs = -9223372036854775807L;
    public long endTimeUs = -9223372036854775807L;

    public TimeSpan() {
    }

    public TimeSpan(long duration) {
        this.duration = duration;
    }

    @Override
    public String toString() {
        return "TimeSpan(" + duration + ")";
    }
}
