/*
 * Listens for the end of a review row's count animation and removes the animator stored at
 * construction from the fragment's runningAnimators, not the Animator passed to onAnimationEnd, so
 * both should be the same object.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.norvotix.widgets.textview.TextViewCustom;

/** Takes a finished count-down out of the tab's running animations. */
public final class SubtopicCountAnimatorListener extends AnimatorListenerAdapter {
    public final ReviewTabFragment fragment;
    public final ValueAnimator animator;
    public final TextViewCustom countText;

    public SubtopicCountAnimatorListener(ReviewTabFragment fragment, ValueAnimator animator, TextViewCustom countText) {
        this.fragment = fragment;
        this.animator = animator;
        this.countText = countText;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // This also runs after cancel(), because ValueAnimator calls onAnimationEnd once
        // cancelled.
        fragment.runningAnimators.remove(animator);
    }
}
