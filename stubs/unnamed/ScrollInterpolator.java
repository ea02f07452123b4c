// Stand-in for a renamed library class that DashboardController uses.
package unnamed;

import android.animation.TimeInterpolator;

public class ScrollInterpolator implements TimeInterpolator {
    public ScrollInterpolator(byte p0) {
    }

    @Override
    public float getInterpolation(float input) {
        return input;
    }
}
