/*
 * Stateless singleton that reverses an AnimatorSet or seeks it to a play time; the getClass() call
 * makes a null set fail before the animator call.
 */
package unnamed;

import android.animation.AnimatorSet;

public final class AnimatorSetHelper {
    public static final AnimatorSetHelper INSTANCE = new AnimatorSetHelper();

    public final void reverse(AnimatorSet animator) {
        animator.getClass();
        animator.reverse();
    }

    public final void setPlayTime(AnimatorSet animator, long playTime) {
        animator.getClass();
        animator.setCurrentPlayTime(playTime);
    }
}
