/*
 * Tutorial shape that draws a rectangle with 15-pixel corner radii from its left, top, width and
 * height, using the base class's paint b.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public final class RoundedRectDrawable extends TutorialShape
{
    public final int top;
    public final int left;
    public final int width;
    public final int height;

    public RoundedRectDrawable(int left, int top, int width, int height)
    {
        super((byte) 15);
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void draw(Canvas canvas)
    {
        // The right and bottom edges are left + width and top + height, so a shape at (10, 20)
        // sized 100 by 50 reaches (110, 70).
        canvas.drawRoundRect(
                new RectF(left, top, left + width, top + height), 15, 15, (Paint) b);
    }
}
