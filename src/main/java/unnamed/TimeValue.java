/*
 * Immutable duration in milliseconds, with microsecond and second values derived from it;
 * equality, hashing and toString use millis only.
 */
package unnamed;

public final class TimeValue {
    public final long millis;
    public final long micros;
    public final long seconds;

    public static final TimeValueCompanion Companion = new TimeValueCompanion();

    public TimeValue(long millis) {
        this.millis = millis;
        this.micros = 1000 * millis;
        this.seconds = millis / 1000;
    }

    /**
     * Takes a bitmask of present fields: bit 1 (millis) is required, and when bit 2 or bit 4 is
     * missing, micros or seconds is derived from millis instead.
     */
    public TimeValue(int seen, long millis, long micros, long seconds) {
        if (1 != (seen & 1)) {
            PluginExceptions.throwMissingFieldException(seen, 1, TimeSerializer.INSTANCE.schema());
            // Not reached when the call above throws as expected.
            throw null;
        }

        this.millis = millis;

        if ((seen & 2) == 0) {
            this.micros = 1000 * millis;
        } else {
            this.micros = micros;
        }

        if ((seen & 4) == 0) {
            // Integer division truncates toward zero: 1500 ms gives 1 s and 1,500,000 µs, while
            // -1500 ms gives -1 s.
            this.seconds = millis / 1000;
        } else {
            this.seconds = seconds;
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimeValue)) {
            return false;
        }
        TimeValue castedOther = (TimeValue) other;
        return millis == castedOther.millis;
    }

    public int hashCode() {
        return Long.hashCode(millis);
    }

    public String toString() {
        return "Time(ms=" + millis + ")";
    }
}
