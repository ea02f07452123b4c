// Stand-in for Dagger's provider adapters (renamed): a provider passes through unchanged, after a null check.
package unnamed;

public final class ProviderFactory3 {
    private ProviderFactory3() {
    }

    public static ListenerBase of(ListenerBase provider) {
        return Preconditions4.checkNotNull(provider, "provider");
    }

    public static ListenerBase create(ListenerBase provider) {
        return of(provider);
    }
}
