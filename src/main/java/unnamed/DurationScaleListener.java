/*
 * Keeps the holder's AnimationSettings in step with the system animator duration scale by writing
 * each new value into durationScale.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class DurationScaleListener implements ValueAnimator.DurationScaleChangeListener {
    public final MultiTypeHolder2 holder;

    public DurationScaleListener(MultiTypeHolder2 multiTypeHolder2) {
        this.holder = multiTypeHolder2;
    }

    @Override
    public final void onChanged(float f) {
        ((AnimationSettings) this.holder.secondary).durationScale = f;
    }
}
