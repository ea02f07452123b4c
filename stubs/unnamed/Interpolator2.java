// Stand-in for ItemTouchHelper's scroll interpolators (renamed): kind 0 eases the drag scroll in (t^5),
// kind 1 caps the view's scroll speed ((t-1)^5 + 1).
package unnamed;

import android.view.animation.Interpolator;

public final class Interpolator2 implements Interpolator {
    public final byte kind;

    public Interpolator2(byte kind) {
        this.kind = kind;
    }

    @Override
    public float getInterpolation(float t) {
        if (kind == 0) {
            return t * t * t * t * t;
        }
        float u = t - 1.0f;
        return u * u * u * u * u + 1.0f;
    }
}
