/*
 * Applies the end state of an animation to one view: it hides the view when finalValue is 0, and
 * otherwise fixes the view's layout height at targetHeight. The other callbacks do nothing.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

public final class CollapseAnimationListener implements Animator.AnimatorListener {
    public final float finalValue;
    public final int targetHeight;
    public final View target;

    public CollapseAnimationListener(float finalValue, View target, int targetHeight) {
        this.finalValue = finalValue;
        this.target = target;
        this.targetHeight = targetHeight;
    }

    /**
     * Android still calls onAnimationEnd after a cancel, so the end state is applied then as well.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        float value = this.finalValue;
        View view = this.target;
        if (value == 0.0f) {
            // INVISIBLE keeps the view's layout space. The value must equal 0.0f
            // exactly.
            view.setVisibility(View.INVISIBLE);
            return;
        }
        // The view's layout params must be ChildLayoutParams, or the cast throws.
        ViewGroup.MarginLayoutParams layoutParams = (ChildLayoutParams) view.getLayoutParams();
        layoutParams.height = this.targetHeight;
        // Setting the params again makes the new height take effect in the next layout pass.
        view.setLayoutParams(layoutParams);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
