/*
 * Supplier that returns a new ArrayList, presized for two elements, on every get call, so no two
 * callers share a list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ArrayListSupplier implements Provider3, Serializable {

    private static final int EXPECTED_ELEMENTS_PER_VALUE = 2;

    @Override
    public final Object get() {
        return new ArrayList(EXPECTED_ELEMENTS_PER_VALUE);
    }
}
