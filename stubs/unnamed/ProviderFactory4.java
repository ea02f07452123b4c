// Stand-in for Dagger's DoubleCheck.provider: wraps a provider so that its value is made once and kept.
package unnamed;

import java.util.function.Supplier;

public final class ProviderFactory4 {
    private ProviderFactory4() {
    }

    public static LazyProvider memoize(Supplier<?> provider) {
        return new LazyProvider(provider);
    }
}
