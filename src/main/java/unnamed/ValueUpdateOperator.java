/*
 * Merges a ZoomValue by calling ZoomValue.withActiveIntrinsicZoomRatio on target, keeping target's
 * ratio unless it is exactly 1.0: a target of 1.0 with an incoming 2.5 gives 2.5, while a target
 * of 1.5 stays 1.5.
 */
package unnamed;

import java.util.function.UnaryOperator;

public final class ValueUpdateOperator implements UnaryOperator {
    public final ZoomValue target;

    public ValueUpdateOperator(ZoomValue current) {
        this.target = current;
    }

    @Override
    public final Object apply(Object value) {
        ZoomValue otherValue = (ZoomValue) value;
        float currentRatio = this.target.activeIntrinsicZoomRatio;
        return ZoomValue.withActiveIntrinsicZoomRatio(
                this.target,
                currentRatio == 1.0F ? otherValue.activeIntrinsicZoomRatio : currentRatio
        );
    }
}
