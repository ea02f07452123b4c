/*
 * Placeholder resolver whose resolve always throws IllegalStateException unless a subclass
 * overrides it.
 */
package unnamed;

public abstract class PendingResolver {
    public static final NameKey CONFIG_SELECTOR_KEY =
            new NameKey("internal:io.grpc.config-selector", (byte)2);

    public ApiClient resolve() {
        throw new IllegalStateException("Resolution is pending");
    }
}
