// Stand-in for the Play services phenotype flag factory: with no flag server, every flag reads its default.
package unnamed;

import java.util.function.Supplier;

public final class PhenotypeFlagFactory {
    public final Supplier<Object> createBoolean(int id, String name, boolean defaultValue) {
        return () -> defaultValue;
    }

    public final Supplier<Object> createLong(int id, String name, long defaultValue) {
        return () -> defaultValue;
    }

    public final Supplier<Object> createString(int id, String name, String defaultValue) {
        return () -> defaultValue;
    }
}
