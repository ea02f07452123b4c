/*
 * Builds a new ComponentBundle on every get() call. It combines the values already held by two
 * DelegatingSupplier objects with fresh results from two Provider4 calls, all passed in
 * constructor order.
 */
package unnamed;

public final class ComponentProvider implements Provider4 {

    public final DelegatingSupplier firstHolder;
    public final Provider4 firstProvider;
    public final DelegatingSupplier secondHolder;
    public final Provider4 secondProvider;

    public ComponentProvider(DelegatingSupplier delegatingSupplier, Provider4 provider4, DelegatingSupplier delegatingSupplier2, Provider4 provider42) {
        this.firstHolder = delegatingSupplier;
        this.firstProvider = provider4;
        this.secondHolder = delegatingSupplier2;
        this.secondProvider = provider42;
    }

    @Override
    public final Object get() {
        // The holders are read through their value field, while the providers are called anew each
        // time; a value of the wrong type fails the cast with ClassCastException.
        return new ComponentBundle((FirebaseAppProvider) this.firstHolder.value, (SuspendOwner) this.firstProvider.get(), (ScopeConfig) this.secondHolder.value, (OwnerRegistry) this.secondProvider.get());
    }
}
