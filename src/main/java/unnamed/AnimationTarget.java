/*
 * Draws the tutorial's dim layer. onDraw fills the whole view with overlayColor, then erases each
 * shape held in holes with a clearing paint, so the views beneath show through. setCircle and
 * setRect store a shape under an id and schedule a redraw; a later shape under the same id
 * replaces the earlier one.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

import java.util.ArrayList;

/**
 * The tutorial's dim layer: a coloured overlay with see-through circles and rectangles (one per
 * step id) over the views the tutorial points at, and the step's drawn shapes.
 */
public class AnimationTarget extends View {
    public int overlayColor;
    public ArrayList regions = new ArrayList();
    public ArrayList highlights = new ArrayList();
    /** ShapeEntry items. */
    public ArrayList shapes = new ArrayList();
    /**
     * Keyed by step id and walked in ascending key order by onDraw, which skips any value that is
     * not a CircleShape or RoundedRectDrawable.
     */
    final android.util.SparseArray<Object> holes = new android.util.SparseArray<>();
    final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AnimationTarget(Context context) {
        super(context);
        // CLEAR makes every pixel this paint touches transparent, which is what turns the drawn
        // shapes into holes in the overlay.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public int getBackgroundOverlayColor() {
        return overlayColor;
    }

    public void setBackgroundOverlayColor(int color) {
        overlayColor = color;
        postInvalidate();
    }

    public void setCircle(int id, CircleShape circle) {
        holes.put(id, circle);
        postInvalidate();
    }

    public void setRect(int id, RoundedRectDrawable rect) {
        holes.put(id, rect);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(overlayColor);
        for (int i = 0; i < holes.size(); i++) {
            Object hole = holes.valueAt(i);
            if (hole instanceof CircleShape) {
                CircleShape c = (CircleShape) hole;
                canvas.drawCircle(c.centerX, c.centerY, c.radius, clearPaint);
            } else if (hole instanceof RoundedRectDrawable) {
                RoundedRectDrawable r = (RoundedRectDrawable) hole;
                // Corners use a radius of 15 px on both axes. For example, left 10, top 20, width
                // 100 and height 40 clear from (10,20) to (110,60).
                canvas.drawRoundRect(r.left, r.top, r.left + r.width, r.top + r.height, 15, 15, clearPaint);
            }
        }
    }
}
