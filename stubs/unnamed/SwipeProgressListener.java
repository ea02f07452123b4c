// Stand-in for the swipe-to-dismiss sheet's animation listener: while the sheet settles (kind 0 closing, kind 1
// reopening) each animated progress value is applied as a drag would apply it: background colour, content fade and scale.
package unnamed;

import android.animation.ValueAnimator;

public class SwipeProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final SwipeDismissTouchListener owner;
    public final byte kind;

    public SwipeProgressListener(SwipeDismissTouchListener owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float progress = (Float) animation.getAnimatedValue();
        owner.panel.progress = progress;
        int color = (int) owner.colorEvaluator.evaluate(1f - progress, owner.startColor, owner.endColor);
        owner.background.setBackgroundColor(color);
        float scale = 0.75f + 0.25f * progress;
        owner.contentView.setAlpha(progress);
        owner.contentView.setScaleX(scale);
        owner.contentView.setScaleY(scale);
    }
}
