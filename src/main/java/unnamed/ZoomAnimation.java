/*
 * Animates a TouchImageView's zoom from its current scale to a target scale over 500 ms, while
 * sliding the touched image point toward the view centre. The constructor puts the view in
 * ANIMATE_ZOOM and records the start values. Each run computes eased progress, rescales the view,
 * translates it, and posts itself for the next frame until progress reaches 1, then sets the state
 * to NONE.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.norvotix.widgets.linearLayout.imageView.TouchImageView;

public final class ZoomAnimation implements Runnable {
    public final float targetScale;
    public final long startTime;
    public final TouchImageView view;
    public final float startScale;
    public final float focusX;
    public final float focusY;
    public final boolean stretch;
    public final AccelerateDecelerateInterpolator interpolator;
    public final PointF startPoint;
    public final PointF viewCenter;

    public ZoomAnimation(TouchImageView view, float targetScale, float touchX, float touchY, boolean stretch) {
        this.view = view;
        this.interpolator = new AccelerateDecelerateInterpolator();
        TouchImageView.setState(view, GestureState.ANIMATE_ZOOM);
        this.startTime = System.currentTimeMillis();
        this.startScale = view.currentZoom;
        this.targetScale = targetScale;
        this.stretch = stretch;
        // The touch point is turned into bitmap coordinates so the same image point can be
        // followed while the scale changes, and startPoint is that point's on-screen position when
        // the animation starts.
        PointF bitmapPoint = view.transformCoordTouchToBitmap(touchX, touchY, false);
        float x = bitmapPoint.x;
        this.focusX = x;
        float y = bitmapPoint.y;
        this.focusY = y;
        this.startPoint = view.transformCoordBitmapToTouch(x, y);
        // The slide ends at the centre of the view, half its width and half its height.
        this.viewCenter = new PointF(view.viewWidth / 2.0f, view.viewHeight / 2.0f);
    }

    @Override // java.lang.Runnable
    public final void run() {
        TouchImageView touchView = this.view;
        // Elapsed time over 500 ms, clamped at 1; for example 250 ms gives 0.5 and 700 ms gives 1.
        float min = Math.min(1.0f, ((float) (System.currentTimeMillis() - this.startTime)) / 500.0f);
        float interpolation = this.interpolator.getInterpolation(min);
        double scale = FragmentTransactionFactory.lerp(this.targetScale, this.startScale, interpolation, this.startScale);
        int i = TouchImageView.SCALE_FLAG;
        // scaleImage takes a factor relative to the current zoom, so the absolute scale is divided
        // by currentZoom; for example a zoom of 2 and a wanted scale of 3 give a factor of 1.5.
        touchView.scaleImage(scale / touchView.currentZoom, this.focusX, this.focusY, this.stretch);
        PointF start = this.startPoint;
        float startX = start.x;
        PointF center = this.viewCenter;
        float currentX = FragmentTransactionFactory.lerp(center.x, startX, interpolation, startX);
        float startY = start.y;
        float currentY = FragmentTransactionFactory.lerp(center.y, startY, interpolation, startY);
        PointF touchPoint = touchView.transformCoordBitmapToTouch(this.focusX, this.focusY);
        // After scaling, the matrix is shifted by the gap between where the focus point now sits
        // and its interpolated path from startPoint toward the centre, so that point follows the
        // path.
        touchView.matrix.postTranslate(currentX - touchPoint.x, currentY - touchPoint.y);
        touchView.fixTranslation();
        touchView.setImageMatrix(touchView.matrix);
        // The runnable posts itself again on every frame until eased progress reaches 1; only then
        // is the view's gesture state returned to NONE.
        if (interpolation < 1.0f) {
            touchView.postOnAnimation(this);
        } else {
            TouchImageView.setState(touchView, GestureState.NONE);
        }
    }
}
