/*
 * Value class around one long, compared by that value and hashed with Long.hashCode. It prints as
 * "TimestampNs(value=" followed by the value and ")".
 */
package unnamed;

public final class TimestampNs {

    public final long value;

    public TimestampNs(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        // null and objects of other types are never equal to this.
        if (!(obj instanceof TimestampNs)) {
            return false;
        }
        long value = ((TimestampNs) obj).value;
        return this.value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return ExceptionFactory.joinNumber("TimestampNs(value=", this.value, ")");
    }
}
