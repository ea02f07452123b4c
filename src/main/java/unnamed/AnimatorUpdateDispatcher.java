/*
 * Forwards each ValueAnimator frame to an AnimatedViewHost and picks the action from a mode byte
 * fixed at construction. Modes 1 and 2 hand the animated Float to the host's applyAnimatedValue.
 * Mode 0 and every other value apply the same alpha to up to four host views and skip any that are
 * null. Host and mode are final, so one dispatcher keeps one host and one behaviour for its
 * lifetime.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {

    public final AnimatedViewHost host;

    public AnimatorUpdateDispatcher(AnimatedViewHost host, byte mode) {
        this.mode = mode;
        this.host = host;
    }

    /**
     * Chooses the branch in onAnimationUpdate: 1 and 2 delegate to the host, and any other value
     * fades the views.
     */
    public final byte mode;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        AnimatedViewHost v = this.host;
        switch (this.mode) {
            case 0: {
                // The cast expects the animator to produce float values, as ValueAnimator.ofFloat
                // does; an int animator would throw ClassCastException here.
                float value = (float) valueAnimator.getAnimatedValue();
                // The views are read from the host on every frame, so a view assigned or cleared
                // later is picked up on the next update.
                View vUnRome = v.titleView;
                if (vUnRome != null) {
                    vUnRome.setAlpha(value);
                }
                View vRome = v.subtitleView;
                if (vRome != null) {
                    vRome.setAlpha(value);
                }
                View vIcon = v.iconView;
                if (vIcon != null) {
                    vIcon.setAlpha(value);
                }
                View vBadge = v.badgeView;
                if (vBadge != null) {
                    vBadge.setAlpha(value);
                }
                return;
            }

            case 1:
                v.applyAnimatedValue((Float) valueAnimator.getAnimatedValue());
                return;

            case 2:
                v.applyAnimatedValue((Float) valueAnimator.getAnimatedValue());
                return;

            // Every mode other than 1 or 2 behaves exactly like mode 0.
            default: {
                float value = (float) valueAnimator.getAnimatedValue();
                View vUnRome = v.titleView;
                if (vUnRome != null) {
                    vUnRome.setAlpha(value);
                }
                View vRome = v.subtitleView;
                if (vRome != null) {
                    vRome.setAlpha(value);
                }
                View vIcon = v.iconView;
                if (vIcon != null) {
                    vIcon.setAlpha(value);
                }
                View vBadge = v.badgeView;
                if (vBadge != null) {
                    vBadge.setAlpha(value);
                }
                return;
            }
            }
    }
}
