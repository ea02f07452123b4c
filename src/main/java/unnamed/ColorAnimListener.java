/*
 * Sets its view's height to each value the animator reports, so the view grows or shrinks frame by
 * frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Kind 0: gives the view the animated height, from start to end.
 */
public final class ColorAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final int start;
    public final int end;
    public final byte kind;

    public ColorAnimListener(View view, int start, int end, byte kind) {
        this.view = view;
        this.start = start;
        this.end = end;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view with no layout params yet is left alone for that frame.
        if (params != null) {
            // The cast needs an int animator such as ValueAnimator.ofInt; a float animator would
            // throw ClassCastException.
            params.height = (Integer) animation.getAnimatedValue();
            view.setLayoutParams(params);
        }
    }
}
