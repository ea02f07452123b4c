package unnamed;

import android.util.Range;
import android.util.Rational;

public final class EvCompValue {

    /** Whether AE compensation is supported. */
    public final boolean supported;
    /** The range of the AE compensation index. */
    public final Range range;
    /** The step of the AE compensation index. */
    public final Rational step;

    public EvCompValue(boolean supported, Range range, Rational step) {
        this.supported = supported;
        this.range = range;
        this.step = step;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o instanceof EvCompValue)) {
            EvCompValue that = (EvCompValue) o;
            // range and step must be non-null, or equals and hashCode throw NullPointerException.
            return supported == that.supported
                    && range.equals(that.range)
                    && step.equals(that.step);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // the index component is always 0
        int h = Boolean.hashCode(this.supported) * 961;
        int h1 = (range.hashCode() + h) * 31;
        return step.hashCode() + h1;
    }

    @Override
    public String toString() {
        // index is printed as the constant 0 to match hashCode.
        return "EvCompValue(supported=" + supported + ", index=0, range=" + range + ", step=" + step + ")";
    }
}
