// Stand-in for the dependency injection library's renamed module that holds the providers of a store, a service
// client and the app configuration.
package unnamed;

public class DependencyModule {
    public final Provider storeProvider;
    public final Provider clientProvider;
    public final Provider configProvider;

    public DependencyModule(Provider storeProvider, Provider clientProvider, Provider configProvider) {
        this.storeProvider = storeProvider;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }
}
