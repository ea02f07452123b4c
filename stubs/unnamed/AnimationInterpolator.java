// Stand-in for the animation library's interpolator under its shrunk name: kind 1 eases in and out, any other kind
// is linear.
package unnamed;

import android.animation.TimeInterpolator;

public class AnimationInterpolator implements TimeInterpolator {
    public final byte kind;

    public AnimationInterpolator(byte kind) {
        this.kind = kind;
    }

    @Override
    public float getInterpolation(float input) {
        if (kind == 1) return (float) (Math.cos((input + 1) * Math.PI) / 2.0) + 0.5f;
        return input;
    }
}
