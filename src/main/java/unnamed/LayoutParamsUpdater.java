/*
 * Drives a LinearLayout's layout params from a ValueAnimator, with the animation kind fixed at
 * construction.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class LayoutParamsUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final byte animType;
    public final LinearLayout target;

    public LayoutParamsUpdater(LinearLayout target, byte animType) {
        this.animType = animType;
        this.target = target;
    }

    /**
     * Kind 0 reads the animated value as an Integer width; every other kind reads it as a Float
     * weight and needs LinearLayout.LayoutParams, so a mismatched animator or parent fails the
     * cast.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (animType) {
            case 0: {
                ViewGroup.LayoutParams p = target.getLayoutParams();
                p.width = (Integer) animation.getAnimatedValue();
                // Params are passed back through setLayoutParams so that the view requests a new
                // layout; changing the fields alone does not trigger a relayout.
                target.setLayoutParams(p);
                break;
            }
            case 1: {
                float weight = (Float) animation.getAnimatedValue();
                LinearLayout.LayoutParams p =
                        (LinearLayout.LayoutParams) target.getLayoutParams();
                p.weight = weight;
                target.setLayoutParams(p);
                break;
            }
            default: {
                float weight1 = (Float) animation.getAnimatedValue();
                LinearLayout.LayoutParams p =
                        (LinearLayout.LayoutParams) target.getLayoutParams();
                p.weight = weight1;
                target.setLayoutParams(p);
                break;
            }
        }
    }
}
