// Stand-in for the Firestore Timestamp: seconds since the epoch and nanoseconds within the second.
package unnamed;

import java.util.Date;

public final class ChangeTimestamp implements Comparable<ChangeTimestamp> {

    public final long seconds;
    public final int nanos;

    /**
     * Takes nanos before seconds, unlike Firestore's Timestamp(seconds, nanoseconds), and checks
     * only nanos, while the library also rejects seconds outside years 1 to 9999.
     */
    public ChangeTimestamp(int nanos, long seconds) {
        if (nanos < 0 || nanos >= 1000000000) {
            throw new IllegalArgumentException("Timestamp nanoseconds out of range: " + nanos);
        }
        this.seconds = seconds;
        this.nanos = nanos;
    }

    public ChangeTimestamp(Date date) {
        this((int) (Math.floorMod(date.getTime(), 1000L) * 1000000L), Math.floorDiv(date.getTime(), 1000L));
    }

    public Date toDate() {
        return new Date(seconds * 1000L + nanos / 1000000);
    }

    @Override
    public int compareTo(ChangeTimestamp other) {
        if (seconds != other.seconds) {
            return Long.compare(seconds, other.seconds);
        }
        return Integer.compare(nanos, other.nanos);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChangeTimestamp && compareTo((ChangeTimestamp) other) == 0;
    }

    @Override
    public int hashCode() {
        return ((int) (seconds ^ (seconds >>> 32)) * 37) + nanos;
    }

    @Override
    public String toString() {
        return "Timestamp(seconds=" + seconds + ", nanoseconds=" + nanos + ")";
    }
}
