package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Grows (kind 0) or shrinks (kind 1) the favourites bottom bar: each frame sets the animated height
 * on its layout params. The bar is shown while it grows and hidden once it has shrunk to 0.
 */
public final class HeightAnimatorListener2 implements ValueAnimator.AnimatorUpdateListener {
    public final ViewGroup.LayoutParams params;
    public final View view;
    public final byte kind;

    public HeightAnimatorListener2(ViewGroup.LayoutParams params, View view, byte kind) {
        this.params = params;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int height = (Integer) animator.getAnimatedValue();
        params.height = height;
        if (kind == 0) view.setVisibility(View.VISIBLE);
        else if (height == 0) view.setVisibility(View.GONE);
        view.setLayoutParams(params);
    }
}
