/*
 * Serializable holder of one value, equal to another holder when ObjectEquality says their values
 * are equal.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class ConstantSupplier<T> implements Serializable {

    public final T instance;

    public ConstantSupplier(T instance) {
        this.instance = instance;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ConstantSupplier) {
            return ObjectEquality.equal(this.instance, ((ConstantSupplier) obj).instance);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hash of a one-element array, which is 31 plus the value's hash, or 31 when the value is
        // null.
        return Arrays.hashCode(new Object[]{this.instance});
    }

    @Override
    public final String toString() {
        return Analytics.concat("Suppliers.ofInstance(", this.instance.toString(), ")");
    }
}
