/*
 * Draws a horizontal line, a quarter arc and a vertical line, revealed in proportion to their
 * lengths, with offsetX and offsetY shifting the whole shape. The inherited value field must hold
 * the Paint, which is restyled as a round-capped stroke on each draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class StrokeArcDrawable extends AlignmentBase {
    public float strokeWidth;
    public float radius;
    public float startOffset;
    public float endOffset;
    public float offsetX;
    public float offsetY;
    public float width;
    public float height;
    public float progress;

    /**
     * Draws a horizontal line, a quarter arc and a vertical line, revealed in that
     * order as the progress grows.
     */
    @Override
    public final void draw(Canvas canvas) {
        float mTopOffset = offsetY;
        float mLeftOffset = offsetX;

        Paint strokePaint = (Paint) this.value;
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        Path path = new Path();

        float lines105 = startOffset;
        // Example used below: width 100, radius 10, strokeWidth 2 and offsets 0 end the line at
        // 100 − 10 + 3.6 = 93.6.
        float lines1031 = width - radius + strokeWidth * 1.8f;
        float lines1065 = width - strokeWidth / 2f;

        float lines110 = height - radius + strokeWidth * 1.8f;
        float lines110_pos = height - strokeWidth / 2f;

        // Quarter-circle length, πr/2; radius 10 gives about 15.71.
        float lines11 = radius * 2 * (float) Math.PI / 4;

        float widthLength = lines1031 - lines105;
        float heightLength = lines110 - endOffset;
        float fullLength = widthLength + lines11 + heightLength;

        // These are the line's and the arc's shares of fullLength: about 202.9 here, so the line
        // covers progress up to 0.461 and the arc the next 0.077.
        float pcentPerUnit = 100 / fullLength;
        float lines105Per = pcentPerUnit * widthLength / 100;
        float lines11Per = pcentPerUnit * lines11 / 100;

        float angleDegreesStart = 0;
        float angleDegreesEnd = 90;

        float endLeftLine1 = lines1031;
        float endRightLineY = endOffset;

        // Example: progress 0.3 draws the line to 0.3 × 202.9 ≈ 60.9.
        if (progress <= lines105Per) {
            endLeftLine1 = fullLength * progress + lines105;

        } else if (progress <= (lines105Per + lines11Per)) {
            float curLength = progress - lines105Per;
            // The arc always ends at 90°, the oval's bottom, while its start moves from 90° toward
            // 0°.
            angleDegreesStart = 90 - curLength * (90 / lines11Per);
            angleDegreesEnd = 90 - angleDegreesStart;

        } else if (progress > (lines105Per + lines11Per)) {
            // The vertical line's top rises from lines110 and reaches endOffset at progress 1.
            endRightLineY = lines110 - (fullLength * progress - widthLength - lines11);
        }

        float lineY = lines110_pos + mTopOffset;

        path.moveTo(lines105 + mLeftOffset, lineY);
        path.lineTo(endLeftLine1 + mLeftOffset, lineY);

        RectF oval = new RectF();
        // The oval spans from four stroke widths to half a stroke inside the right and bottom
        // edges: a square 3.5 stroke widths wide, independent of radius.
        float arcSize = strokeWidth / 2f * 4 * 2;
        float arcRight = lines1065 + mLeftOffset;
        oval.set(width - arcSize + mLeftOffset, height - arcSize + mTopOffset,
                arcRight, lineY);

        if (progress > lines105Per) {
            path.addArc(oval, angleDegreesStart, angleDegreesEnd);
        }
        if (progress > (lines105Per + lines11Per)) {

            path.moveTo(arcRight, lines110 + mTopOffset);
            path.lineTo(arcRight, mTopOffset + endRightLineY);
        }
        canvas.drawPath(path, strokePaint);

    }

    public StrokeArcDrawable(byte type) {
        super(type);
    }
}
