package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Canvas;

import com.norvotix.widgets.svg.CustomSvgView;

/**
 * Draws the current stroke of a CustomSvgView up to the animated fraction. Kind 0 is the hint,
 * where the hand image follows the drawn end; kind 1 redraws a stroke after an answer.
 */
public final class StrokeAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final CustomSvgView view;
    public final Canvas canvas;
    public final byte kind;

    public StrokeAnimationListener(CustomSvgView view, Canvas canvas, byte kind) {
        this.view = view;
        this.canvas = canvas;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float progress = (Float) animator.getAnimatedValue();
        float[] end = view.drawPartialPath(canvas, progress, false);
        if (kind == 0 && view.handImage != null && view.getContext() instanceof Activity) {
            int[] viewLocation = AppUtils.getViewLocationInWindow((Activity) view.getContext(), view);
            view.handImage.setX(end[0] + viewLocation[0]);
            view.handImage.setY(end[1] + viewLocation[1]);
        }
        view.invalidate();
    }
}
