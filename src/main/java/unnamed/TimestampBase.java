/*
 * Holds one int as an immutable value whose equality and hash depend only on that int. Its text
 * comes from KeyFormatter2 with a fixed prefix and suffix.
 */
package unnamed;

public final class TimestampBase {
    public final int value;

    /**
     * Being static, it builds the same text straight from an int without needing an instance.
     */
    public static String format(final int value) {
        return KeyFormatter2.format(value, "TimestampBase(value=", ")");
    }

    public final boolean equals(final Object other) {
        if (other instanceof TimestampBase) {
            final int otherValue = ((TimestampBase)other).value;
            if (value == otherValue) {
                return true;
            }
        }

        return false;
    }

    public final int hashCode() {
        return Integer.hashCode(value);
    }

    public final String toString() {
        return format(value);
    }

    public TimestampBase(final int value) {
        this.value = value;
    }
}
