package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.Window;

/**
 * Fades the loading dialog's background from its dim colour to transparent as the animator runs; the
 * status bar takes the blended colour and ends on the app background.
 */
public class BackgroundColorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final ArgbEvaluator evaluator;
    public final int toColor;
    public final int fromColor;
    public final Window window;
    public final int lastColor;
    public final View background;

    public BackgroundColorUpdater(ArgbEvaluator evaluator, int toColor, int fromColor, Window window, int lastColor, View background) {
        this.evaluator = evaluator;
        this.toColor = toColor;
        this.fromColor = fromColor;
        this.window = window;
        this.lastColor = lastColor;
        this.background = background;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        int color = (Integer) evaluator.evaluate(fraction, fromColor, toColor);
        background.setBackgroundColor(color);
        window.setStatusBarColor(fraction >= 1.0F ? lastColor : (Integer) evaluator.evaluate(fraction, fromColor, lastColor));
    }
}
