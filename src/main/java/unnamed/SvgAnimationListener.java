/*
 * Animates the drawing of an SVG path and keeps a hand image on the pen tip. On each animator
 * frame the current progress draws the path up to that point onto the shared canvas, and the
 * view's bitmap, if there is one, is shown. The returned point is then shifted by the fixed offset
 * and used to place the hand image.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.norvotix.widgets.svg.CustomSvgView;

public final class SvgAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final CustomSvgView svgView;
    public final Canvas canvas;
    public final int[] offset;

    public SvgAnimationListener(CustomSvgView svgView, Canvas canvas, int[] offset) {
        this.svgView = svgView;
        this.canvas = canvas;
        this.offset = offset;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Float values, or this cast throws.
        float progress = (Float) animator.getAnimatedValue();
        int defaultMode = CustomSvgView.DEFAULT_MODE;
        float[] newPos = this.svgView.drawPartialPath(canvas, progress, false);
        Bitmap bitmap = this.svgView.bitmap;
        if (bitmap != null) {
            svgView.setImageBitmap(bitmap);
        }

        // The point array is shifted in place; a path point of (50, 80) with offset (10, 20) puts
        // the hand at (60, 100).
        newPos[0] += (float) this.offset[0];
        newPos[1] += (float) this.offset[1];
        View handImage = this.svgView.handImage;
        if (handImage != null) {
            // A zero duration makes the hand jump straight to the point, so it keeps pace with
            // each frame.
            handImage.animate().x(newPos[0]).setDuration(0L).start();
            svgView.handImage.animate().y(newPos[1]).setDuration(0L).start();
            float x = newPos[0];
            float y = newPos[1];
        }
    }
}
