/*
 * Builds a graph of providers from a Context, a list and GraphSettings. Each derived provider
 * wraps a factory with ProviderFactory3.of and then ScopedProvider.wrap, and the byte argument
 * given to ContextProviderFactory, CompositeFactory and Provider5 selects which variant each one
 * builds. combinedProvider comes from a chain: a context-based composite is wrapped by Provider5,
 * fed with secondProvider, the list and the settings into GraphComponentFactory, then wrapped
 * again. The statements must stay in this order because each provider takes earlier ones as
 * inputs.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class DependencyGraph {
    public final GraphSettings settings;
    public final Context context;
    public final ProviderFactory contextProvider;
    public final InstanceProvider firstProvider;
    public final InstanceProvider secondProvider;
    public final ProviderFactory listProvider;
    public final ProviderFactory settingsProvider;
    public final InstanceProvider combinedProvider;
    public final InstanceProvider lazyProvider;
    // Providers that DependencyProvider's kinds 1 to 4 read; this graph wires none of them.
    public InstanceProvider mediaUploaderProvider;
    public InstanceProvider messageStoreProvider;
    public InstanceProvider deviceInfoProvider;
    public InstanceProvider resourcesProvider;

    public DependencyGraph(Context context, List list, GraphSettings graphSettings) {
        this.settings = graphSettings;
        this.context = context;
        this.contextProvider = ProviderFactory.of(context);
        this.firstProvider = ScopedProvider.wrap(ProviderFactory3.of(new ContextProviderFactory(this.contextProvider, (byte) 2)));
        this.secondProvider = ScopedProvider.wrap(ProviderFactory3.of(new ContextProviderFactory(this.contextProvider, (byte) 3)));
        this.listProvider = ProviderFactory.of(list);
        this.settingsProvider = ProviderFactory.of(graphSettings);
        // This factory is not wrapped or scoped on its own; it only serves as an input to the
        // CompositeFactory below.
        ContextProviderFactory contextFactory = new ContextProviderFactory(this.contextProvider, (byte) 4);
        InstanceProvider compositeProvider = ScopedProvider.wrap(ProviderFactory3.of(new CompositeFactory(this.contextProvider, contextFactory, (byte) 2)));
        InstanceProvider wrappedComposite = ScopedProvider.wrap(ProviderFactory3.of(new Provider5(compositeProvider, (byte) 3)));
        InstanceProvider componentProvider = ScopedProvider.wrap(ProviderFactory3.of(new GraphComponentFactory(this.secondProvider, this.listProvider, this.settingsProvider, wrappedComposite)));
        this.combinedProvider = ScopedProvider.wrap(ProviderFactory3.of(new Provider5(componentProvider, (byte) 4)));
        // This provider depends on no other provider in the graph, only on CachedSettings.lock.
        this.lazyProvider = ScopedProvider.wrap(ProviderFactory3.of(CachedSettings.lock));
    }
}
