package unnamed;

import java.util.List;

/**
 * A position kept as two separately animated parts. The combined value has no keyframes of its
 * own.
 */
public final class AnimatableSplitDimensionPathValue implements Descriptor3 {

    public final ri a;
    public final ri b;

    public AnimatableSplitDimensionPathValue(ri a, ri b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final List i() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean j() {
        // True only when both parts report true.
        return this.a.j() && this.b.j();
    }

    @Override
    public final t50 f() {
        return new SplitPositionAnimation(this.a.f(), this.b.f());
    }
}
