package unnamed;

/**
 * Holds one ValueProvider; the reference cannot change after construction.
 */
public final class ProviderHolder2 {

    public final ValueProvider provider;
    // The registry of close guards of the objects made with this factory (ML Kit's CloseGuard.Factory).
    public final CloseGuardRegistry registry = new CloseGuardRegistry();

    public ProviderHolder2(ValueProvider provider) {
        this.provider = provider;
    }
}
