/*
 * Combines two ri values into one descriptor: it counts as enabled only when both parts are, and
 * it builds a SplitPositionAnimation from their two descriptors.
 */
package unnamed;

import java.util.List;

public final class AnimatableSplitDimensionPathValue implements Descriptor3 {

    public final ri a;
    public final ri b;

    public AnimatableSplitDimensionPathValue(ri a, ri b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final List getEntries() {
        // Always throws, so callers must use getDescriptor on this type rather than ask for
        // entries.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isEnabled() {
        return this.a.isEnabled() && this.b.isEnabled();
    }

    @Override
    public final BaseKeyframeAnimation getDescriptor() {
        return new SplitPositionAnimation(this.a.getDescriptor(), this.b.getDescriptor());
    }
}
