// Stand-in for a renamed phenotype flag source of Play services measurement: its supplier loads nothing here
// (no flag server), so every flag keeps its default.
package unnamed;

import java.util.function.Supplier;

public final class UploadFlagsSource {
    public static final Supplier<Object> SUPPLIER = () -> null;
}
