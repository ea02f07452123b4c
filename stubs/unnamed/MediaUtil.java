// Stand-in for ExoPlayer's Util time helpers.
package unnamed;

import java.math.BigInteger;
import java.math.RoundingMode;

public final class MediaUtil {
    private MediaUtil() {
    }

    public static long msToUs(long timeMs) {
        return timeMs == Long.MIN_VALUE + 1 || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
    }

    public static long usToMs(long timeUs) {
        return timeUs == Long.MIN_VALUE + 1 || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000;
    }

    // value * multiplier / divisor, rounded as asked, without overflowing on the way.
    public static long scaleValue(long value, long multiplier, long divisor, RoundingMode roundingMode) {
        return new java.math.BigDecimal(BigInteger.valueOf(value).multiply(BigInteger.valueOf(multiplier)))
                .divide(new java.math.BigDecimal(divisor), 0, roundingMode).longValueExact();
    }
}
