package unnamed;

/**
 * Holds one ValueProvider, fixed at construction.
 */
public final class ProviderHolder {
    public final ValueProvider provider;
    // The instance the provider gave, once asked.
    public Object value;

    public ProviderHolder(ValueProvider provider) {
        this.provider = provider;
    }
}
