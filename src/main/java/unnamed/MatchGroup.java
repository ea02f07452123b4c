/*
 * Value class pairing a matched string with its range, compared and hashed on both fields.
 */
package unnamed;

public final class MatchGroup {
    public final String value;
    public final IntStep range;

    public MatchGroup(String value, IntStep range) {
        this.value = value;
        this.range = range;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof MatchGroup) {
                MatchGroup group = (MatchGroup) other;
                // Both fields must be non-null, or equals and hashCode throw NullPointerException;
                // equal groups share a hash code because both methods use the same two fields.
                if (this.value.equals(group.value) && this.range.equals(group.range)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode() * 31 + this.range.hashCode();
    }

    @Override
    public final String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ")";
    }
}
