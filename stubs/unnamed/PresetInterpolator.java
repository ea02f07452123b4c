// Stand-in for material's preset interpolators under a renamed name: kind 1 is fast-out-slow-in, any other kind is
// linear.
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.PathInterpolator;

public final class PresetInterpolator implements TimeInterpolator {
    public final byte kind;
    public final PathInterpolator curve = new PathInterpolator(0.4f, 0f, 0.2f, 1f);

    public PresetInterpolator(byte kind) {
        this.kind = kind;
    }

    @Override
    public float getInterpolation(float input) {
        return kind == 1 ? curve.getInterpolation(input) : input;
    }
}
