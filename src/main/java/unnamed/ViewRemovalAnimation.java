/*
 * Wraps an animation for a child that is leaving its parent, so that endViewTransition runs only
 * after the animation has ended and frames have stopped. run() is posted to the parent when the
 * object is built, and it keeps posting itself again while frames arrive, because each frame sets
 * pendingPost. It ends the transition once the animation has ended or a full post goes by without
 * a frame. When the wrapped animation finishes, the object registers itself with
 * OnPreDrawOnceListener on the parent, and it reports still running until transitionDone is set.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

public final class ViewRemovalAnimation extends AnimationSet implements Runnable {
    public boolean animationEnded;
    public final View child;
    public final ViewGroup parent;
    /**
     * Starts true so the first run() always posts itself again instead of ending the transition at
     * once.
     */
    public boolean pendingPost = true;
    public boolean transitionDone;

    /**
     * After the wrapped animation ends, it keeps returning true until run() has ended the
     * transition, so the view stays drawn.
     */
    @Override
    public boolean getTransformation(long currentTime, Transformation transformation, float scale) {
        this.pendingPost = true;
        if (this.animationEnded) {
            return !this.transitionDone;
        }
        if (!super.getTransformation(currentTime, transformation, scale)) {
            this.animationEnded = true;
            OnPreDrawOnceListener.add(this.parent, this);
        }
        return true;
    }

    /**
     * Same logic as the three-argument overload, so whichever overload the framework calls, it has
     * the same effect.
     */
    @Override
    public boolean getTransformation(long currentTime, Transformation transformation) {
        this.pendingPost = true;
        if (this.animationEnded) {
            return !this.transitionDone;
        }
        if (!super.getTransformation(currentTime, transformation)) {
            this.animationEnded = true;
            OnPreDrawOnceListener.add(this.parent, this);
        }
        return true;
    }

    public ViewRemovalAnimation(Animation animation, ViewGroup viewGroup, View view) {
        // false stops the wrapped animation from being given this set's interpolator.
        super(false);
        this.parent = viewGroup;
        this.child = view;
        addAnimation(animation);
        viewGroup.post(this);
    }

    /**
     * A post with no frame in between leaves pendingPost false, which ends the transition.
     */
    @Override
    public void run() {
        if (this.animationEnded || !this.pendingPost) {
            this.parent.endViewTransition(this.child);
            this.transitionDone = true;
            return;
        }
        this.pendingPost = false;
        this.parent.post(this);
    }
}
