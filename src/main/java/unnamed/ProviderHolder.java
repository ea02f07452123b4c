package unnamed;

/**
 * Holds one ValueProvider, fixed at construction.
 */
public final class ProviderHolder {
    public final ValueProvider provider;

    public ProviderHolder(ValueProvider provider) {
        this.provider = provider;
    }
}
