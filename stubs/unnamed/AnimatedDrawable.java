// Stand-in for Lottie's drawable as its async progress update reads it: the lock, the root layer and the animator.
package unnamed;

import android.animation.ValueAnimator;

import java.util.concurrent.Semaphore;

public class AnimatedDrawable {
    public static final class Animator {
        public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

        public float animatedValue() {
            return (Float) animator.getAnimatedValue();
        }
    }

    public final Semaphore progressLock = new Semaphore(1);
    public RootLayer compositionLayer;
    public final Animator animator = new Animator();
}
