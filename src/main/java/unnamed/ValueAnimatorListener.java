package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

// Applies an animator's value to a view. Kind 1: the value scales the view (the streak goal
// selector's active item grows from 1 to 1.25).
public final class ValueAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final byte kind;

    public ValueAnimatorListener(View view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float value = (Float) animator.getAnimatedValue();
        view.setScaleX(value);
        view.setScaleY(value);
    }
}
