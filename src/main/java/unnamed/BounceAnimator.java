/*
 * Makes three animators, fade, scaleX and scaleY, all with the same duration, for a caller to play
 * together; nothing here starts them.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

// Entrance animation of a view: it fades in while its scale bounces 0.3 -> 1.05 -> 0.9 -> 1.
public class BounceAnimator {
    public final byte kind;
    public long duration = 1000L;
    public int repeatCount;

    public BounceAnimator(byte kind) {
        this.kind = kind;
    }

    public Animator[] createAnimators(View target) {
        // The four keyframes are spaced evenly, so the fade ends a third of the way through (about
        // 333 ms at 1000) and holds while the scale settles.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "alpha", 0f, 1f, 1f, 1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", 0.3f, 1.05f, 0.9f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", 0.3f, 1.05f, 0.9f, 1f);
        Animator[] animators = {alpha, scaleX, scaleY};
        for (Animator animator : animators) {
            // Duration is read only when createAnimators runs, so change it before that call.
            animator.setDuration(duration);
        }
        return animators;
    }
}
