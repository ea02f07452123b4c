/*
 * Holds one flag's config, enabled switch and source, plus a cachedText that starts null and is
 * volatile, so a value set on one thread is seen by other threads.
 */
package unnamed;

public final class FlagSettings {
    public final FlagConfig config;
    public final boolean enabled;
    public final FlagSource source;
    public volatile String cachedText = null;

    public FlagSettings(FlagConfig config, boolean enabled, FlagSource flagSource) {
        this.config = config;
        this.enabled = enabled;
        this.source = flagSource;
    }
}
