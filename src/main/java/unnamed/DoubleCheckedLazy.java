/*
 * Caches the result of a wrapped provider so that it is computed at most once, using
 * double-checked locking on a volatile field. wrapIfNeeded returns a provider unchanged if it is
 * already this type or a ScopedProvider.
 */
package unnamed;

public final class DoubleCheckedLazy implements ListenerBase {
    /**
     * Sentinel for "no value yet", compared by identity, so a provider that returns null still
     * counts as computed.
     */
    public static final Object UNSET = new Object();

    public volatile Object value;

    public volatile ListenerBase provider;

    public static ListenerBase fromSource(EventListener4 startScheduledStop) {
        return wrapIfNeeded(ProviderFactory3.create(startScheduledStop));
    }

    public static ListenerBase wrapIfNeeded(ListenerBase provider) {
        // A provider that already caches is returned as it is, so wrapping twice adds no second
        // layer.
        if (provider instanceof DoubleCheckedLazy || provider instanceof ScopedProvider) {
            return provider;
        }
        DoubleCheckedLazy result = new DoubleCheckedLazy();
        result.value = UNSET;
        result.provider = provider;
        return result;
    }

    @Override
    public final Object get() {
        Object result = value;
        if (result == UNSET) {
            synchronized (this) {
                // Read again under the lock, because another thread may have stored the value
                // between the first check and taking the monitor.
                result = value;
                if (result == UNSET) {
                    Supplier2 factoryInstance = provider;
                    if (factoryInstance == null) {
                        return value;
                    }
                    value = result = factoryInstance.get();
                    // Dropping the provider after the store lets it be collected; later calls only
                    // see the cached value.
                    provider = null;
                }
            }
        }
        return result;
    }
}
