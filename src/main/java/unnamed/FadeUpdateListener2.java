/*
 * Animator listener that changes an AnimatedView's scale and its contentView's alpha linearly with
 * the animation's progress.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class FadeUpdateListener2 implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedView target;
    public final float startScale;
    public final float scaleDelta;
    public final float startAlpha;
    public final float alphaDelta;

    public FadeUpdateListener2(AnimatedView target, float startScale, float scaleDelta, float startAlpha, float alphaDelta) {
        this.target = target;
        this.startScale = startScale;
        this.scaleDelta = scaleDelta;
        this.startAlpha = startAlpha;
        this.alphaDelta = alphaDelta;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The fraction already reflects the animator's interpolator.
        float fraction = valueAnimator.getAnimatedFraction();
        // Each value is start plus fraction times delta. For example, startScale 0.8, scaleDelta
        // 0.2 and fraction 0.5 give a scale of 0.9.
        float f = (fraction * this.scaleDelta) + this.startScale;
        float f2 = (fraction * this.alphaDelta) + this.startAlpha;
        this.target.setScale(f);
        this.target.contentView.setAlpha(f2);
    }
}
