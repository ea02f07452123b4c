// Stand-in for the phenotype supplier of a renamed flag set: get() hands out the flag set.
package unnamed;

import java.util.function.Supplier;

public final class AttributionFlagSupplier {
    public static final Supplier<Object> supplier = AttributionFlags::new;
}
