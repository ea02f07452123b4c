package unnamed;

import android.util.Rational;
import android.util.Size;

/** Utility class that provides aspect ratio related functions. */
public abstract class AspectRatioUtils {

    /**
     * Fixed ratios for callers; Rational stores them reduced, so 4:3 equals 8:6.
     */
    public static final Rational RATIO_4_3 = new Rational(4, 3);
    public static final Rational RATIO_3_4 = new Rational(3, 4);
    public static final Rational RATIO_16_9 = new Rational(16, 9);
    public static final Rational RATIO_9_16 = new Rational(9, 16);

    static final int ALIGN16 = 16;

    /** Returns true if the {@code aspectRatio} is compatible with the given {@code size}. */
    public static boolean isSizeCompatible(Rational aspectRatio, Size size) {
        // Sizes whose area is below this threshold must match the ratio exactly to count as
        // compatible.
        Size maxAllowedSize = SizeUtils.thresholdSize;
        if (aspectRatio == null) {
            return false;
        }

        // Rational reduces on construction, so 1920x1080 equals RATIO_16_9 here.
        Rational sizeRatio = new Rational(size.getWidth(), size.getHeight());
        if (aspectRatio.equals(sizeRatio)) {
            return true;
        }

        if (size.getWidth() * size.getHeight() < SizeUtils.getArea(maxAllowedSize)) {
            return false;
        }

        // Checks the alignment for width and height
        int width = size.getWidth();
        int height = size.getHeight();
        // Inverse ratio, used when the height drives the comparison; 16:9 becomes 9:16.
        Rational ratio = new Rational(aspectRatio.getDenominator(), aspectRatio.getNumerator());
        if (width % ALIGN16 != 0) {
            // Only an aligned height can be matched, against the inverse ratio
            return height % ALIGN16 == 0
                    ? isAlignedSizeWithinRatio(width, height, ratio)
                    : false;
        } else if (height % ALIGN16 != 0) {
            return isAlignedSizeWithinRatio(height, width, aspectRatio);
        } else {
            // Both sides are aligned; either one may carry one step of alignment padding
            return isAlignedSizeWithinRatio(
                    Math.max(0, height - ALIGN16), width, aspectRatio)
                    || isAlignedSizeWithinRatio(
                    Math.max(0, width - ALIGN16), height, ratio);
        }
    }

    /**
     * True when width times the ratio falls strictly within one 16-pixel step of height. E.g.
     * width 1920, height 1088, ratio 9/16 gives 1080, and 1072 < 1080 < 1104.
     */
    public static boolean isAlignedSizeWithinRatio(int width, int height, Rational aspectRatio) {
        // Precondition: the second argument must be a multiple of 16, or checkArgument fails.
        Preconditions2.checkArgument(height % ALIGN16 == 0);
        double calculatedWidth = (double) (width * aspectRatio.getNumerator())
                / aspectRatio.getDenominator();
        // Both bounds are exclusive, and the lower one is clamped to 0.
        return calculatedWidth > Math.max(0, height - ALIGN16) && calculatedWidth < (height
                + ALIGN16);
    }
}
