// Stand-in for the renamed Dagger factory of the support SDK's graph that builds its component from the resources, the
// engine list, the settings and the composite provider: it gives the four values, in order.
package unnamed;

import java.util.Arrays;

public class GraphComponentFactory implements ListenerBase {
    public final ValueProvider resourcesProvider;
    public final ValueProvider listProvider;
    public final ValueProvider settingsProvider;
    public final ValueProvider compositeProvider;

    public GraphComponentFactory(ValueProvider resourcesProvider, ValueProvider listProvider, ValueProvider settingsProvider,
            ValueProvider compositeProvider) {
        this.resourcesProvider = resourcesProvider;
        this.listProvider = listProvider;
        this.settingsProvider = settingsProvider;
        this.compositeProvider = compositeProvider;
    }

    @Override
    public Object get() {
        return Arrays.asList(resourcesProvider.get(), listProvider.get(), settingsProvider.get(), compositeProvider.get());
    }
}
