/*
 * An immutable millisecond value copied from an OffsetClock. It can be turned back into a new
 * OffsetClock, and it is compared and hashed by that value alone.
 */
package unnamed;

public class Duration2 {

    static {
        OffsetClock clock = new OffsetClock();
        new Duration2(clock);
        String value = StringHolder.value;
    }

    public Duration2(OffsetClock m) {
        // Throws NullPointerException for a null argument before the field is read.
        m.getClass();
        String value = StringHolder.value;
        this.durationMillis = m.offsetMillis;
    }

    public final OffsetClock toBuilder() {
        OffsetClock builder = new OffsetClock(0);
        long value = this.durationMillis;
        builder.offsetMillis = value;
        return builder;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Duration2)) {
            return false;
        }
        Duration2 that = (Duration2) other;
        long thisVal = this.durationMillis;
        long thatVal = that.durationMillis;
        return thisVal == thatVal;
    }

    public final int hashCode() {
        long value = this.durationMillis;
        // Folds the 64-bit value into 32 bits, as Long.hashCode does, then multiplies by 923521
        // (31^4).
        int hash = (int) (value ^ value >>> 32);
        hash *= 923521;
        return hash;
    }

    public final long durationMillis;
}
