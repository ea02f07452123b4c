/*
 * Computes the base-2 logarithm of a positive int with the rounding mode fixed to UNNECESSARY. A
 * power of two returns its exponent, any other positive value throws ArithmeticException, and x <=
 * 0 goes to Preconditions.fail.
 */
package unnamed;

import java.math.RoundingMode;

public abstract class IntLogMath {
    public static int log2(int x) {
        RoundingMode mode = RoundingMode.UNNECESSARY;
        if (x > 0) {
            switch (mode) {
                case UNNECESSARY:
                    // only exact for powers of two
                    if (!(x > 0 & (x & (x - 1)) == 0)) {
                        throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                    }
                    break;
                case DOWN:
                case FLOOR:
                    break;
                case UP:
                case CEILING:
                    return 32 - Integer.numberOfLeadingZeros(x - 1);
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN: {
                    int leadingZeros = Integer.numberOfLeadingZeros(x);
                    // 0xB504F333 is sqrt(2) as an unsigned 32-bit fixed-point value
                    return 31 - leadingZeros + (((0xB504F333 >>> leadingZeros) - x) >>> 31);
                }
                default:
                    Failures.unreachable();
                    return 0;
            }
            // For 8, numberOfLeadingZeros is 28, giving 31 - 28 = 3.
            return 31 - Integer.numberOfLeadingZeros(x);
        }
        // Reached for x <= 0; the 0 is returned only if fail returns normally.
        Preconditions.fail(KeyFormatter2.format(x, "x (", ") must be > 0"));
        return 0;
    }
}
