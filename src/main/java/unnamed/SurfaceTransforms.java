/*
 * Static geometry helpers. They map one rectangle onto another under rotation and horizontal
 * mirroring, read the rotation or mirroring back out of a Matrix, and compare sizes and aspect
 * ratios. Rotations are normalized to 0 to 359 degrees, and the quarter-turn check accepts only
 * multiples of 90 in that range.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

public abstract class SurfaceTransforms {
    public static final RectF unitRect = new RectF(-1.0f, -1.0f, 1.0f, 1.0f);

    /**
     * Maps the source onto the square from -1 to 1, rotates by i degrees about the origin, mirrors
     * horizontally if z is set, and then maps the square onto the target. Because the origin is
     * the square's center, the rotation and the flip both pivot on the center of the rectangle.
     */
    public static Matrix computeTransform(RectF rectF, RectF rectF2, int i, boolean z) {
        Matrix matrix = new Matrix();
        Matrix.ScaleToFit scaleToFit = Matrix.ScaleToFit.FILL;
        RectF rectF3 = unitRect;
        matrix.setRectToRect(rectF, rectF3, scaleToFit);
        matrix.postRotate(i);
        if (z) {
            matrix.postScale(-1.0f, 1.0f);
        }
        Matrix matrix2 = new Matrix();
        matrix2.setRectToRect(rectF3, rectF2, scaleToFit);
        matrix.postConcat(matrix2);
        return matrix;
    }

    /**
     * Reads the angle from the scale-x and skew-y entries. For a pure 90-degree rotation these are
     * 0 and 1, so atan2(1, 0) gives 90. The constant 57.2957... converts radians to degrees.
     */
    public static int getRotationDegrees(Matrix matrix) {
        float[] fArr = new float[9];
        matrix.getValues(fArr);
        return normalizeDegrees((int) Math.round(Math.atan2(fArr[3], fArr[0]) * 57.29577951308232d));
    }

    /**
     * Returns false only when the rect starts at 0,0 and has exactly the size's dimensions. For
     * example, 0,0,640,480 against 640x480 gives false.
     */
    public static boolean isCropped(Rect rect, Size size) {
        return (rect.left == 0 && rect.top == 0 && rect.width() == size.getWidth() && rect.height() == size.getHeight()) ? false : true;
    }

    /**
     * Anything other than 0, 90, 180 or 270 goes to CheckThrows.s. A value such as -90 should go
     * through normalizeDegrees first.
     */
    public static boolean isQuarterTurn(int i) {
        if (i == 90 || i == 270) {
            return true;
        }
        if (i == 0 || i == 180) {
            return false;
        }
        CheckThrows.s(StringUtils2.appendInt(i, "Invalid rotation degrees: "));
        return false;
    }

    /**
     * Each size gives a range of ratios, from (w-1)/(h+1) to (w+1)/(h-1), that allows one pixel of
     * slack. If z is set, the first size uses its exact ratio instead. The result is true when the
     * ranges overlap. For example, 640x480 gives exactly 1.3333, and 640x481 spans about 1.3257 to
     * 1.3354, so they match.
     */
    public static boolean isAspectRatioMatch(Size size, boolean z, Size size2) {
        float width;
        float width2;
        if (z) {
            float width3 = (float) size.getWidth() / size.getHeight();
            width2 = width3;
            width = width3;
        } else {
            width = (size.getWidth() + 1.0f) / (size.getHeight() - 1.0f);
            width2 = (size.getWidth() - 1.0f) / (size.getHeight() + 1.0f);
        }
        float width4 = (size2.getWidth() + 1.0f) / (size2.getHeight() - 1.0f);
        return width >= (size2.getWidth() - 1.0f) / (size2.getHeight() + 1.0f) && width4 >= width2;
    }

    /**
     * Maps the unit vectors (0,1) and (1,0), ignoring translation, and takes the signed angle
     * between them from their cross and dot products. Identity maps them to (0,1) and (1,0), so
     * the cross product is -1 and the angle -90, which gives false. A horizontal flip turns (1,0)
     * into (-1,0), so the cross product is 1 and the result is true.
     */
    public static boolean isMirrored(Matrix matrix) {
        float[] fArr = {0.0f, 1.0f, 1.0f, 0.0f};
        matrix.mapVectors(fArr);
        float x0 = fArr[0];
        float y0 = fArr[1];
        float x1 = fArr[2];
        float y1 = fArr[3];
        double sqrt = Math.sqrt((y0 * y0) + (x0 * x0)) * Math.sqrt((y1 * y1) + (x1 * x1));
        return ((float) Math.toDegrees(Math.atan2(((x0 * y1) - (y0 * x1)) / sqrt, ((y0 * y1) + (x0 * x1)) / sqrt))) > 0.0f;
    }

    public static Size rectToSize(Rect rect) {
        return new Size(rect.width(), rect.height());
    }

    /**
     * For example, -90 normalizes to 270, so 640x480 becomes 480x640. 180 returns the same Size
     * object.
     */
    public static Size getRotatedSize(int i, Size size) {
        Preconditions2.require("Invalid rotation degrees: " + i, i % 90 == 0);
        if (isQuarterTurn(normalizeDegrees(i))) {
            return new Size(size.getHeight(), size.getWidth());
        }
        return size;
    }

    public static RectF sizeToRect(Size size) {
        return new RectF(0.0f, 0.0f, size.getWidth(), size.getHeight());
    }

    /**
     * Adding 360 before the second modulo keeps negative input non-negative. For example, -90
     * gives 270 and 450 gives 90.
     */
    public static int normalizeDegrees(int i) {
        return ((i % 360) + 360) % 360;
    }
}
