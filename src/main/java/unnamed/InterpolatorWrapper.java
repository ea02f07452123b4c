/*
 * Interpolator that forwards each call to source.interpolator, read anew every time, so replacing
 * that field changes later results.
 */
package unnamed;

import android.view.animation.Interpolator;

/**
 * Delegates to the interpolator held by the source.
 */
public final class InterpolatorWrapper implements Interpolator {

    public final ListenerHolder3 source;

    public InterpolatorWrapper(ListenerHolder3 source) {
        this.source = source;
    }

    @Override
    public final float getInterpolation(float input) {
        return source.interpolator.getInterpolation(input);
    }
}
