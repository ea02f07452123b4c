/*
 * Marks a point in time a given number of nanoseconds after construction, measured on
 * System.nanoTime, and reports how much of it is left. Deadlines sort, compare equal and hash by
 * their deadline instant alone, and the expired flag latches once a check finds no time left.
 */
package unnamed;

import java.util.Locale;
import java.util.Objects;

public final class Deadline implements Comparable {
    public static final RemoteConfigReader HASH_SALT = new RemoteConfigReader((byte) 8);

    public final long deadlineNanos;
    public volatile boolean expired;

    public Deadline(long delayNanos) {
        long now = System.nanoTime();
        // The delay is clamped to a fixed symmetric bound before it is added to the current time;
        // a zero or negative delay makes the deadline expired from the start.
        long clamped = Math.max(-3153600000000000000L, Math.min(3153600000000000000L, delayNanos));
        this.deadlineNanos = now + clamped;
        this.expired = clamped <= 0;
    }

    public final long remainingNanos() {
        long now = System.nanoTime();
        // Differences of nanoTime values are compared rather than the raw values; expired only
        // turns from false to true, never back.
        if (!this.expired && this.deadlineNanos - now <= 0) {
            this.expired = true;
        }
        return this.deadlineNanos - now;
    }

    @Override
    public final int compareTo(Object o) {
        Deadline that = (Deadline) o;
        return Long.compare(this.deadlineNanos, that.deadlineNanos);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof Deadline)) return false;
        Deadline other = (Deadline) obj;
        return this.deadlineNanos == other.deadlineNanos;
    }

    @Override
    public final int hashCode() {
        // HASH_SALT is one static object shared by every instance, so equal deadlines still get
        // equal hashes.
        return Objects.hash(HASH_SALT, this.deadlineNanos);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Example: 1.5 seconds overdue gives -1500000000 ns, printed as "-1.500000000s from now";
        // exactly 2 seconds left prints "2s from now" with no fraction.
        long nanos = remainingNanos();
        long absNanos = Math.abs(nanos);
        long seconds = absNanos / 1000000000L;
        long fraction = absNanos % 1000000000L;

        if (nanos < 0L) {
            sb.append('-');
        }
        sb.append(seconds);

        if (fraction > 0L) {
            sb.append(String.format(Locale.US, ".%09d", fraction));
        }

        sb.append("s from now");
        return sb.toString();
    }
}
