// Stand-in for the phenotype supplier of the service flags: get() hands out the flag set.
package unnamed;

import java.util.function.Supplier;

public final class ServiceFlagSource {
    public static final Supplier<Object> supplier = ServiceFlags::new;
}
