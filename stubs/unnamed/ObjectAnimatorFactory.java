// Stand-in for the animation library's single-property animator builder: for a view, a duration and a factor
// (turns), mode 1 turns the view in its plane, mode 2 about its vertical axis and mode 3 about its horizontal
// axis (the callers reset rotation, rotationX and rotationY and centre the pivot before playing them).
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

public final class ObjectAnimatorFactory {
    public final View target;
    public final long duration;
    public final int factor;
    public int mode = 1;

    public ObjectAnimatorFactory(View target, long duration, int factor) {
        this.target = target;
        this.duration = duration;
        this.factor = factor;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public ObjectAnimator build() {
        ObjectAnimator animator;
        switch (mode) {
            case 2:
                animator = ObjectAnimator.ofFloat(target, View.ROTATION_Y, 0f, 360f * factor);
                break;
            case 3:
                animator = ObjectAnimator.ofFloat(target, View.ROTATION_X, 0f, 360f * factor);
                break;
            default:
                animator = ObjectAnimator.ofFloat(target, View.ROTATION, 0f, 360f * factor);
                break;
        }
        animator.setDuration(duration);
        return animator;
    }
}
