package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Makes a view's height follow an int animation (opening or closing a section). kind only says
 * which caller set it up; every kind applies the animated height.
 */
public final class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View target;
    public final byte kind;

    public HeightUpdateListener(View target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams params = target.getLayoutParams();
        if (params == null) {
            return;
        }
        params.height = (Integer) animation.getAnimatedValue();
        target.setLayoutParams(params);
    }
}
