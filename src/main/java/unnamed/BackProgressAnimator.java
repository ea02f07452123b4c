/*
 * Shrinks a view as back-gesture progress grows and builds an animator that brings it back to full
 * size. applyProgress interpolates the progress and turns two fixed pixel distances from resources
 * into scale fractions of the view's current size. It shrinks the view toward its bottom edge and
 * counter-scales each child vertically so that children end up scaled evenly.
 * createRestoreAnimator undoes both the parent scales and the child Y scales, so it pairs with any
 * number of earlier applyProgress calls.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.norvotix.languages.R;

public final class BackProgressAnimator extends BackAnimationBase {

    /**
     * Pixel amount the view loses in width at full progress; it is divided by the live width on
     * each frame rather than used as a scale directly.
     */
    public final float maxScaleXDistance;
    public final float maxScaleYDistance;

    public BackProgressAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        maxScaleXDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_x_distance);
        maxScaleYDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_y_distance);
    }

    public final AnimatorSet createRestoreAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, View.SCALE_X, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f));
        if (view instanceof ViewGroup && ((ViewGroup)view).getChildCount() > 0) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                // Children must be reset too, because applyProgress changes each child's scaleY.
                animatorSet.playTogether(ObjectAnimator.ofFloat(child, View.SCALE_Y, 1f));
            }
        }
        animatorSet.setInterpolator(new PresetInterpolator((byte) 1));
        return animatorSet;
    }

    public final void applyProgress(float x) {
        // Interpolate x.
        x = backProgressInterpolator.getInterpolation(x);
        float viewWidth = view.getWidth();
        float viewHeight = view.getHeight();

        // The guard also prevents division by zero in the rates below, which happens for a view
        // not yet laid out.
        if (viewWidth <= 0 || viewHeight <= 0) {
            // Skip scaling if the view size is invalid.
            return;
        }

        // Each rate is the fraction of the size to remove at full progress, e.g. 20 px over a 400
        // px width gives 0.05, so at progress 1 the X scale ends at 0.95.
        float xRate = maxScaleXDistance / viewWidth;
        float yRate = maxScaleYDistance / viewHeight;

        float scaleX = LerpHelper.lerp(0, xRate, x);
        float scaleY = LerpHelper.lerp(0, yRate, x);

        float xScaledForView = 1 - scaleX;
        float yScaledForView = 1 - scaleY;
        // Skip the frame if either computed scale is NaN.
        if (Float.isNaN(xScaledForView) || Float.isNaN(yScaledForView)) {
            return;
        }

        view.setScaleX(xScaledForView);
        // With the pivot at the bottom edge, the view shrinks toward its bottom instead of its
        // centre.
        view.setPivotY(viewHeight);
        view.setScaleY(yScaledForView);

        if (view instanceof ViewGroup && ((ViewGroup)view).getChildCount() > 0) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                // A pivot at minus the child's top places the child's scaling origin at the
                // parent's top edge, the same line the parent's scale keeps fixed.
                child.setPivotY(-child.getTop());
                // The child's net vertical scale is yScaledForView times this ratio, which equals
                // xScaledForView, e.g. x 0.95 and y 0.9 give a child scaleY of about 1.056 and an
                // overall 0.95 in both axes.
                child.setScaleY(yScaledForView != 0 ? xScaledForView / yScaledForView : 1);
            }
        }
    }

}
