package unnamed;

import android.view.animation.Interpolator;

/**
 * The easing of the games' animations: kind 1 eases out (fast start, soft landing: end-of-game
 * panels sliding in), any other kind eases in and out (pulses, hearts, resizing).
 */
public class EaseInterpolator implements Interpolator {
    public final byte kind;

    public EaseInterpolator() {
        this((byte) 0);
    }

    public EaseInterpolator(byte kind) {
        this.kind = kind;
    }

    @Override
    public float getInterpolation(float input) {
        if (kind == 1) {
            float rest = 1f - input;
            return 1f - rest * rest * rest;
        }
        return (float) (Math.cos((input + 1) * Math.PI) / 2.0) + 0.5f;
    }
}
