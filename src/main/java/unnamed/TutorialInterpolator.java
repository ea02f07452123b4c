package unnamed;

import android.view.animation.Interpolator;

/**
 * The tutorial arrow's easing: kind 1 eases in and out (cubic), any other kind runs linearly.
 */
public final class TutorialInterpolator implements Interpolator {
    public final byte kind;

    public TutorialInterpolator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final float getInterpolation(float t) {
        if (kind != 1) {
            return t;
        }
        return t < 0.5f ? 4f * t * t * t : 1f - (float) Math.pow(-2f * t + 2f, 3) / 2f;
    }
}
