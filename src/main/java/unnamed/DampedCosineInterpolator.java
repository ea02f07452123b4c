/*
 * Animation interpolator computing 1 − e^(−t/damping)·cos(frequency·t): it starts at 0 and swings
 * around 1 with shrinking overshoot.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class DampedCosineInterpolator implements Interpolator {
    public final double damping;
    public final double frequency;

    public DampedCosineInterpolator(double damping, double frequency) {
        this.damping = damping;
        this.frequency = frequency;
    }

    @Override
    public final float getInterpolation(float input) {
        // For example, with damping 0.3 and frequency 10, at t = 1: e^(−3.33) ≈ 0.036 and cos 10 ≈
        // −0.839, giving about 1.03.
        double exponentialDecay = Math.pow(Math.E, -input / damping) * -1;
        return (float) ((exponentialDecay * Math.cos(frequency * input)) + 1);
    }
}
