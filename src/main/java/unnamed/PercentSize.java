/*
 * Corner size that scales with the shape: measure returns percent times the shorter side of the
 * given bounds, so 0.5 on a 200 by 100 rect gives 50. Equality and hashing compare the exact float
 * value.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class PercentSize implements CornerSizeSpec {
    public final float percent;

    public PercentSize(float percent) {
        this.percent = percent;
    }

    @Override
    public final float measure(RectF boundingBounds) {
        return Math.min(boundingBounds.width(), boundingBounds.height()) * this.percent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PercentSize)) {
            return false;
        }
        return this.percent == ((PercentSize) obj).percent;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.percent)});
    }

    @Override
    public final String toString() {
        // The int cast truncates toward zero, so a percent of 0.125 becomes 12 before the percent
        // sign is added.
        return QueryBuilder.concat((int) (this.percent * 100.0f), "%", new StringBuilder());
    }
}
