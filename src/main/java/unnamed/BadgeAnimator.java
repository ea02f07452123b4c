package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

// Plays the badge's pop: each step grows one child of the container a little, and
// BadgeScaleListener shrinks it back and asks for the next lower step.
public final class BadgeAnimator {
    public final View view;
    public Runnable pendingRunnable;

    public BadgeAnimator(View view) {
        this.view = view;
    }

    // Step 0 grows child 1 to 107.5%, step 1 child 2 to 110%, step 2 child 3 to 112.5%; step 3
    // grows nothing and only takes as long as the others.
    public final void animateStep(RelativeLayout container, int step) {
        View child = step < 3 ? container.getChildAt(step + 1) : null;
        float scale = child != null ? 1.075f + 0.025f * step : 1.0f;
        Animation grow = new ScaleAnimation(1.0f, scale, 1.0f, scale, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        grow.setFillAfter(true);
        grow.setInterpolator(new DecelerateInterpolator());
        grow.setDuration(100L);
        grow.setAnimationListener(new BadgeScaleListener(this, step, scale, container));
        (child != null ? child : container).startAnimation(grow);
    }
}
