/*
 * Wraps a decimal string together with its parsed BigDecimalValue. The original text is kept for
 * toString, while equality and hashing use the parsed number. Two NaN values compare equal and
 * hash alike, so they act as one key in hash collections.
 */
package unnamed;

import java.util.Objects;

public final class Decimal128Value {
    public final String decimalString;
    public final BigDecimalValue decimal;

    public Decimal128Value(String str) {
        // A null string fails here with the given message, before parsing is attempted.
        Objects.requireNonNull(str, "Provided decimal string must not be null.");
        this.decimalString = str;
        this.decimal = BigDecimalValue.parse(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BigDecimalValue bigDecimalValue = ((Decimal128Value) obj).decimal;
        BigDecimalValue bigDecimalValue2 = this.decimal;
        // NaN on both sides counts as equal before compare is consulted; otherwise compare
        // returning 0 decides, whatever the stored strings are.
        return (bigDecimalValue2.isNaN() && bigDecimalValue.isNaN()) || bigDecimalValue2.compare(bigDecimalValue) == 0;
    }

    @Override
    public final int hashCode() {
        BigDecimalValue bigDecimalValue = this.decimal;
        // Every NaN hashes to the hash of the NAN constant, which keeps hashCode consistent with
        // equals.
        return bigDecimalValue.isNaN() ? Objects.hash(BigDecimalValue.NAN) : bigDecimalValue.hashCode();
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("Decimal128Value{value=");
        return StringJoinHelper.join(sb2, this.decimalString, "}");
    }
}
