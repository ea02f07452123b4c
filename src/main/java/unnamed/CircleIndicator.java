/*
 * Draws one indicator dot onto a canvas, using the radius, stroke width, colors and animation mode
 * stored in its paint pair's LayoutState. Nothing is drawn until selectedAnim is set.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class CircleIndicator {
    public int centerX;
    public int centerY;
    public PaintPair strokeHolder;
    public PaintPair unselectedHolder;
    public PaintPair paints;
    public int position;
    public IndicatorSettings settings;
    public BroadcastFilter selectedAnim;
    public BroadcastFilter unselectedAnim;
    public BroadcastFilter scaleAnim, moveAnim, scaleUpAnim, scaleDownAnim;

    public final void draw(Canvas canvas, boolean z) {
        if (this.selectedAnim != null) {
            PaintPair paints = this.paints;
            int i = this.position;
            int i2 = this.centerX;
            int i3 = this.centerY;
            LayoutState layoutState = (LayoutState) paints.state;
            float radius = layoutState.radius;
            int i4 = layoutState.strokeWidth;
            float f = layoutState.scaleFactor;
            int i5 = layoutState.selectedColor;
            int i6 = layoutState.unselectedColor;
            int i7 = layoutState.selectedPosition;
            AnimationType animationType = layoutState.getMode();
            // The radius is scaled by scaleFactor for SCALE when z is false, or for SCALE_DOWN
            // when z is true; radius 10 with factor 0.7 draws 7.
            if ((animationType == AnimationType.SCALE && !z) || (animationType == AnimationType.SCALE_DOWN && z)) {
                radius *= f;
            }
            if (i != i7) {
                i5 = i6;
            }
            Paint paint = paints.fillPaint;
            // In FILL mode, any dot other than the selected one uses the stroke paint at
            // strokeWidth; all other cases use the fill paint.
            if (animationType != AnimationType.FILL || i == i7) {
                paint.setColor(i5);
            } else {
                paint = paints.strokePaint;
                paint.setStrokeWidth(i4);
                paint.setColor(i5);
            }
            canvas.drawCircle(i2, i3, radius, paint);
        }
    }
}
