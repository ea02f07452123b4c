// Stand-in for a merged renamed interpolator of the support libraries; kind 2 accelerates (t squared), others are linear.
package unnamed;

import android.view.animation.Interpolator;

public final class AccelerateInterpolator2 implements Interpolator {
    public final byte kind;

    public AccelerateInterpolator2(byte kind) {
        this.kind = kind;
    }

    @Override
    public float getInterpolation(float t) {
        return kind == 2 ? t * t : t;
    }
}
