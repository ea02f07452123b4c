/*
 * Animator listener that passes each frame's animated value, together with a fixed second value,
 * to the menu item view's setProgress.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class FloatAnimationUpdater implements ValueAnimator.AnimatorUpdateListener
{
    public final MenuItemView target;
    public final float value;
    
    public FloatAnimationUpdater(final MenuItemView target, final float value) {
        this.target = target;
        this.value = value;
    }
    
    /**
     * The animator must produce Float values, or the cast fails on every frame.
     */
    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        this.target.setProgress(((Float)valueAnimator.getAnimatedValue()).floatValue(), this.value);
    }
}
