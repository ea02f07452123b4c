package unnamed;

/**
 * Holds one ValueProvider; the reference cannot change after construction.
 */
public final class ProviderHolder2 {

    public final ValueProvider provider;

    public ProviderHolder2(ValueProvider provider) {
        this.provider = provider;
    }
}
