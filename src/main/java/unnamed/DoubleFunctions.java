/*
 * Binary-exponent helpers for doubles: log2Ceiling returns the smallest integer k with 2^k at
 * least d for positive d, built from Math.getExponent plus a power-of-two test, while
 * isMathematicalInteger and isPowerOfTwo read the significand bits from DoubleUtil.toMantissaBits.
 */
package unnamed;

import java.math.RoundingMode;

public abstract class DoubleFunctions {
    public DoubleFunctions() {
    }

    public DoubleFunctions(int i) {
    }

    /**
     * The rounding mode is fixed at CEILING, so the switch takes the ceiling branch: the exponent
     * is kept for an exact power of two and raised by one otherwise; 8.0 gives 3, 5.0 gives 2 + 1
     * = 3, and 0.75 gives -1 + 1 = 0.
     */
    public static int log2Ceiling(double d) {
        boolean roundUp;
        RoundingMode roundingMode = RoundingMode.CEILING;
        // Non-positive input, or input DoubleUtil.isNormal rejects, fails the check with "x must
        // be positive and finite".
        Preconditions4.checkArgument("x must be positive and finite", d > 0.0d && DoubleUtil.isNormal(d));
        int exponent = Math.getExponent(d);
        // Subnormal values are scaled up by 2^52 first.
        if (Math.getExponent(d) >= -1022) {
            switch (roundingMode) {
                case UNNECESSARY:
                    RoundingChecks.checkUnnecessary(isPowerOfTwo(d));
                    return exponent;
                case FLOOR:
                    return exponent;
                case CEILING:
                    if (!isPowerOfTwo(d)) {
                        return exponent + 1;
                    }
                    return exponent;
                case DOWN:
                    if (exponent >= 0 || isPowerOfTwo(d)) {
                        return exponent;
                    }
                    return exponent + 1;
                case UP:
                    if (exponent < 0 || isPowerOfTwo(d)) {
                        return exponent;
                    }
                    return exponent + 1;
                case HALF_EVEN:
                case HALF_UP:
                case HALF_DOWN:
                    double longBitsToDouble = Double.longBitsToDouble((Double.doubleToRawLongBits(d) & 0xfffffffffffffL) | 0x3ff0000000000000L);
                    roundUp = longBitsToDouble * longBitsToDouble > 2.0d;
                    return roundUp ? exponent + 1 : exponent;
                default:
                    FailureHelper.unreachable();
                    return 0;
            }
        }
        // Multiplying by 2^52 is exact here and adds 52 to the logarithm, which the subtraction
        // takes back.
        return log2Ceiling(d * 4.503599627370496E15d) - 52;
    }

    /**
     * 52 minus the significand's trailing zeros counts the bits after the binary point; d is whole
     * when that count is at most its exponent, so 6.0 (1.1b × 2^2) passes and 2.5 (1.01b × 2^1)
     * does not. Zero passes directly.
     */
    public static boolean isMathematicalInteger(double d) {
        return DoubleUtil.isNormal(d) && (d == 0.0d || 52 - Long.numberOfTrailingZeros(DoubleUtil.toMantissaBits(d)) <= Math.getExponent(d));
    }

    /**
     * True for positive input accepted by isNormal whose significand has at most one bit set.
     */
    public static boolean isPowerOfTwo(double d) {
        if (d > 0.0d && DoubleUtil.isNormal(d)) {
            long significand = DoubleUtil.toMantissaBits(d);
            if ((significand & (significand - 1)) == 0) {
                return true;
            }
        }
        return false;
    }
}
