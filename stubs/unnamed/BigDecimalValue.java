// Stand-in for the document database's 128-bit decimal value: a decimal number, or NaN, or an infinity,
// parsed from its string form and ordered numerically.
package unnamed;

import java.math.BigDecimal;

public final class BigDecimalValue {
    public static final BigDecimalValue NAN = new BigDecimalValue(null, 0);
    private static final BigDecimalValue POSITIVE_INFINITY = new BigDecimalValue(null, 1);
    private static final BigDecimalValue NEGATIVE_INFINITY = new BigDecimalValue(null, -1);

    public final BigDecimal value;
    // For value == null: 0 NaN, 1 +Infinity, -1 -Infinity.
    public final int special;

    private BigDecimalValue(BigDecimal value, int special) {
        this.value = value;
        this.special = special;
    }

    public static BigDecimalValue parse(String str) {
        String s = str.trim();
        switch (s.toLowerCase(java.util.Locale.ROOT)) {
            case "nan":
            case "+nan":
            case "-nan":
                return NAN;
            case "inf":
            case "+inf":
            case "infinity":
            case "+infinity":
                return POSITIVE_INFINITY;
            case "-inf":
            case "-infinity":
                return NEGATIVE_INFINITY;
            default:
                return new BigDecimalValue(new BigDecimal(s), 0);
        }
    }

    public final boolean isNaN() {
        return value == null && special == 0;
    }

    /** Numeric order; NaN sorts before every number and equals only NaN. */
    public final int compare(BigDecimalValue other) {
        return Integer.compare(rank(), other.rank()) != 0
                ? Integer.compare(rank(), other.rank())
                : (value == null ? 0 : value.compareTo(other.value));
    }

    private int rank() {
        if (value != null) {
            return 1;
        }
        return special == 0 ? -1 : (special < 0 ? 0 : 2);
    }

    @Override
    public int hashCode() {
        // Numerically equal values (1.0 and 1.00) hash alike, as compare finds them equal.
        return value != null ? value.stripTrailingZeros().hashCode() : special;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BigDecimalValue && compare((BigDecimalValue) o) == 0;
    }

    @Override
    public String toString() {
        if (value != null) {
            return value.toString();
        }
        return special == 0 ? "NaN" : (special > 0 ? "Infinity" : "-Infinity");
    }
}
