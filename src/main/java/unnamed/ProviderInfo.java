package unnamed;

/**
 * Immutable record of a provider's id, enabled flag and timestamp, all set in the constructor.
 */
public final class ProviderInfo {
    public final String id;
    public final boolean enabled;
    public final long timestamp;

    public ProviderInfo(long timestamp, String id, boolean enabled) {
        this.id = id;
        this.enabled = enabled;
        this.timestamp = timestamp;
    }
}
