/*
 * Each animator frame feeds the animator's current value to an ArgbEvaluator between two fixed
 * colours and paints the result on a window's navigation bar.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.Window;

/**
 * Blends the window's navigation bar from one colour to another as the animation runs (0 to 1).
 */
public final class ArgbAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final ArgbEvaluator evaluator;
    public final int startColor;
    public final int endColor;
    public final Window window;

    public ArgbAnimationListener(ArgbEvaluator evaluator, int startColor, int endColor, Window window) {
        this.evaluator = evaluator;
        this.startColor = startColor;
        this.endColor = endColor;
        this.window = window;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs a float animator such as ValueAnimator.ofFloat; an int animator throws
        // ClassCastException here.
        float fraction = (Float) animation.getAnimatedValue();
        // ArgbEvaluator blends each channel separately, so 0.5 between opaque black and white
        // gives mid grey.
        window.setNavigationBarColor((Integer) evaluator.evaluate(fraction, startColor, endColor));
    }
}
