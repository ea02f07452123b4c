package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Follows a 0-to-1 animation with a colour between two colours (kind 2: from the streak shield
 * colour back to the app background). The colour reached is kept in current, and painted on
 * target when one is set.
 */
public final class BackgroundTintUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final ArgbEvaluator evaluator;
    public final int colorTo;
    public final int colorFrom;
    public final byte kind;
    public int current;
    public View target;

    public BackgroundTintUpdater(ArgbEvaluator evaluator, int colorTo, int colorFrom, byte kind) {
        this.evaluator = evaluator;
        this.colorTo = colorTo;
        this.colorFrom = colorFrom;
        this.kind = kind;
        this.current = colorFrom;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        current = (Integer) evaluator.evaluate(animation.getAnimatedFraction(), colorFrom, colorTo);
        if (target != null) {
            target.setBackgroundColor(current);
        }
    }
}
