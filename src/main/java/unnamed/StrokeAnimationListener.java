package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;

import com.norvotix.widgets.svg.CustomSvgView;

/**
 * Draws the current stroke of a CustomSvgView up to the animated fraction and shows it. Kind 0 is
 * the stroke animation of mode 2, kind 1 redraws a stroke after an answer. (The hint with the hand
 * is SvgAnimationListener.)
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
        view.drawPartialPath(canvas, progress, false);
        view.invalidate();
    }
}
