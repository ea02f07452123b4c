/*
 * Drives an ExpandableLayout2's height from a running ValueAnimator, writing each frame's value
 * into the view's layout params.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

public final class HeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte kind;
    public final ExpandableLayout2 view;

    public  HeightAnimatorListener(ExpandableLayout2 view, byte kind) {
        this.kind = kind;
        this.view = view;
    }

    // Both variants apply the animated value as the view's height.
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0: {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // The cast needs the animator to produce Integer values; a float animator would
                // throw ClassCastException. Setting the params back is what makes the view lay out
                // again at the new height.
                layoutParams.height = (int) animation.getAnimatedValue();
                view.setLayoutParams(layoutParams);
                return;
            }
            default: {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = (int) animation.getAnimatedValue();
                view.setLayoutParams(layoutParams);
                return;
            }
        }
    }

}
